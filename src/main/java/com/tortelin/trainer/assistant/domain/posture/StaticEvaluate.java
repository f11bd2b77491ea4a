/*
 * Holds a static posture evaluation as four StaticEvaluateView photo sets, front, back, left side
 * and right side, plus an id, a creation timestamp, a full-assessment flag and a record date
 * string. The four view getters create and store an empty StaticEvaluateView when a field is null.
 * getFirst relies on them to pick the first view that has photos. When parcelled, the views are
 * nested Parcelables written and read in the order front, opposite, leftSide, rightSide.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

public class StaticEvaluate implements Parcelable {

    /**
     * id : 1
     * createTs : 1.53844755934E12
     * isComprehensive : true
     */

    private Long id;

    private Long createTs;

    /**
     * 正面照
     * 固定为front
     */
    private StaticEvaluateView front;

    /**
     * 背面照
     * 固定为opposite
     */
    private StaticEvaluateView opposite;

    /**
     * 左侧照
     * 固定为leftSide
     */
    private StaticEvaluateView leftSide;

    /**
     * 右侧照
     * 固定为rightSide
     */
    private StaticEvaluateView rightSide;

    private boolean isComprehensive;
    /**
     * Package-private and parcelled last, after the isComprehensive byte; the read side takes it
     * last as well.
     */
    String recordDate;

    public StaticEvaluate() {
    }

    public Long getCreateTs() {
        return createTs;
    }

    /**
     * 获取第一张照片
     */
    public StaticEvaluateView getFirst(){
        // Checks front, then left side, then right side, and returns the first whose photo list is
        // non-empty; if none has photos it returns the opposite view even when that is empty. For
        // example, front with 0 photos and leftSide with 2 returns leftSide without touching
        // rightSide. Because it goes through the lazy getters, it may store empty views in the
        // null fields it checks.
        if (getFront().getPhotos().size()>0){
            return getFront();
        }else if (getLeftSide().getPhotos().size()>0){
            return getLeftSide();
        }else if (getRightSide().getPhotos().size()>0){
            return getRightSide();
        }
        return getOpposite();
    }

    public StaticEvaluateView getFront() {
        if (front == null) {
            front = new StaticEvaluateView();
        }
        return front;
    }

    public Long getId() {
        return id;
    }

    public StaticEvaluateView getLeftSide() {
        if (leftSide == null) {
            leftSide = new StaticEvaluateView();
        }
        return leftSide;
    }

    public StaticEvaluateView getOpposite() {
        if (opposite == null) {
            opposite = new StaticEvaluateView();
        }
        return opposite;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public StaticEvaluateView getRightSide() {
        if (rightSide == null) {
            rightSide = new StaticEvaluateView();
        }
        return rightSide;
    }

    public boolean isComprehensive() {
        return isComprehensive;
    }

    public void setComprehensive(boolean comprehensive) {
        isComprehensive = comprehensive;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setFront(StaticEvaluateView front) {
        this.front = front;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeftSide(StaticEvaluateView leftSide) {
        this.leftSide = leftSide;
    }

    public void setOpposite(StaticEvaluateView opposite) {
        this.opposite = opposite;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRightSide(StaticEvaluateView rightSide) {
        this.rightSide = rightSide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.createTs);
        dest.writeParcelable(this.front, flags);
        dest.writeParcelable(this.opposite, flags);
        dest.writeParcelable(this.leftSide, flags);
        dest.writeParcelable(this.rightSide, flags);
        dest.writeByte(this.isComprehensive ? (byte) 1 : (byte) 0);
        dest.writeString(this.recordDate);
    }

    protected StaticEvaluate(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTs = (Long) in.readValue(Long.class.getClassLoader());
        this.front = in.readParcelable(StaticEvaluateView.class.getClassLoader());
        this.opposite = in.readParcelable(StaticEvaluateView.class.getClassLoader());
        this.leftSide = in.readParcelable(StaticEvaluateView.class.getClassLoader());
        this.rightSide = in.readParcelable(StaticEvaluateView.class.getClassLoader());
        this.isComprehensive = in.readByte() != 0;
        this.recordDate = in.readString();
    }

    public static final Creator<StaticEvaluate> CREATOR = new Creator<StaticEvaluate>() {
        @Override
        public StaticEvaluate createFromParcel(Parcel source) {
            return new StaticEvaluate(source);
        }

        @Override
        public StaticEvaluate[] newArray(int size) {
            return new StaticEvaluate[size];
        }
    };
}
