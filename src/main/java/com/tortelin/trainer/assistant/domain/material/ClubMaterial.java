/*
 * Holds one club material entry: a file with its owning club, containing directory, name, resource
 * and photo addresses, uploader, status, type and content type. It also carries two flags, a
 * selection mark and whether the entry is only a default poster. Plain getters and setters read
 * and write the fields. It implements Parcelable so instances can pass between Android components:
 * writeToParcel emits the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order.
 */
package com.tortelin.trainer.assistant.domain.material;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubMaterial implements Parcelable {
    private Long id;
    private Long clubId;
    /**
     * Starts at 0 rather than null, so a material built with the no-arg constructor reports
     * directory 0 until setDirectoryId is called; the Parcel constructor overwrites it with
     * whatever was written, including null.
     */
    private Long directoryId = 0l;
    private String name;                // 文件名
    private String resourceUrl;
    private String photoUrl;
    private Long uploadedBy;
    private Integer status;
    private Integer type;
    /**
     * Primitive boolean, so it defaults to false and is parcelled as a single byte rather than as
     * a nullable value.
     */
    private boolean isSelected;     // 是否选中

    private String contentType;
    /**
     * Boxed and package-visible; it may stay null, which getDefaultPoster maps to false.
     */
    Boolean isDefaultPoster;    // 是否只是默认海报


    public ClubMaterial() {
    }

    public Long getClubId() {
        return clubId;
    }

    public String getContentType() {
        return contentType;
    }

    public Boolean getDefaultPoster() {
        // Returns false when the flag was never set, so callers can test it without a null check;
        // a parcel that carried null also yields false here.
        return isDefaultPoster == null ? false : isDefaultPoster;
    }

    public Long getDirectoryId() {
        return directoryId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Long getUploadedBy() {
        return uploadedBy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDefaultPoster(Boolean defaultPoster) {
        isDefaultPoster = defaultPoster;
    }

    public void setDirectoryId(Long directoryId) {
        this.directoryId = directoryId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUploadedBy(Long uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each one must line up with the matching
        // read in the Parcel constructor, so adding, removing or reordering a field means changing
        // both places together. writeValue keeps null for the boxed fields.
        dest.writeValue(this.id);
        dest.writeValue(this.clubId);
        dest.writeValue(this.directoryId);
        dest.writeString(this.name);
        dest.writeString(this.resourceUrl);
        dest.writeString(this.photoUrl);
        dest.writeValue(this.uploadedBy);
        dest.writeValue(this.status);
        dest.writeValue(this.type);
        // Writes 1 for selected and 0 otherwise; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.contentType);
        dest.writeValue(this.isDefaultPoster);
    }
    protected ClubMaterial(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.directoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.resourceUrl = in.readString();
        this.photoUrl = in.readString();
        this.uploadedBy = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.contentType = in.readString();
        this.isDefaultPoster = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClubMaterial> CREATOR = new Parcelable.Creator<ClubMaterial>() {
        @Override
        public ClubMaterial createFromParcel(Parcel source) {
            return new ClubMaterial(source);
        }

        @Override
        public ClubMaterial[] newArray(int size) {
            return new ClubMaterial[size];
        }
    };
}
