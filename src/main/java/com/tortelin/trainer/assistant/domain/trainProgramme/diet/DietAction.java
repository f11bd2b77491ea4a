/*
 * Describes one diet or exercise item and travels between Android components as a Parcelable. Most
 * counters are primitive ints, so an unset value reads as 0 rather than null, and only id can be
 * null. The parcel write and read code handle all eight fields in the same fixed order.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.diet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 饮食动作
 */
public class DietAction implements Parcelable {

	public static final Creator<DietAction> CREATOR = new Creator<DietAction>() {
		@Override
		public DietAction createFromParcel(Parcel source) {
			return new DietAction(source);
		}

		@Override
		public DietAction[] newArray(int size) {
			return new DietAction[size];
		}
	};
	private Long id;

	private int calories;
	/**
	 * Defaults to 1 only for objects built with the no-argument constructor. Objects rebuilt from
	 * a parcel take whatever count was written.
	 */
	private int count = 1;
	private int durationMinutes;
	private String sportName;
	private double weight;
	private int consumeCalories;
	private int minutes;

	public DietAction() {}

	public int getCalories() {
		return calories;
	}

	public int getConsumeCalories() {
		return consumeCalories;
	}

	public int getCount() {
		return count;
	}

	public int getDurationMinutes() {
		return durationMinutes;
	}

	public Long getId() {
		return id;
	}

	public int getMinutes() {
		// Falls back to durationMinutes when minutes is 0. For example, minutes 0 with
		// durationMinutes 30 returns 30, and minutes 15 returns 15 whatever durationMinutes holds.
		// A minutes value explicitly set to 0 cannot be told apart from an unset one.
		return minutes == 0 ? durationMinutes : minutes;
	}

	public String getSportName() {
		return sportName;
	}

	public double getWeight() {
		return weight;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setConsumeCalories(int consumeCalories) {
		this.consumeCalories = consumeCalories;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDurationMinutes(int durationMinutes) {
		this.durationMinutes = durationMinutes;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	@Override
	public int describeContents() {return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id is the only nullable field, so it alone uses writeValue; the rest are written as
		// primitives. This sequence must match the constructor below field for field.
		dest.writeValue(id);
		dest.writeString(sportName);
		dest.writeInt(calories);
		dest.writeInt(durationMinutes);
		dest.writeDouble(weight);
		dest.writeInt(count);
		dest.writeInt(consumeCalories);
		dest.writeInt(minutes);
	}
	/**
	 * Reads in the same order as writeToParcel, so count and minutes here come straight from the
	 * parcel and not from the field defaults.
	 */
	protected DietAction(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.sportName = in.readString();
		this.calories = in.readInt();
		this.durationMinutes = in.readInt();
		this.weight = in.readDouble();
		this.count = in.readInt();
		this.consumeCalories = in.readInt();
		this.minutes = in.readInt();
	}
}
