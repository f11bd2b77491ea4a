/*
 * Holds one entry of a selectable list of tests: image and title resource ids, a type number, and
 * whether the entry is selected and finished. It is Parcelable. The two booleans are written as
 * single bytes, and any non-zero byte is read back as true.
 */
package com.tortelin.trainer.assistant.domain.test;

import android.os.Parcel;
import android.os.Parcelable;

//测试项目选择工具
public class SelectTestItem implements Parcelable
{
    int     imgResId;
    int     titleResId;
    boolean isSelect;
    int     type;
    boolean isFinish;

    /**
     * isFinish is not a constructor argument and stays false until setFinish is called. There is
     * no public no-argument constructor, so every instance starts from these four values or from a
     * parcel.
     */
    public SelectTestItem(int imgResId, int titleResId, boolean isSelect, int type)
    {
        this.imgResId = imgResId;
        this.titleResId = titleResId;
        this.isSelect = isSelect;
        this.type = type;
    }

    public int getImgResId()
    {
        return imgResId;
    }

    public int getTitleResId()
    {
        return titleResId;
    }

    public int getType()
    {
        return type;
    }

    public void setImgResId(int imgResId)
    {
        this.imgResId = imgResId;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    public void setTitleResId(int titleResId)
    {
        this.titleResId = titleResId;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean isFinish()
    {
        return isFinish;
    }

    public void setFinish(boolean finish)
    {
        isFinish = finish;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.imgResId);
        dest.writeInt(this.titleResId);
        // Each flag takes one byte, 1 or 0, at its place in the order. The Parcel constructor
        // reads bytes at the same two positions, so the int and byte order here must match it
        // exactly.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
    }

    protected SelectTestItem(Parcel in)
    {
        this.imgResId = in.readInt();
        this.titleResId = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.type = in.readInt();
        this.isFinish = in.readByte() != 0;
    }

    public static final Creator<SelectTestItem> CREATOR = new Creator<SelectTestItem>()
    {
        @Override
        public SelectTestItem createFromParcel(Parcel source)
        {
            return new SelectTestItem(source);
        }

        @Override
        public SelectTestItem[] newArray(int size)
        {
            return new SelectTestItem[size];
        }
    };
}
