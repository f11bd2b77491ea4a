/*
 * Single wallet transaction: ids, time, flow and trade types with their labels, a title, the
 * total, fee, received and after-balance amounts, a detail note, a withdrawal id, an exception
 * note, a photo path and a business type. It implements Parcelable, so writeToParcel, the Parcel
 * constructor and readFromParcel must handle the same seventeen fields in the same order. Several
 * getters substitute defaults for null or pass amounts through Utils.getDecimal. Parcelling uses
 * the raw fields, so a null survives the round trip, and the default is applied again only when
 * the value is read.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.utils.Utils;

import java.math.BigDecimal;

public class TrainerWalletDetailItemVO implements Parcelable {
    // 钱包流水ID
    private String tradeId;
    // 交易编号
    private String tradeNo;
    // 具体交易时间
    private String tradeTime;
    // 流水类型
    private Integer flowType;
    // 流水类型标题
    private String flowTypeStr;
    // 标题
    private String title;
    // 总金额
    private BigDecimal totalAmount = BigDecimal.ZERO;
    // 手续费
    private BigDecimal totalFeeAmount = BigDecimal.ZERO;
    // 实际入账金额
    private BigDecimal receivedAmount = BigDecimal.ZERO;
    // 最终结余
    private BigDecimal amountAfter;
    // 交易类型
    private Integer tradeType;
    // 交易类型标题
    private String tradeTypeStr;
    // 说明
    private String detail;
    // 钱包提现id
    private Long walletExtractId;
    // 异常描述
    private String exceptionDesc;
    // 头像路径
    private String profilePhotoPath;
    // 业务类型
    private Integer bizType;

    public BigDecimal getAmountAfter() {
        // amountAfter has no initial value, unlike the three amounts that start at ZERO, so
        // Utils.getDecimal receives null until a value is set.
        return Utils.getDecimal(2, amountAfter);
    }

    public Integer getBizType() {
        // A missing business type reads as 3, but the field itself stays null, so writeToParcel
        // still writes null.
        return bizType == null ? 3 : bizType;
    }

    public String getDetail() {
        // A null detail reads as "--", while a null title or trade time reads as an empty string,
        // so the two kinds of text show differently when absent.
        return detail == null ? "--" : detail;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public Integer getFlowType() {
        // A missing flow type reads as 1; as with bizType, only the getter applies this default.
        return flowType == null ? 1 : flowType;
    }

    public String getFlowTypeStr() {
        return flowTypeStr;
    }

    public String getProfilePhotoPath() {
        return profilePhotoPath;
    }

    public BigDecimal getReceivedAmount() {
        return Utils.getDecimal(2, receivedAmount);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public BigDecimal getTotalAmount() {
        return Utils.getDecimal(2, totalAmount);
    }

    public BigDecimal getTotalFeeAmount() {
        // Returns the stored fee as is, without the Utils.getDecimal pass that the other amount
        // getters apply.
        return totalFeeAmount;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeTime() {
        return tradeTime == null ? "" : tradeTime;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public String getTradeTypeStr() {
        return tradeTypeStr;
    }

    public Long getWalletExtractId() {
        return walletExtractId;
    }

    public void setAmountAfter(BigDecimal amountAfter) {
        this.amountAfter = amountAfter;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public void setFlowTypeStr(String flowTypeStr) {
        this.flowTypeStr = flowTypeStr;
    }

    public void setProfilePhotoPath(String profilePhotoPath) {
        this.profilePhotoPath = profilePhotoPath;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalFeeAmount(BigDecimal totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeStr(String tradeTypeStr) {
        this.tradeTypeStr = tradeTypeStr;
    }

    public void setWalletExtractId(Long walletExtractId) {
        this.walletExtractId = walletExtractId;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and boxed numbers through writeValue, both of which keep
        // null. writeValue is used instead of writeInt, so a null Integer is not unboxed. Each
        // read must use the matching method at the same position, or every later field comes back
        // shifted.
        dest.writeString(this.tradeId);
        dest.writeString(this.tradeNo);
        dest.writeString(this.tradeTime);
        dest.writeValue(this.flowType);
        dest.writeString(this.flowTypeStr);
        dest.writeString(this.title);
        // writeSerializable stores each BigDecimal through Java serialisation, keeping both its
        // value and its scale.
        dest.writeSerializable(this.totalAmount);
        dest.writeSerializable(this.totalFeeAmount);
        dest.writeSerializable(this.receivedAmount);
        dest.writeSerializable(this.amountAfter);
        dest.writeValue(this.tradeType);
        dest.writeString(this.tradeTypeStr);
        dest.writeString(this.detail);
        dest.writeValue(this.walletExtractId);
        dest.writeString(this.exceptionDesc);
        dest.writeString(this.profilePhotoPath);
        dest.writeValue(this.bizType);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, overwriting every field
     * including the ZERO defaults. It repeats the Parcel constructor's reads, so any change to the
     * field list has to be made in all three places.
     */
    public void readFromParcel(Parcel source) {
        this.tradeId = source.readString();
        this.tradeNo = source.readString();
        this.tradeTime = source.readString();
        // readValue returns the boxed value or null, and the cast matches what writeValue stored
        // at this position.
        this.flowType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.flowTypeStr = source.readString();
        this.title = source.readString();
        this.totalAmount = (BigDecimal) source.readSerializable();
        this.totalFeeAmount = (BigDecimal) source.readSerializable();
        this.receivedAmount = (BigDecimal) source.readSerializable();
        this.amountAfter = (BigDecimal) source.readSerializable();
        this.tradeType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tradeTypeStr = source.readString();
        this.detail = source.readString();
        this.walletExtractId = (Long) source.readValue(Long.class.getClassLoader());
        this.exceptionDesc = source.readString();
        this.profilePhotoPath = source.readString();
        this.bizType = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * The total, fee and received amounts start at ZERO; every other field stays null until set.
     */
    public TrainerWalletDetailItemVO() {
    }

    /**
     * Rebuilds an item from a parcel written by writeToParcel. Field initialisers run first, so
     * the ZERO defaults are then overwritten by whatever the parcel held, null included.
     */
    protected TrainerWalletDetailItemVO(Parcel in) {
        this.tradeId = in.readString();
        this.tradeNo = in.readString();
        this.tradeTime = in.readString();
        this.flowType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flowTypeStr = in.readString();
        this.title = in.readString();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.totalFeeAmount = (BigDecimal) in.readSerializable();
        this.receivedAmount = (BigDecimal) in.readSerializable();
        this.amountAfter = (BigDecimal) in.readSerializable();
        this.tradeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tradeTypeStr = in.readString();
        this.detail = in.readString();
        this.walletExtractId = (Long) in.readValue(Long.class.getClassLoader());
        this.exceptionDesc = in.readString();
        this.profilePhotoPath = in.readString();
        this.bizType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so its
     * name and type must stay as they are.
     */
    public static final Parcelable.Creator<TrainerWalletDetailItemVO> CREATOR = new Parcelable.Creator<TrainerWalletDetailItemVO>() {
        @Override
        public TrainerWalletDetailItemVO createFromParcel(Parcel source) {
            return new TrainerWalletDetailItemVO(source);
        }

        @Override
        public TrainerWalletDetailItemVO[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, used when
            // unparcelling arrays of items.
            return new TrainerWalletDetailItemVO[size];
        }
    };
}
