/*
 * Holds one cloud-space file entry: its id, name, file and cover URLs, size, time, owning
 * directory id and name, and parent id. It implements Android's Parcelable, so an instance can be
 * flattened into a Parcel and rebuilt through CREATOR, which calls the Parcel constructor. That
 * constructor and writeToParcel must handle the fields in the same order and with matching
 * read/write calls. Plain getters and setters expose every field without validation, so any field
 * may be null.
 */
package com.tortelin.trainer.assistant.domain.space;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudSpaceFile implements Parcelable {
    private Long id;
    private String name;
    private String url;
    private String coverUrl;
    private Long size;
    private Long time;
    private Long directoryId;
    private String directoryName;
    private Long parentId;

    public CloudSpaceFile() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If either side is reordered,
     * every later value is read into the wrong field. The Long fields go through readValue, so a
     * null written by writeValue comes back as null rather than 0.
     */
    protected CloudSpaceFile(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.url = in.readString();
        this.coverUrl = in.readString();
        this.size = (Long) in.readValue(Long.class.getClassLoader());
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.directoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.directoryName = in.readString();
        this.parentId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array whose slots are all null.
     */
    public static final Creator<CloudSpaceFile> CREATOR = new Creator<CloudSpaceFile>() {
        @Override
        public CloudSpaceFile createFromParcel(Parcel in) {
            return new CloudSpaceFile(in);
        }

        @Override
        public CloudSpaceFile[] newArray(int size) {
            return new CloudSpaceFile[size];
        }
    };

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getDirectoryId() {
        return directoryId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getSize() {
        return size;
    }

    public Long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDirectoryId(Long directoryId) {
        this.directoryId = directoryId;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Long fields use writeValue so that null survives the round trip, and Strings use
        // writeString, which also carries null. The write order here must mirror the Parcel
        // constructor. The flags argument is ignored.
        parcel.writeValue(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        parcel.writeString(this.coverUrl);
        parcel.writeValue(this.size);
        parcel.writeValue(this.time);
        parcel.writeValue(this.directoryId);
        parcel.writeString(this.directoryName);
        parcel.writeValue(this.parentId);
    }
}
