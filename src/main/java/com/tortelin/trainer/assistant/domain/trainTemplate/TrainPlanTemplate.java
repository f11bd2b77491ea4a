/*
 * Describes a training plan template, with its owner, visibility, status, course and display
 * fields, as an Android Parcelable. Several getters replace a null with a default: an empty string
 * for text, 0 for numbers and false for visibility. The raw fields stay null, and it is the raw
 * fields that writeToParcel sends. getSharedState goes further: when sharedState is null it
 * derives a value from visible2Team and stores it, so the result depends on whether that getter
 * ran before parcelling.
 */
package com.tortelin.trainer.assistant.domain.trainTemplate;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.enums.RecordStatus;

public class TrainPlanTemplate implements Parcelable {

	public static final Parcelable.Creator<TrainPlanTemplate> CREATOR = new Parcelable.Creator<TrainPlanTemplate>() {
		@Override
		public TrainPlanTemplate createFromParcel(Parcel source) {
			return new TrainPlanTemplate(source);
		}

		@Override
		public TrainPlanTemplate[] newArray(int size) {
			return new TrainPlanTemplate[size];
		}
	};
	private Long id;
	private Long clubId;
	private Long trainerId;
	private Boolean visible2Team;
	private Long trainPlanId;
	private String name;
	/**
	 * Starts at the DRAFT value only for objects built with the no-argument constructor. The
	 * Parcel constructor overwrites it with whatever was written, which may be null.
	 */
	private Integer status = RecordStatus.DRAFT.value();
	private String introduce;
	private Long courseId;
	private String courseName;
	private String trainerName;
	private Integer sharedState;
	private Integer open;
	private String coverUrl;
	private Integer sort;

	public TrainPlanTemplate() {}

	public Long getClubId() {
		return clubId;
	}

	public Long getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCoverUrl() {
		// Returns an empty string instead of null, so callers can use the value without a null
		// check.
		return null == coverUrl ? "" : coverUrl;
	}

	public Long getId() {
		return id;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getName() {
		return name;
	}

	public Integer getOpen() {
		// Treats a missing value as 0; getSort below does the same.
		return null == open ? 0 : open;
	}

	public Integer getSharedState() {
		// Derives sharedState only when it is still null: a visible2Team of true gives 1, and
		// false or null gives 0. The result is cached in the field, so later changes to
		// visible2Team have no effect until setSharedState(null) clears the cache. For example,
		// with visible2Team true and sharedState null, the first call stores and returns 1.
		if (null == sharedState) {
			sharedState = (null != visible2Team && visible2Team) ? 1 : 0;
		}

		return sharedState;
	}

	public Integer getSort() {
		return null == sort ? 0 : sort;
	}

	public Integer getStatus() {
		return status;
	}

	public Long getTrainPlanId() {
		return trainPlanId;
	}

	public Long getTrainerId() {
		return trainerId;
	}

	public String getTrainerName() {
		return null == trainerName ? "" : trainerName;
	}

	public Boolean getVisible2Team() {
		// Reports a null visibility as false, but the field keeps the null.
		return null == visible2Team ? false : visible2Team;
	}

	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen(Integer open) {
		this.open = open;
	}

	public void setSharedState(Integer sharedState) {
		this.sharedState = sharedState;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTrainPlanId(Long trainPlanId) {
		this.trainPlanId = trainPlanId;
	}

	public void setTrainerId(Long trainerId) {
		this.trainerId = trainerId;
	}

	public void setTrainerName(String trainerName) {
		this.trainerName = trainerName;
	}

	public void setVisible2Team(Boolean visible2Team) {
		this.visible2Team = visible2Team;
	}

	@Override
	public int describeContents() {return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sends all fifteen fields. The nullable wrappers use writeValue so that nulls survive,
		// and the Strings use writeString. Any change to this order must be repeated in the Parcel
		// constructor.
		dest.writeValue(id);
		dest.writeValue(clubId);
		dest.writeValue(trainerId);
		dest.writeValue(visible2Team);
		dest.writeValue(trainPlanId);
		dest.writeString(name);
		dest.writeValue(status);
		dest.writeString(introduce);
		dest.writeValue(courseId);
		dest.writeString(courseName);
		dest.writeString(trainerName);
		dest.writeValue(sharedState);
		dest.writeValue(open);
		dest.writeString(coverUrl);
		dest.writeValue(sort);
	}
	/**
	 * Reads the fields in writeToParcel's order, casting each readValue result back to its wrapper
	 * type.
	 */
	protected TrainPlanTemplate(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.clubId = (Long) in.readValue(Long.class.getClassLoader());
		this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
		this.visible2Team = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		// May set status to null when the written value was null, which replaces the DRAFT
		// default.
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.introduce = in.readString();
		this.courseId = (Long) in.readValue(Long.class.getClassLoader());
		this.courseName = in.readString();
		this.trainerName = in.readString();
		this.sharedState = (Integer) in.readValue(Integer.class.getClassLoader());
		this.open = (Integer) in.readValue(Integer.class.getClassLoader());
		this.coverUrl = in.readString();
		this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
	}

}
