/*
 * Holds one before-and-after comparison of body measurements and photos: eight girth measurements,
 * each as a nullable before and after pair, plus four before and four after picture strings. The
 * picture getters replace null with an empty string, and the two list getters always gather them
 * into four-slot lists in slot order. The measurement getters return nullable values unchanged.
 * The object travels between Android components as a Parcelable, with writeToParcel,
 * readFromParcel and the Parcel constructor all relying on one fixed sequence of 26 values.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 训练课程对比实体
 */

public class CourseCompare implements Parcelable {

    /**
     * Both ids are boxed, so null is a possible value, and writeToParcel keeps it as null.
     */
    private Long id;
    private Long trainCourseId;
    /**
     * Measurements come in before/after pairs. Either side may be null when never set, which is
     * distinct from 0.0 and stays distinct through parceling because writeValue records null.
     */
    private Double beforeWaistline;        //腰围改变前
    private Double afterWaistline;        //腰围改变后
    private Double beforeHipLine;        //臀围改变前
    private Double afterHipLine;        //臀围改变后
    private Double beforeLeftUpArmGirth;    //左上臂围改变前
    private Double afterLeftUpArmGirth;    //左上臂围改变后
    private Double beforeRightUpArmGirth;    //右上臂围改变前
    private Double afterRightUpArmGirth;    //右上臂围改变后
    private Double beforeLeftThighGirth;    //左大腿围改变前
    private Double afterLeftThighGirth;    //左大腿围改变后
    private Double beforeRightThighGirth;    //右大腿围改变前
    private Double afterRightThighGirth;    //右大腿围改变后
    private Double beforeLeftCalfGirth;    //左小腿围改变前
    private Double afterLeftCalfGirth;    //左小腿围改变后
    private Double beforeRightCalfGirth;    //右小腿围改变前
    private Double afterRightCalfGirth;    //右小腿围改变后
    /**
     * Picture fields are stored exactly as set, null included; only the getters substitute an
     * empty string.
     */
    private String beforePic1;        //课程前图片1
    private String beforePic2;        //课程前图片2
    private String beforePic3;        //课程前图片3
    private String beforePic4;        //课程前图片4
    private String afterPic1;        //课程后图片1
    private String afterPic2;        //课程后图片2
    private String afterPic3;        //课程后图片3
    private String afterPic4;        //课程后图片4

    /**
     * Leaves every field null, so all measurement getters return null and every picture getter
     * returns "" until a setter or parcel fills them.
     */
    public CourseCompare() {
    }

    /**
     * The measurement getters return the raw boxed field, so they can return null; unboxing the
     * result into a double without a check throws NullPointerException.
     */
    public Double getAfterHipLine() {
        return afterHipLine;
    }

    public Double getAfterLeftCalfGirth() {
        return afterLeftCalfGirth;
    }

    public Double getAfterLeftThighGirth() {
        return afterLeftThighGirth;
    }

    public Double getAfterLeftUpArmGirth() {
        return afterLeftUpArmGirth;
    }

    /**
     * Returns "" for a null field so callers always get a String. An empty string set explicitly
     * comes back the same way, so the two cases cannot be told apart here.
     */
    public String getAfterPic1() {
        return afterPic1 == null ? "" : afterPic1;
    }

    public String getAfterPic2() {
        return afterPic2 == null ? "" : afterPic2;
    }

    public String getAfterPic3() {
        return afterPic3 == null ? "" : afterPic3;
    }

    public String getAfterPic4() {
        return afterPic4 == null ? "" : afterPic4;
    }

    /**
     * Builds a new list on each call with exactly four entries, afterPic1 at index 0 through
     * afterPic4 at index 3, keeping empty slots as "" so positions stay fixed. Example: only
     * afterPic3 set to "c" gives ["", "", "c", ""]. Changing the list does not change the fields.
     */
    public List<String> getAfterPics() {
        List<String> afterPics = new ArrayList<>();
        afterPics.add(getAfterPic1());
        afterPics.add(getAfterPic2());
        afterPics.add(getAfterPic3());
        afterPics.add(getAfterPic4());
        return afterPics;
    }

    public Double getAfterRightCalfGirth() {
        return afterRightCalfGirth;
    }

    public Double getAfterRightThighGirth() {
        return afterRightThighGirth;
    }

    public Double getAfterRightUpArmGirth() {
        return afterRightUpArmGirth;
    }

    public Double getAfterWaistline() {
        return afterWaistline;
    }

    public Double getBeforeHipLine() {
        return beforeHipLine;
    }

    public Double getBeforeLeftCalfGirth() {
        return beforeLeftCalfGirth;
    }

    public Double getBeforeLeftThighGirth() {
        return beforeLeftThighGirth;
    }

    public Double getBeforeLeftUpArmGirth() {
        return beforeLeftUpArmGirth;
    }

    /**
     * Same null-to-empty rule as the after picture getters.
     */
    public String getBeforePic1() {
        return beforePic1 == null ? "" : beforePic1;
    }

