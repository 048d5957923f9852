package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable, as Train parcels a list of these with Day.CREATOR. runs is "Y" or "N".
 */
public class Day implements Parcelable {

    /**
     * The JSON key is "code"; the field keeps the name of its getter getDayCode, so Gson maps the
     * key here by this annotation.
     */
    @SerializedName("code")
    private String dayCode;
    private String runs;

    public Day() {
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel source) {
            return new Day(source);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    public String getDayCode() {
        return dayCode;
    }

    public String getRuns() {
        return runs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dayCode);
        dest.writeString(this.runs);
    }

    protected Day(Parcel in) {
        this.dayCode = in.readString();
        this.runs = in.readString();
    }
}
