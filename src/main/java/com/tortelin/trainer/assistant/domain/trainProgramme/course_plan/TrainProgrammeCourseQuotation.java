/*
 * Describes one course in a quotation: its id, name, count, price, minimum price and whether it is
 * selected. Instances come from a Course via fromDomain, from another quotation via copy or clone,
 * or from a Parcel through CREATOR; writeToParcel and the Parcel constructor must agree on field
 * order.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.Course;

public class TrainProgrammeCourseQuotation implements Parcelable,Cloneable {
    private Long courseId;
    private String courseName;
    private Integer courseCount;
    private boolean isSelected;     // 是否已选中
    private Double coursePrice;
    private Double minPrice;

    /**
     * Builds a new instance through the getters, which makes it differ from clone: getCoursePrice
     * turns a null price into 0, so a source with no price gives a copy whose price is 0.0 rather
     * than null. t must not be null.
     */
    public static TrainProgrammeCourseQuotation copy(TrainProgrammeCourseQuotation t) {
        TrainProgrammeCourseQuotation course = new TrainProgrammeCourseQuotation();
        course.setCourseCount(t.getCourseCount());
        course.setCourseId(t.getCourseId());
        course.setCourseName(t.getCourseName());
        course.setCoursePrice(t.getCoursePrice());
        course.setMinPrice(t.getMinPrice());
        course.setSelected(t.isSelected());
        return course;
    }

    /**
     * Always starts the count at 10 and leaves isSelected false; the id, name, price and minimum
     * price come from the Course.
     */
    public static TrainProgrammeCourseQuotation fromDomain(Course course) {
        TrainProgrammeCourseQuotation domain = new TrainProgrammeCourseQuotation();
        domain.setCourseCount(10);
        domain.setCourseId(course.getId());
        domain.setCourseName(course.getName());
        domain.setCoursePrice(course.getPrice());
        domain.setMinPrice(course.getMinPrice());
        return domain;
    }

    public TrainProgrammeCourseQuotation() {
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Double getCoursePrice() {
        // A missing price reads as 0.0 here, while getMinPrice has no such default and can return
        // null.
        return coursePrice == null ? 0 : coursePrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePrice(Double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue so that null survives, and isSelected is written as
        // byte 1 or 0; the Parcel constructor reads these six values back in exactly this order.
        dest.writeValue(this.courseId);
        dest.writeString(this.courseName);
        dest.writeValue(this.courseCount);
        dest.writeValue(this.coursePrice);
        dest.writeValue(this.minPrice);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected TrainProgrammeCourseQuotation(Parcel in) {
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coursePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<TrainProgrammeCourseQuotation> CREATOR = new Creator<TrainProgrammeCourseQuotation>() {
        @Override
        public TrainProgrammeCourseQuotation createFromParcel(Parcel source) {
            return new TrainProgrammeCourseQuotation(source);
        }

        @Override
        public TrainProgrammeCourseQuotation[] newArray(int size) {
            return new TrainProgrammeCourseQuotation[size];
        }
    };

    @Override
    public TrainProgrammeCourseQuotation clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy. The fields are Long, String, Integer, Double
        // and boolean, which are all immutable or primitive, so the clone shares no mutable state;
        // unlike copy, it keeps a null coursePrice as null.
        return (TrainProgrammeCourseQuotation)super.clone();
    }
}
