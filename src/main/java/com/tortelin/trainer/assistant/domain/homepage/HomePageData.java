/*
 * Carries a trainer's homepage profile and passes it between Android components as a Parcelable.
 * The profile holds text fields, two boxed integers, an authentication object and lists of tags,
 * photos, honors, work entries and education entries. writeToParcel writes the fields in a fixed
 * order, and both readFromParcel and the Parcel constructor read them back in that same order.
 * Nested objects are rebuilt through each type's own CREATOR. Several getters turn null into an
 * empty list or string, so display code can use them without null checks.
 */
package com.tortelin.trainer.assistant.domain.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 获取教练主页信息 <br>
 */
public class HomePageData implements Parcelable {
    private String editTrainerCardToken;
    private String introduce;
    private String wechatId;
    private String nickName;
    private String photo;
    private Integer entryTime;
    private Integer sex;
    private TrainerRealAuthentication realAuthentication;
    private List<TrainerEducationalExperience> educationExperiences;
    private List<Honor> honors;
    private List<String> photoCollections;
    private List<String> professtionalTags;
    private List<String> specialities;
    private List<WorkExperience> workExperiences;


    public HomePageData() {
    }

    public String getEditTrainerCardToken() {
        return editTrainerCardToken;
    }

    public List<TrainerEducationalExperience> getEducationExperiences() {
        return educationExperiences;
    }

    public Integer getEntryTime() {
        return entryTime;
    }

    /**
     * The new empty list is stored in the field, so items a caller adds to the returned list
     * become part of this object and are written by writeToParcel. getHonors,
     * getProfesstionalTags, getSpecialities and getWorkExperiences share this pattern, while
     * getEducationExperiences and getPhotoCollections can return null.
     */
    public List<Honor> getHonors() {
        if (honors == null) {
            honors = new ArrayList<>();
        }
        return honors;
    }

    /**
     * Returns an empty string for null without storing it. The field itself stays null, so
     * writeToParcel still writes null. getWechatId behaves the same way.
     */
    public String getIntroduce() {
        if (introduce == null) {
            return "";
        } else {
            return introduce;
        }
    }


    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPhotoCollections() {
        return photoCollections;
    }

    public List<String> getProfesstionalTags() {
        if (professtionalTags == null) {
            professtionalTags = new ArrayList<>();
        }
        return professtionalTags;
    }


    /**
     * Joins the tags with the 、 separator, or returns "--" when there are none; for example
     * ["yoga", "boxing"] gives "yoga、boxing". Because it goes through getProfesstionalTags, a null
     * field is replaced by a stored empty list before the size check.
     */
    public String getProfesstionalTagsStr() {
        if (getProfesstionalTags().size() == 0) {
            return "--";
        }

        StringBuilder str = new StringBuilder();

        for (String ct : getProfesstionalTags()) {
            // A separator is added only once the builder holds text, so the result never starts
            // with one. An empty first tag leaves the builder empty, so ["", "a"] yields "a" with
            // no separator.
            if (str.length() > 0) {
                str.append("、");
            }
            str.append(ct);
        }
        return str.toString();

    }

    public TrainerRealAuthentication getRealAuthentication() {
        return realAuthentication;
    }

    public Integer getSex() {
        return sex;
    }

    public List<String> getSpecialities() {
        if (specialities == null) {
            specialities = new ArrayList<>();
        }
        return specialities;
    }
    /**
     * Applies the same joining as getProfesstionalTagsStr to specialities: "--" for an empty list,
     * otherwise the items separated by 、.
     */
    public String getSpecialitiesStr() {
        if (getSpecialities().size() == 0) {
            return "--";
        }

        StringBuilder str = new StringBuilder();

        for (String ct : getSpecialities()) {
            if (str.length() > 0) {
                str.append("、");
            }
            str.append(ct);
        }
        return str.toString();

    }

    public String getWechatId() {
        if (wechatId == null) {
            return "";
        } else {
            return wechatId;
        }
    }

