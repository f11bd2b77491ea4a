/*
 * Carries a payment order's amount, id and QR code link between Android components by implementing
 * Parcelable: writeToParcel flattens the three fields, and CREATOR rebuilds an instance through
 * the protected Parcel constructor.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import android.os.Parcel;
import android.os.Parcelable;

public class LcQrPay implements  Parcelable {
    private String amount;
    private Long orderId;
    private String qrCodeLink;


    public LcQrPay() {
    }

    public String getAmount() {
        return amount;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getQrCodeLink() {
        return qrCodeLink;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setQrCodeLink(String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed orderId so that a null id survives the round trip; the
        // write order here (id, amount, link) must match the read order in the Parcel constructor,
        // or each string would land in the wrong field.
        dest.writeValue(this.orderId);
        dest.writeString(this.amount);
        dest.writeString(this.qrCodeLink);
    }

    protected LcQrPay(Parcel in) {
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.amount = in.readString();
        this.qrCodeLink = in.readString();
    }

    public static final Creator<LcQrPay> CREATOR = new Creator<LcQrPay>() {
        @Override
        public LcQrPay createFromParcel(Parcel source) {
            return new LcQrPay(source);
        }

        @Override
        public LcQrPay[] newArray(int size) {
            return new LcQrPay[size];
        }
    };
}
