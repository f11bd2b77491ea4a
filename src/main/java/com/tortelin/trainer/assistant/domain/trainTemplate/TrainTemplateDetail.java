/*
 * Pairs one TrainPlanTemplate with its list of TrainPlanCourse4Template entries and parcels them
 * as a unit, the template first and the list second.
 */
package com.tortelin.trainer.assistant.domain.trainTemplate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainTemplateDetail implements Parcelable {

	public static final Parcelable.Creator<TrainTemplateDetail> CREATOR = new Parcelable.Creator<TrainTemplateDetail>() {
		@Override
		public TrainTemplateDetail createFromParcel(Parcel source) {
			return new TrainTemplateDetail(source);
		}

		@Override
		public TrainTemplateDetail[] newArray(int size) {
			return new TrainTemplateDetail[size];
		}
	};
	TrainPlanTemplate planTemplate;
	List<TrainPlanCourse4Template> planCourses;

	public TrainTemplateDetail() {}

	public List<TrainPlanCourse4Template> getPlanCourses() {
		return planCourses;
	}

	public TrainPlanTemplate getPlanTemplate() {
		// Creates and keeps an empty template when none is set, so callers always get an object
		// they can fill. The created template is stored, so edits made through the returned object
		// persist.
		if (null == planTemplate) {
			planTemplate = new TrainPlanTemplate();
		}

		return planTemplate;
	}

	public void setPlanCourses(List<TrainPlanCourse4Template> planCourses) {
		this.planCourses = planCourses;
	}

	public void setPlanTemplate(TrainPlanTemplate planTemplate) {
		this.planTemplate = planTemplate;
	}

	@Override
	public int describeContents() {return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the template as a nested Parcelable and then the course list as a typed list. The
		// constructor reads them back in this same order, and a null list is written so that it
		// reads back as null.
		dest.writeParcelable(this.planTemplate, flags);
		dest.writeTypedList(this.planCourses);
	}
	protected TrainTemplateDetail(Parcel in) {
		// Uses TrainPlanTemplate's class loader to find its CREATOR. The course list is rebuilt
		// through TrainPlanCourse4Template.CREATOR.
		this.planTemplate = in.readParcelable(TrainPlanTemplate.class.getClassLoader());
		this.planCourses = in.createTypedArrayList(TrainPlanCourse4Template.CREATOR);
	}

}
