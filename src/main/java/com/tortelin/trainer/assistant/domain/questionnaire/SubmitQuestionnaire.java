/*
 * Carries a submitted questionnaire between Android components: a basic and a risk
 * question-and-answer list, each with its own template id and title, plus the trainee, a sign URL,
 * a creation timestamp and basic content text. Callers fill it through the no-arg constructor and
 * setters. Android rebuilds it through CREATOR, which calls the protected Parcel constructor.
 * writeToParcel and that constructor must handle the same fields in the same order, because a
 * Parcel carries no field names.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.ArrayList;
import java.util.List;

public class SubmitQuestionnaire implements Parcelable {
	private Long id;
	private Long createTs;
	private Long basicTemplateId;
	private List<QuestionAndAnswer> basicQuestions;
	private String signUrl;
	private Long riskTemplateId;
	private List<QuestionAndAnswer> riskQuestions;
	private ClubTraineeInfo trainee;
	private String basicTitle;
	private String riskTitle;
	private String basicContent;

	public SubmitQuestionnaire(){}

	public String getBasicContent() {
		return basicContent;
	}

	/**
	 * Creates and stores an empty list on first access. Callers always get a list they can add to,
	 * even when none was set or a null list came back from a Parcel.
	 */
	public List<QuestionAndAnswer> getBasicQuestions() {
		if ( basicQuestions == null ) {
			basicQuestions = new ArrayList<>();
		}
		return basicQuestions;
	}

	public Long getBasicTemplateId() {
		return basicTemplateId;
	}

	public String getBasicTitle() {
		return basicTitle;
	}

	public Long getCreateTs() {
		return createTs;
	}

	public Long getId() {
		return id;
	}

	public List<QuestionAndAnswer> getRiskQuestions() {
		if ( riskQuestions == null ) {
			riskQuestions = new ArrayList<>();
		}
		return riskQuestions;
	}

	public Long getRiskTemplateId() {
		return riskTemplateId;
	}

	public String getRiskTitle() {
		return riskTitle;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public ClubTraineeInfo getTrainee() {
		return trainee;
	}

	public void setBasicContent( String basicContent ) {
		this.basicContent = basicContent;
	}

	public void setBasicQuestions( List<QuestionAndAnswer> basicQuestions ) {
		this.basicQuestions = basicQuestions;
	}

	public void setBasicTemplateId( Long basicTemplateId ) {
		this.basicTemplateId = basicTemplateId;
	}

	public void setBasicTitle( String basicTitle ) {
		this.basicTitle = basicTitle;
	}

	public void setCreateTs( Long createTs ) {
		this.createTs = createTs;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	public void setRiskQuestions( List<QuestionAndAnswer> riskQuestions ) {
		this.riskQuestions = riskQuestions;
	}

	public void setRiskTemplateId( Long riskTemplateId ) {
		this.riskTemplateId = riskTemplateId;
	}

	public void setRiskTitle( String riskTitle ) {
		this.riskTitle = riskTitle;
	}

	public void setSignUrl( String signUrl ) {
		this.signUrl = signUrl;
	}

	public void setTrainee( ClubTraineeInfo trainee ) {
		this.trainee = trainee;
	}

	/**
	 * Returning 0 means no contained object, such as a file descriptor, needs special marshalling.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		// This order is the wire format. signUrl is written after both lists even though it is
		// declared between them, and the Parcel constructor must follow the exact same sequence.
		// writeValue tags each Long, so null ids and timestamps survive the round trip.
		dest.writeValue( this.id );
		dest.writeValue( this.createTs );
		dest.writeValue( this.basicTemplateId );
		// A null list is written as a marker, and createTypedArrayList turns that marker back into
		// null, not an empty list.
		dest.writeTypedList( this.basicQuestions );
		dest.writeTypedList( this.riskQuestions );
		dest.writeString( this.signUrl );
		dest.writeValue( this.riskTemplateId );
		dest.writeParcelable( this.trainee, flags );
		dest.writeString( this.basicTitle );
		dest.writeString( this.riskTitle );
		dest.writeString( this.basicContent );
	}

	/**
	 * Reads must follow writeToParcel's order exactly. Moving or adding a field on one side only
	 * shifts every later read onto the wrong data.
	 */
	protected SubmitQuestionnaire( Parcel in ) {
		this.id = (Long) in.readValue( Long.class.getClassLoader() );
		this.createTs = (Long) in.readValue( Long.class.getClassLoader() );
		this.basicTemplateId = (Long) in.readValue( Long.class.getClassLoader() );
		this.basicQuestions = in.createTypedArrayList( QuestionAndAnswer.CREATOR );
		this.riskQuestions = in.createTypedArrayList( QuestionAndAnswer.CREATOR );
		this.signUrl = in.readString();
		this.riskTemplateId = (Long) in.readValue( Long.class.getClassLoader() );
		this.trainee = in.readParcelable( ClubTraineeInfo.class.getClassLoader() );
		this.basicTitle = in.readString();
		this.riskTitle = in.readString();
		this.basicContent = in.readString();
	}

	public static final Creator<SubmitQuestionnaire> CREATOR = new Creator<SubmitQuestionnaire>() {
		@Override
		public SubmitQuestionnaire createFromParcel( Parcel source ) {return new SubmitQuestionnaire( source );}

		@Override
		public SubmitQuestionnaire[] newArray( int size ) {return new SubmitQuestionnaire[size];}
	};
}
