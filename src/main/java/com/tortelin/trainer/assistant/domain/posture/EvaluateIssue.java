/*
 * Describes one evaluated test or body part: a description, a part label, lists of found issues
 * and base issues, a resource URL, a photo by remote URL or local path, and a list of CourseImgAdd
 * resources. The three list getters replace null with a new empty ArrayList kept in the field, so
 * callers can add to the returned list directly. It is Parcelable so DynamicEvaluate can nest it.
 * Its write and read sides share a field order that differs from declaration order.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

public class EvaluateIssue implements Parcelable {

    /**
     * description : 测试说明
     * part : 上肢
     * issues : ["双上肢左右不对称","垂直移动过大"]
     * resourceUrl : 调整资源
     * baseIssues : []
     */

    private String description;

    private String part;

    private List<String> issues;

    private List<String> baseIssues;

    private String resourceUrl;

    private String photoUrl;

    private String localPath;

    private List<CourseImgAdd> resources;

    public EvaluateIssue() {

    }

    public List<String> getBaseIssues() {
        // Returning the stored list means changes made by callers change this object; a null
        // passed to setBaseIssues is replaced by a new list on the next get.
        if (baseIssues == null) {
            baseIssues = new ArrayList<>();
        }
        return baseIssues;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getIssues() {
        if (issues == null) {
            issues = new ArrayList<>();
        }
        return issues;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPart() {
        return part;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public List<CourseImgAdd> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }


    public void setBaseIssues(List<String> baseIssues) {
        this.baseIssues = baseIssues;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIssues(List<String> issues) {
        this.issues = issues;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setResources(List<CourseImgAdd> resources) {
        this.resources = resources;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.part);
        // writeStringList and createStringArrayList keep a null list as null, so the lazy list
        // getters may still create a fresh list after unparcelling.
        dest.writeStringList(this.issues);
        dest.writeStringList(this.baseIssues);
        dest.writeString(this.resourceUrl);
        dest.writeString(this.photoUrl);
        dest.writeString(this.localPath);
        dest.writeTypedList(this.resources);
        dest.writeString(this.description);
    }

    protected EvaluateIssue(Parcel in) {
        this.part = in.readString();
        this.issues = in.createStringArrayList();
        this.baseIssues = in.createStringArrayList();
        this.resourceUrl = in.readString();
        this.photoUrl = in.readString();
        this.localPath = in.readString();
        // Uses CourseImgAdd.CREATOR to rebuild each element that writeTypedList wrote; a null list
        // written above comes back as null.
        this.resources = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.description = in.readString();
    }

    public static final Creator<EvaluateIssue> CREATOR = new Creator<EvaluateIssue>() {
        @Override
        public EvaluateIssue createFromParcel(Parcel source) {
            return new EvaluateIssue(source);
        }

        @Override
        public EvaluateIssue[] newArray(int size) {
            return new EvaluateIssue[size];
        }
    };
}
