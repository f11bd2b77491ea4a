/*
 * Stores one set of body dimensions: blood pressure and pulse as nullable Integers, girths as
 * nullable Doubles, and four photo references as strings. mergeNonNull overlays another instance
 * onto this one, so a partial update keeps earlier values for anything it leaves blank.
 * writeToParcel and the Parcel constructor serialize all nineteen fields in one fixed order, and
 * CREATOR lets Android rebuild instances from a Parcel.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description  身体结构
 */
public class BodyDimension implements Parcelable {

    /**
     * The three vital signs use Integer, so they are parcelled and merged as whole numbers, and
     * null means no value was given.
     */
    private Integer systolicPressure;//	收缩压
    private Integer diastolicPressure;//	扩张压
    private Integer bpm;//脉搏

    /**
     * Girths use Double; a null girth is skipped by mergeNonNull and comes back from a Parcel as
     * null.
     */
    private Double bust;//胸围(cm)
    private Double shoulder;//肩宽(cm)
    private Double waistline;//腰围(cm)
    private Double hipline;//臀围(cm)

    private Double lowerBust;//下胸围(cm)
    private Double lowerAbdomen;//下腹部(cm)

    private Double leftUpArmGirth;//左上肢围(cm)
    private Double rightUpArmGirth;//右上肢围(cm)
    private Double leftThighGirth;//左大腿围(cm)
    private Double rightThighGirth;//右大腿围(cm)
    private Double leftCalfGirth;//左小腿围(cm)
    private Double rightCalfGirth;//右小腿围(cm)

    /**
     * The photo fields are plain strings whose format this class never inspects. mergeNonNull
     * treats an empty photo the same as a null one.
     */
    private String frontPhoto;  //正面
    private String oppositePhoto;  //背面
    private String leftSidePhoto;  //左侧面
    private String rightSidePhoto;  //右侧面

    public Integer getBpm() {
        return bpm;
    }

