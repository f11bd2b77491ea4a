/*
 * Holds an original image and a point image, both as strings, for one posture photo, and can be
 * parcelled. getOriginImg returns the point image whenever it is non-empty and otherwise the
 * original. getOriginImg2 returns the stored original as it is.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PhotosPro implements Parcelable {
    String originImg;
    String pointImg;

    public PhotosPro() {
    }

    public String getOriginImg() {
        // TextUtils.isEmpty treats null and "" alike, so ("a.jpg", null) and ("a.jpg", "") both
        // give "a.jpg", while ("a.jpg", "b.jpg") gives "b.jpg".
        if (!TextUtils.isEmpty(pointImg)) {
            return pointImg;
        }
        return originImg;
    }

    public String getOriginImg2() {
        return originImg;
    }

    public String getPointImg() {
        return pointImg;
    }

    public void setOriginImg(String originImg) {
        this.originImg = originImg;
    }

    public void setPointImg(String pointImg) {
        this.pointImg = pointImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originImg);
        dest.writeString(this.pointImg);
    }

    public PhotosPro(String originImg) {
        this.originImg = originImg;
    }

    public PhotosPro(String originImg, String pointImg) {
        this.originImg = originImg;
        this.pointImg = pointImg;
    }

    protected PhotosPro(Parcel in) {
        this.originImg = in.readString();
        this.pointImg = in.readString();
    }

    public static final Creator<PhotosPro> CREATOR = new Creator<PhotosPro>() {
        @Override
        public PhotosPro createFromParcel(Parcel source) {
            return new PhotosPro(source);
        }

        @Override
        public PhotosPro[] newArray(int size) {
            return new PhotosPro[size];
        }
    };
}
