/*
 * Represents a club diet plan as an Android Parcelable bean, so it can be passed between
 * components. writeToParcel and the protected Parcel constructor must handle the same seven fields
 * in the same order, because the parcel is read back by position and not by name. CREATOR is the
 * hook Android uses to rebuild single instances and arrays from a parcel.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.diet;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubDietPlan implements Parcelable {

	public static final Parcelable.Creator<ClubDietPlan> CREATOR = new Parcelable.Creator<ClubDietPlan>() {
		@Override
		public ClubDietPlan createFromParcel(Parcel source) {
			return new ClubDietPlan(source);
		}

		@Override
		public ClubDietPlan[] newArray(int size) {
			return new ClubDietPlan[size];
		}
	};
	private Long id;
	private Long clubId;
	private String name;
	private Integer calorie;
	private String content;
	/**
	 * Starts as false. A null can still be stored through setVisible2Team or read back from a
	 * parcel, and getVisible2Team then reports that null as false.
	 */
	private Boolean visible2Team = false;
	private Long createdBy;

	public ClubDietPlan() {}

	public Integer getCalorie() {
		return calorie;
	}

	public Long getClubId() {
		return clubId;
	}

	public String getContent() {
		return content;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Boolean getVisible2Team() {
		// Converts a stored null to false, so callers can unbox the result without a null check.
		return null == visible2Team ? false : visible2Team;
	}

	public void setCalorie(Integer calorie) {
		this.calorie = calorie;
	}

	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVisible2Team(Boolean visible2Team) {
		this.visible2Team = visible2Team;
	}

	@Override
	public int describeContents() {return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nullable wrappers go through writeValue so that a null survives the round trip, and
		// Strings go through writeString. Adding, removing or reordering a line here needs the
		// same change in the constructor below, or later fields will be read into the wrong slots.
		dest.writeValue(id);
		dest.writeValue(clubId);
		dest.writeString(name);
		dest.writeValue(calorie);
		dest.writeString(content);
		dest.writeValue(visible2Team);
		dest.writeValue(createdBy);
	}
	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Each readValue result is cast
	 * back to the wrapper type that was written.
	 */
	protected ClubDietPlan(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.clubId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.calorie = (Integer) in.readValue(Integer.class.getClassLoader());
		this.content = in.readString();
		this.visible2Team = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.createdBy = (Long) in.readValue(Long.class.getClassLoader());
	}

}