    public Double getBust() {
        return bust;
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public Double getHipline() {
        return hipline;
    }

    public Double getLeftCalfGirth() {
        return leftCalfGirth;
    }

    public String getLeftSidePhoto() {
        return leftSidePhoto;
    }

    public Double getLeftThighGirth() {
        return leftThighGirth;
    }

    public Double getLeftUpArmGirth() {
        return leftUpArmGirth;
    }

    public Double getLowerAbdomen() {
        return lowerAbdomen;
    }

    public Double getLowerBust() {
        return lowerBust;
    }

    public String getOppositePhoto() {
        return oppositePhoto;
    }

    public Double getRightCalfGirth() {
        return rightCalfGirth;
    }

    public String getRightSidePhoto() {
        return rightSidePhoto;
    }

    public Double getRightThighGirth() {
        return rightThighGirth;
    }

    public Double getRightUpArmGirth() {
        return rightUpArmGirth;
    }

    public Double getShoulder() {
        return shoulder;
    }

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public Double getWaistline() {
        return waistline;
    }

    /**
     * Copies each field of info into this object only when info has a value, so info acts as a
     * patch and any field it leaves null keeps its current value here. A null info does nothing.
     * The method only overwrites and never clears, so it cannot reset a field to null.
     */
    public void mergeNonNull(BodyDimension info) {
        if (info == null) {
            return;
        }
        // Numeric fields need only a non-null check, so a value of 0 is still copied. For example,
        // if this has waistline 80.0 and info has waistline null and bust 92.5, afterwards
        // waistline stays 80.0 and bust becomes 92.5.
        if (info.getSystolicPressure() != null) {
            this.setSystolicPressure(info.getSystolicPressure());
        }
        if (info.getDiastolicPressure() != null) {
            this.setDiastolicPressure(info.getDiastolicPressure());
        }
        if (info.getBpm() != null) {
            this.setBpm(info.getBpm());
        }
        if (info.getBust() != null) {
            this.setBust(info.getBust());
        }
        if (info.getShoulder() != null) {
            this.setShoulder(info.getShoulder());
        }
        if (info.getWaistline() != null) {
            this.setWaistline(info.getWaistline());
        }
        if (info.getHipline() != null) {
            this.setHipline(info.getHipline());
        }
        if (info.getLowerBust() != null) {
            this.setLowerBust(info.getLowerBust());
        }
        if (info.getLowerAbdomen() != null) {
            this.setLowerAbdomen(info.getLowerAbdomen());
        }
        if (info.getLeftUpArmGirth() != null) {
            this.setLeftUpArmGirth(info.getLeftUpArmGirth());
        }
        if (info.getRightUpArmGirth() != null) {
            this.setRightUpArmGirth(info.getRightUpArmGirth());
        }
        if (info.getLeftThighGirth() != null) {
            this.setLeftThighGirth(info.getLeftThighGirth());
        }
        if (info.getRightThighGirth() != null) {
            this.setRightThighGirth(info.getRightThighGirth());
        }
        if (info.getLeftCalfGirth() != null) {
            this.setLeftCalfGirth(info.getLeftCalfGirth());
        }
        if (info.getRightCalfGirth() != null) {
            this.setRightCalfGirth(info.getRightCalfGirth());
        }
        // Photos also need a non-empty string, so an info whose frontPhoto is empty keeps the
        // existing front photo instead of blanking it.
        if (info.getFrontPhoto() != null&&!info.getFrontPhoto().isEmpty()) {
            this.setFrontPhoto(info.getFrontPhoto());
        }
        if (info.getOppositePhoto() != null&&!info.getOppositePhoto().isEmpty()) {
            this.setOppositePhoto(info.getOppositePhoto());
        }
        if (info.getLeftSidePhoto() != null&&!info.getLeftSidePhoto().isEmpty()) {
            this.setLeftSidePhoto(info.getLeftSidePhoto());
        }
        if (info.getRightSidePhoto() != null&&!info.getRightSidePhoto().isEmpty()) {
            this.setRightSidePhoto(info.getRightSidePhoto());
        }
    }

    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

    public void setBust(Double bust) {
        this.bust = bust;
    }

    public void setDiastolicPressure(Integer diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setHipline(Double hipline) {
        this.hipline = hipline;
    }

    public void setLeftCalfGirth(Double leftCalfGirth) {
        this.leftCalfGirth = leftCalfGirth;
    }

    public void setLeftSidePhoto(String leftSidePhoto) {
        this.leftSidePhoto = leftSidePhoto;
    }

    public void setLeftThighGirth(Double leftThighGirth) {
        this.leftThighGirth = leftThighGirth;
    }

    public void setLeftUpArmGirth(Double leftUpArmGirth) {
        this.leftUpArmGirth = leftUpArmGirth;
    }

    public void setLowerAbdomen(Double lowerAbdomen) {
        this.lowerAbdomen = lowerAbdomen;
    }

    public void setLowerBust(Double lowerBust) {
        this.lowerBust = lowerBust;
    }

    public void setOppositePhoto(String oppositePhoto) {
        this.oppositePhoto = oppositePhoto;
    }

    public void setRightCalfGirth(Double rightCalfGirth) {
        this.rightCalfGirth = rightCalfGirth;
    }

    public void setRightSidePhoto(String rightSidePhoto) {
        this.rightSidePhoto = rightSidePhoto;
    }

    public void setRightThighGirth(Double rightThighGirth) {
        this.rightThighGirth = rightThighGirth;
    }

    public void setRightUpArmGirth(Double rightUpArmGirth) {
        this.rightUpArmGirth = rightUpArmGirth;
    }

    public void setShoulder(Double shoulder) {
        this.shoulder = shoulder;
    }

    public void setSystolicPressure(Integer systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setWaistline(Double waistline) {
        this.waistline = waistline;
    }


    public BodyDimension() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifteen numeric fields with writeValue, which tags each one with its type and
     * allows null, then the four photos as strings. The constructor below reads them back in this
     * exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.systolicPressure);
        dest.writeValue(this.diastolicPressure);
        dest.writeValue(this.bpm);
        dest.writeValue(this.bust);
        dest.writeValue(this.shoulder);
        dest.writeValue(this.waistline);
        dest.writeValue(this.hipline);
        dest.writeValue(this.lowerBust);
        dest.writeValue(this.lowerAbdomen);
        dest.writeValue(this.leftUpArmGirth);
        dest.writeValue(this.rightUpArmGirth);
        dest.writeValue(this.leftThighGirth);
        dest.writeValue(this.rightThighGirth);
        dest.writeValue(this.leftCalfGirth);
        dest.writeValue(this.rightCalfGirth);
        dest.writeString(this.frontPhoto);
        dest.writeString(this.oppositePhoto);
        dest.writeString(this.leftSidePhoto);
        dest.writeString(this.rightSidePhoto);
    }

    /**
     * Reads values by position, so each line must match the write order above. For example,
     * swapping bust and shoulder in only one of the two methods would load a stored bust of 90
     * into shoulder.
     */
    protected BodyDimension(Parcel in) {
        // Each cast must match the type that was written: the three vitals come back as Integer
        // and the girths as Double.
        this.systolicPressure = (Integer) in.readValue(Integer.class.getClassLoader());
        this.diastolicPressure = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bpm = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bust = (Double) in.readValue(Double.class.getClassLoader());
        this.shoulder = (Double) in.readValue(Double.class.getClassLoader());
        this.waistline = (Double) in.readValue(Double.class.getClassLoader());
        this.hipline = (Double) in.readValue(Double.class.getClassLoader());
        this.lowerBust = (Double) in.readValue(Double.class.getClassLoader());
        this.lowerAbdomen = (Double) in.readValue(Double.class.getClassLoader());
        this.leftUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.leftThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.leftCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.frontPhoto = in.readString();
        this.oppositePhoto = in.readString();
        this.leftSidePhoto = in.readString();
        this.rightSidePhoto = in.readString();
    }

    public static final Parcelable.Creator<BodyDimension> CREATOR = new Parcelable.Creator<BodyDimension>() {
        @Override
        public BodyDimension createFromParcel(Parcel source) {
            return new BodyDimension(source);
        }

        @Override
        public BodyDimension[] newArray(int size) {
            return new BodyDimension[size];
        }
    };
}
