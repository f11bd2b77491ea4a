/*
 * Holds one test's id, name and three icon URLs and moves them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the five fields in the same order.
 * CREATOR is how the framework rebuilds an instance from that stream. The icon getters turn a null
 * URL into an empty string, while the id and name getters may return null.
 */
package com.tortelin.trainer.assistant.domain.test;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubTest implements Parcelable
{
    private Long   testId;
    private String testName;
    private String testIconUrl1;
    private String testIconUrl2;
    private String testIconUrl3;

    /**
     * Returns "" rather than null, so callers can use the result without a null check. The field
     * itself stays null, so writeToParcel still writes null. The other two icon getters behave the
     * same way.
     */
    public String getTestIconUrl1()
    {
        return testIconUrl1 == null ? "" : testIconUrl1;
    }

    public String getTestIconUrl2()
    {
        return testIconUrl2 == null ? "" : testIconUrl2;
    }

    public String getTestIconUrl3()
    {
        return testIconUrl3 == null ? "" : testIconUrl3;
    }

    public Long getTestId()
    {
        return testId;
    }

    public String getTestName()
    {
        return testName;
    }

    public void setTestIconUrl1(String testIconUrl1)
    {
        this.testIconUrl1 = testIconUrl1;
    }

    public void setTestIconUrl2(String testIconUrl2)
    {
        this.testIconUrl2 = testIconUrl2;
    }

    public void setTestIconUrl3(String testIconUrl3)
    {
        this.testIconUrl3 = testIconUrl3;
    }

    public void setTestId(Long testId)
    {
        this.testId = testId;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue records the value's type, so a null id survives the round trip and is read
        // back as null.
        dest.writeValue(this.testId);
        dest.writeString(this.testName);
        dest.writeString(this.testIconUrl1);
        dest.writeString(this.testIconUrl2);
        dest.writeString(this.testIconUrl3);
    }

    public ClubTest()
    {
    }

    protected ClubTest(Parcel in)
    {
        this.testId = (Long) in.readValue(Long.class.getClassLoader());
        this.testName = in.readString();
        this.testIconUrl1 = in.readString();
        this.testIconUrl2 = in.readString();
        this.testIconUrl3 = in.readString();
    }

    public static final Parcelable.Creator<ClubTest> CREATOR = new Parcelable.Creator<ClubTest>()
    {
        @Override
        public ClubTest createFromParcel(Parcel source)
        {
            return new ClubTest(source);
        }

        @Override
        public ClubTest[] newArray(int size)
        {
            return new ClubTest[size];
        }
    };
}