    public String getBeforePic2() {
        return beforePic2 == null ? "" : beforePic2;
    }

    public String getBeforePic3() {
        return beforePic3 == null ? "" : beforePic3;
    }

    public String getBeforePic4() {
        return beforePic4 == null ? "" : beforePic4;
    }

    /**
     * Before-picture counterpart of getAfterPics, with the same four fixed slots; callers that
     * want only real pictures must skip the empty strings themselves.
     */
    public List<String> getBeforePics() {
        List<String> beforePics = new ArrayList<>();
        beforePics.add(getBeforePic1());
        beforePics.add(getBeforePic2());
        beforePics.add(getBeforePic3());
        beforePics.add(getBeforePic4());
        return beforePics;
    }

    public Double getBeforeRightCalfGirth() {
        return beforeRightCalfGirth;
    }

    public Double getBeforeRightThighGirth() {
        return beforeRightThighGirth;
    }

    public Double getBeforeRightUpArmGirth() {
        return beforeRightUpArmGirth;
    }

    public Double getBeforeWaistline() {
        return beforeWaistline;
    }

    public Long getId() {
        return id;
    }

    public Long getTrainCourseId() {
        return trainCourseId;
    }

    /**
     * Reads the 26 values in the order writeToParcel writes them: the two ids, then the eight
     * measurement pairs with before ahead of after, then the four before pictures and the four
     * after pictures. A different order would put values in the wrong fields or fail a cast, since
     * readValue returns whatever type was written at that position.
     */
    public void readFromParcel(android.os.Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        trainCourseId = (Long) source.readValue(Long.class.getClassLoader());
        beforeWaistline = (Double) source.readValue(Double.class.getClassLoader());
        afterWaistline = (Double) source.readValue(Double.class.getClassLoader());
        beforeHipLine = (Double) source.readValue(Double.class.getClassLoader());
        afterHipLine = (Double) source.readValue(Double.class.getClassLoader());
        beforeLeftUpArmGirth = (Double) source.readValue(Double.class.getClassLoader());
        afterLeftUpArmGirth = (Double) source.readValue(Double.class.getClassLoader());
        beforeRightUpArmGirth = (Double) source.readValue(Double.class.getClassLoader());
        afterRightUpArmGirth = (Double) source.readValue(Double.class.getClassLoader());
        beforeLeftThighGirth = (Double) source.readValue(Double.class.getClassLoader());
        afterLeftThighGirth = (Double) source.readValue(Double.class.getClassLoader());
        beforeRightThighGirth = (Double) source.readValue(Double.class.getClassLoader());
        afterRightThighGirth = (Double) source.readValue(Double.class.getClassLoader());
        beforeLeftCalfGirth = (Double) source.readValue(Double.class.getClassLoader());
        afterLeftCalfGirth = (Double) source.readValue(Double.class.getClassLoader());
        beforeRightCalfGirth = (Double) source.readValue(Double.class.getClassLoader());
        afterRightCalfGirth = (Double) source.readValue(Double.class.getClassLoader());
        beforePic1 = source.readString();
        beforePic2 = source.readString();
        beforePic3 = source.readString();
        beforePic4 = source.readString();
        afterPic1 = source.readString();
        afterPic2 = source.readString();
        afterPic3 = source.readString();
        afterPic4 = source.readString();
    }

    /**
     * Setters assign the argument as is, with no range check, so null or negative measurements are
     * accepted.
     */
    public void setAfterHipLine(Double afterHipLine) {
        this.afterHipLine = afterHipLine;
    }

    public void setAfterLeftCalfGirth(Double afterLeftCalfGirth) {
        this.afterLeftCalfGirth = afterLeftCalfGirth;
    }

    public void setAfterLeftThighGirth(Double afterLeftThighGirth) {
        this.afterLeftThighGirth = afterLeftThighGirth;
    }

    public void setAfterLeftUpArmGirth(Double afterLeftUpArmGirth) {
        this.afterLeftUpArmGirth = afterLeftUpArmGirth;
    }

    /**
     * Null is stored unchanged here; getAfterPic1 turns it into "" on the way out.
     */
    public void setAfterPic1(String afterPic1) {
        this.afterPic1 = afterPic1;
    }

    public void setAfterPic2(String afterPic2) {
        this.afterPic2 = afterPic2;
    }

    public void setAfterPic3(String afterPic3) {
        this.afterPic3 = afterPic3;
    }

    public void setAfterPic4(String afterPic4) {
        this.afterPic4 = afterPic4;
    }

    public void setAfterRightCalfGirth(Double afterRightCalfGirth) {
        this.afterRightCalfGirth = afterRightCalfGirth;
    }

    public void setAfterRightThighGirth(Double afterRightThighGirth) {
        this.afterRightThighGirth = afterRightThighGirth;
    }

    public void setAfterRightUpArmGirth(Double afterRightUpArmGirth) {
        this.afterRightUpArmGirth = afterRightUpArmGirth;
    }

