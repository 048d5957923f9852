/*
 * Holds a quota code and name and carries them through a Parcel, writing and reading code then
 * name.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as SeatAvailability and TrainFiarInquery parcel it.
 */
public class Quota implements Parcelable {

    private String code;
    private String name;

    public Quota() {
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the object.
     */
    public static final Creator<Quota> CREATOR = new Creator<Quota>() {
        @Override
        public Quota createFromParcel(Parcel source) {
            return new Quota(source);
        }

        @Override
        public Quota[] newArray(int size) {
            return new Quota[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Called only by CREATOR.
     */
    protected Quota(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }
}
