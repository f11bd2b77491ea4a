/*
 * Holds a list of static evaluation names, joins them into one display string, and carries them
 * across Android Parcel boundaries. getDesc returns an empty string when the list is null.
 * getStaticEvaluates creates and stores an empty list on first access, so callers can add to the
 * returned list directly.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StaticEvaluateConfig implements Parcelable {
    /**
     * 静态评估
     */
    List<String> staticEvaluates;

    public StaticEvaluateConfig() {

    }

    /**
     * 获取静态评估的描述
     */
    public String getDesc() {
        StringBuilder builder = new StringBuilder();
        // Reads the field directly rather than through getStaticEvaluates, so asking for the
        // description never allocates the list.
        if (staticEvaluates == null) {
            return "";
        }
        // The separator goes only between entries: ["a","b","c"] gives a、b、c, a single entry gives
        // just that entry, and an empty list gives "".
        for (int i = 0; i < staticEvaluates.size(); i++) {
            String name = staticEvaluates.get(i);
            builder.append(name);
            if (i != staticEvaluates.size() - 1)
                builder.append("、");
        }
        return builder.toString();
    }

    public List<String> getStaticEvaluates() {
        if (staticEvaluates == null) {
            // The new list is stored in the field, so items added to the returned list stay in
            // this object.
            staticEvaluates = new ArrayList<>();
        }
        return staticEvaluates;
    }

    public void setStaticEvaluates(List<String> staticEvaluates) {
        this.staticEvaluates = staticEvaluates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createStringArrayList in the Parcel
        // constructor turns it back into null.
        dest.writeStringList(this.staticEvaluates);
    }

    protected StaticEvaluateConfig(Parcel in) {
        this.staticEvaluates = in.createStringArrayList();
    }

    public static final Parcelable.Creator<StaticEvaluateConfig> CREATOR = new Parcelable.Creator<StaticEvaluateConfig>() {
        @Override
        public StaticEvaluateConfig createFromParcel(Parcel source) {
            return new StaticEvaluateConfig(source);
        }

        @Override
        public StaticEvaluateConfig[] newArray(int size) {
            return new StaticEvaluateConfig[size];
        }
    };
}
