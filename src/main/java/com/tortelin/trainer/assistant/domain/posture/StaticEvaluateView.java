/*
 * Holds one posture evaluation view: issue groups, photo URLs, a part name, an int type, a
 * description and PhotosPro objects. The list getters create and keep an empty list when their
 * field is null. This lets getTotalIssues, getPhotoByPros and getPhotosProByPhotos iterate without
 * null checks, though it leaves a non-null field behind. Both conversion methods build a new list
 * on each call and never write back to photos or photosPros. Parcel order is issues, photos, part,
 * type, description, photosPros.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StaticEvaluateView implements Parcelable {

    private List<EvaluateIssue> issues;
    private List<String> photos;
    private String part;
    private int type;
    private String description;
    private List<PhotosPro> photosPros;

    public StaticEvaluateView() {
    }

    public StaticEvaluateView(String description) {
        this.description = description;
    }

    /**
     * 计算问题总数
     */
    public int getTotalIssues() {
        // Counts nested issues, not groups: two EvaluateIssue groups holding 3 and 1 issues give
        // 4, and no groups give 0.
        int total = 0;
        for (EvaluateIssue item : getIssues()) {
            total += item.getIssues().size();
        }
        return total;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 图片URL
     */
    public String getFirstImage() {
        // Reads the field directly, so asking for the first image never allocates a list. It
        // returns "" when photos is null or empty.
        if (photos != null && photos.size() > 0)
            return photos.get(0);
        return "";

    }

    public List<EvaluateIssue> getIssues() {
        if (issues == null) {
            issues = new ArrayList<>();
        }
        return issues;
    }

    public String getPart() {
        return part;
    }

    /**
     * 从photosPros读取原图地址
     */
    public List<String> getPhotoByPros() {
        // Takes the original image of each PhotosPro in order. The result is detached, so editing
        // it does not change photosPros.
        List<String> photoUrls = new ArrayList<>();
        for (PhotosPro photo : getPhotosPros()) {
            photoUrls.add(photo.getOriginImg());
        }
        return photoUrls;
    }

    public List<String> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    /**
     * 根据photos 创建对象列表
     */
    public List<PhotosPro> getPhotosProByPhotos() {
        // Wraps each photo URL in a new PhotosPro, keeping the order. Any existing photosPros are
        // ignored and left unchanged.
        List<PhotosPro> pros = new ArrayList<>();
        for (String url : getPhotos()) {
            pros.add(new PhotosPro(url));
        }
        return pros;
    }

    public List<PhotosPro> getPhotosPros() {
        if (photosPros == null) {
            photosPros = new ArrayList<>();
        }
        return photosPros;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIssues(List<EvaluateIssue> issues) {
        this.issues = issues;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPhotosPros(List<PhotosPro> photosPros) {
        this.photosPros = photosPros;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each EvaluateIssue through its own writeToParcel, and a null list
        // is written as a null marker.
        dest.writeTypedList(this.issues);
        dest.writeStringList(this.photos);
        dest.writeString(this.part);
        dest.writeInt(this.type);
        dest.writeString(this.description);
        // The generic writeList writes each element with writeValue. Reading it back therefore
        // needs PhotosPro's class loader, which the constructor passes to readList.
        dest.writeList(this.photosPros);
    }

    protected StaticEvaluateView(Parcel in) {
        // A null issues or photos list that was written comes back as null.
        this.issues = in.createTypedArrayList(EvaluateIssue.CREATOR);
        this.photos = in.createStringArrayList();
        this.part = in.readString();
        this.type = in.readInt();
        this.description = in.readString();
        // The list is allocated before readList fills it, so photosPros always comes back
        // non-null. It is empty when the written list was null or empty.
        this.photosPros = new ArrayList<PhotosPro>();
        in.readList(this.photosPros, PhotosPro.class.getClassLoader());
    }

    public static final Parcelable.Creator<StaticEvaluateView> CREATOR = new Parcelable.Creator<StaticEvaluateView>() {
        @Override
        public StaticEvaluateView createFromParcel(Parcel source) {
            return new StaticEvaluateView(source);
        }

        @Override
        public StaticEvaluateView[] newArray(int size) {
            return new StaticEvaluateView[size];
        }
    };
}