    public void setAfterWaistline(Double afterWaistline) {
        this.afterWaistline = afterWaistline;
    }

    public void setBeforeHipLine(Double beforeHipLine) {
        this.beforeHipLine = beforeHipLine;
    }

    public void setBeforeLeftCalfGirth(Double beforeLeftCalfGirth) {
        this.beforeLeftCalfGirth = beforeLeftCalfGirth;
    }

    public void setBeforeLeftThighGirth(Double beforeLeftThighGirth) {
        this.beforeLeftThighGirth = beforeLeftThighGirth;
    }

    public void setBeforeLeftUpArmGirth(Double beforeLeftUpArmGirth) {
        this.beforeLeftUpArmGirth = beforeLeftUpArmGirth;
    }

    /**
     * Before pictures follow the same rule: they are stored as given and mapped to "" only by
     * their getters.
     */
    public void setBeforePic1(String beforePic1) {
        this.beforePic1 = beforePic1;
    }

    public void setBeforePic2(String beforePic2) {
        this.beforePic2 = beforePic2;
    }

    public void setBeforePic3(String beforePic3) {
        this.beforePic3 = beforePic3;
    }

    public void setBeforePic4(String beforePic4) {
        this.beforePic4 = beforePic4;
    }

    public void setBeforeRightCalfGirth(Double beforeRightCalfGirth) {
        this.beforeRightCalfGirth = beforeRightCalfGirth;
    }

    public void setBeforeRightThighGirth(Double beforeRightThighGirth) {
        this.beforeRightThighGirth = beforeRightThighGirth;
    }

    public void setBeforeRightUpArmGirth(Double beforeRightUpArmGirth) {
        this.beforeRightUpArmGirth = beforeRightUpArmGirth;
    }

    public void setBeforeWaistline(Double beforeWaistline) {
        this.beforeWaistline = beforeWaistline;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTrainCourseId(Long trainCourseId) {
        this.trainCourseId = trainCourseId;
    }

    /**
     * Writes the boxed numbers with writeValue, which tags each value with its type and keeps
     * null, and the pictures with writeString, which also accepts null. This sequence is the
     * contract for readFromParcel and the Parcel constructor, so a new field has to be added at
     * the same position in all three.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(trainCourseId);
        dest.writeValue(beforeWaistline);
        dest.writeValue(afterWaistline);
        dest.writeValue(beforeHipLine);
        dest.writeValue(afterHipLine);
        dest.writeValue(beforeLeftUpArmGirth);
        dest.writeValue(afterLeftUpArmGirth);
        dest.writeValue(beforeRightUpArmGirth);
        dest.writeValue(afterRightUpArmGirth);
        dest.writeValue(beforeLeftThighGirth);
        dest.writeValue(afterLeftThighGirth);
        dest.writeValue(beforeRightThighGirth);
        dest.writeValue(afterRightThighGirth);
        dest.writeValue(beforeLeftCalfGirth);
        dest.writeValue(afterLeftCalfGirth);
        dest.writeValue(beforeRightCalfGirth);
        dest.writeValue(afterRightCalfGirth);
        dest.writeString(beforePic1);
        dest.writeString(beforePic2);
        dest.writeString(beforePic3);
        dest.writeString(beforePic4);
        dest.writeString(afterPic1);
        dest.writeString(afterPic2);
        dest.writeString(afterPic3);
        dest.writeString(afterPic4);
    }

    /**
     * Static CREATOR required by Parcelable; createFromParcel hands the parcel to the protected
     * constructor, and newArray allocates an array of null entries.
     */
    public static final Creator<CourseCompare> CREATOR = new Creator<CourseCompare>() {
        @Override
        public CourseCompare createFromParcel(android.os.Parcel source) {
            return new CourseCompare(source);
        }

        @Override
        public CourseCompare[] newArray(int size) {
            return new CourseCompare[size];
        }
    };

    /**
     * Duplicates the read sequence of readFromParcel for construction from a parcel, so it must
     * change whenever that method or writeToParcel does.
     */
    protected CourseCompare(android.os.Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.trainCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.beforeWaistline = (Double) in.readValue(Double.class.getClassLoader());
        this.afterWaistline = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeHipLine = (Double) in.readValue(Double.class.getClassLoader());
        this.afterHipLine = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeLeftUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.afterLeftUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeRightUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.afterRightUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeLeftThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.afterLeftThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeRightThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.afterRightThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeLeftCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.afterLeftCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.beforeRightCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.afterRightCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.beforePic1 = in.readString();
        this.beforePic2 = in.readString();
        this.beforePic3 = in.readString();
        this.beforePic4 = in.readString();
        this.afterPic1 = in.readString();
        this.afterPic2 = in.readString();
        this.afterPic3 = in.readString();
        this.afterPic4 = in.readString();
    }

    /**
     * Zero because the parcel holds only numbers and strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