    public List<WorkExperience> getWorkExperiences() {
        if (workExperiences == null) {
            workExperiences = new ArrayList<>();
        }
        return workExperiences;
    }

    public void setEditTrainerCardToken(String editTrainerCardToken) {
        this.editTrainerCardToken = editTrainerCardToken;
    }

    public void setEducationExperiences(List<TrainerEducationalExperience> educationExperiences) {
        this.educationExperiences = educationExperiences;
    }


    public void setEntryTime(Integer entryTime) {
        this.entryTime = entryTime;
    }

    public void setHonors(List<Honor> honors) {
        this.honors = honors;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoCollections(List<String> photoCollections) {
        this.photoCollections = photoCollections;
    }

    public void setProfesstionalTags(List<String> professtionalTags) {
        this.professtionalTags = professtionalTags;
    }

    public void setRealAuthentication(TrainerRealAuthentication realAuthentication) {
        this.realAuthentication = realAuthentication;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSpecialities(List<String> specialities) {
        this.specialities = specialities;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWorkExperiences(List<WorkExperience> workExperiences) {
        this.workExperiences = workExperiences;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. readFromParcel and the Parcel constructor read the
     * same fields in the same order, so adding, removing or reordering a field must change all
     * three together, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.editTrainerCardToken);
        dest.writeString(this.introduce);
        dest.writeString(this.wechatId);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        // writeValue is used for the boxed Integer fields so that a null survives the round trip.
        dest.writeValue(this.entryTime);
        dest.writeValue(this.sex);
        // A null authentication is written as null and comes back as null from readParcelable.
        dest.writeParcelable(this.realAuthentication, flags);
        // Lists are written from the raw fields, not the getters, so a null list is sent as null
        // and reads back as null rather than as an empty list.
        dest.writeStringList(this.photoCollections);
        dest.writeStringList(this.professtionalTags);
        dest.writeStringList(this.specialities);
        // The three typed lists go last and in this order, which differs from their declaration
        // order. Each element is written by its own writeToParcel.
        dest.writeTypedList(this.honors);
        dest.writeTypedList(this.workExperiences);
        dest.writeTypedList(this.educationExperiences);
    }

    /**
     * Refills an existing instance from a parcel using the same steps as the Parcel constructor,
     * replacing every field including the lists.
     */
    public void readFromParcel(Parcel source) {
        this.editTrainerCardToken = source.readString();
        this.introduce = source.readString();
        this.wechatId = source.readString();
        this.nickName = source.readString();
        this.photo = source.readString();
        this.entryTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.realAuthentication = source.readParcelable(TrainerRealAuthentication.class.getClassLoader());
        this.photoCollections = source.createStringArrayList();
        this.professtionalTags = source.createStringArrayList();
        this.specialities = source.createStringArrayList();
        this.honors = source.createTypedArrayList(Honor.CREATOR);
        this.workExperiences = source.createTypedArrayList(WorkExperience.CREATOR);
        this.educationExperiences = source.createTypedArrayList(TrainerEducationalExperience.CREATOR);
    }

    protected HomePageData(Parcel in) {
        this.editTrainerCardToken = in.readString();
        this.introduce = in.readString();
        this.wechatId = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.entryTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.realAuthentication = in.readParcelable(TrainerRealAuthentication.class.getClassLoader());
        this.photoCollections = in.createStringArrayList();
        this.professtionalTags = in.createStringArrayList();
        this.specialities = in.createStringArrayList();
        this.honors = in.createTypedArrayList(Honor.CREATOR);
        this.workExperiences = in.createTypedArrayList(WorkExperience.CREATOR);
        this.educationExperiences = in.createTypedArrayList(TrainerEducationalExperience.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array.
     */
    public static final Creator<HomePageData> CREATOR = new Creator<HomePageData>() {
        @Override
        public HomePageData createFromParcel(Parcel source) {
            return new HomePageData(source);
        }

        @Override
        public HomePageData[] newArray(int size) {
            return new HomePageData[size];
        }
    };
}
