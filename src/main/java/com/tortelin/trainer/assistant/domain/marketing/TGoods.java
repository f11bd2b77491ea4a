/*
 * Carries one gift item as an Android Parcelable. The getters for description, remark, points,
 * quantity, useQuantity and type replace null with a default: "" for the two strings, 0 for the
 * three counts, and GoodsType.Coupon.value() for type. The id, name, image, icon and company name
 * are returned raw. writeToParcel and the Parcel constructor must use one shared field order,
 * which differs from the order the fields are declared in.
 */
package com.tortelin.trainer.assistant.domain.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.enums.GoodsType;

public class TGoods implements Parcelable {
    private Long id;// 礼品Id
    private String goodsName;// 礼品名称
    private String image;// 礼品图片
    private Integer points;// 需要积分
    private String companyName;// 俱乐部
    private String remark;// 温馨提示

    private String icon;
    private String description;
    private Integer type;
    private Integer quantity;// 礼品数量
    /**
     * Read through getUseQuantity, a null here counts as 0 used.
     */
    private Integer useQuantity; // 已使用数量

    /**
     * The read order is id, goodsName, image, points, companyName, remark, quantity, description,
     * useQuantity, type, icon, matching writeToParcel one field at a time. Boxed fields go through
     * readValue so that a null written by writeValue comes back as null.
     */
    protected TGoods(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        goodsName = in.readString();
        image = in.readString();
        points = (Integer) in.readValue(Integer.class.getClassLoader());
        companyName = in.readString();
        remark = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        useQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        icon = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild TGoods objects from a Parcel.
     */
    public static final Creator<TGoods> CREATOR = new Creator<TGoods>() {
        @Override
        public TGoods createFromParcel(Parcel in) {
            return new TGoods(in);
        }

        @Override
        public TGoods[] newArray(int size) {
            return new TGoods[size];
        }
    };

    public TGoods() {
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns "" for a missing description so callers can use the result without a null check.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getPoints() {
        // A null price reads as 0 points.
        return points == null ? 0 : points;
    }

    public Integer getQuantity() {
        return quantity == null ? 0 : quantity;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public Integer getType() {
        // An unset type defaults to the value of GoodsType.Coupon.
        return type == null ? GoodsType.Coupon.value() : type;
    }

    public Integer getUseQuantity() {
        return useQuantity == null ? 0 : useQuantity;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseQuantity(Integer useQuantity) {
        this.useQuantity = useQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(goodsName);
        dest.writeString(image);
        dest.writeValue(points);
        dest.writeString(companyName);
        dest.writeString(remark);
        dest.writeValue(quantity);
        dest.writeString(description);
        dest.writeValue(useQuantity);
        dest.writeValue(type);
        dest.writeString(icon);
    }
}
