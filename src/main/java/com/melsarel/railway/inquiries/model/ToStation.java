/*
 * Holds a station code and name and carries them through a Parcel, in the order code then name on
 * both sides.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as PNRStatus, SeatAvailability, TrainFiarInquery and Train parcel it. A
 * station given as code and name.
 */
public class ToStation implements Parcelable {

    private String code;
    private String name;

    public ToStation() {
    }

    /**
     * Android rebuilds the object through this field, found by the exact name CREATOR.
     */
    public static final Creator<ToStation> CREATOR = new Creator<ToStation>() {
        @Override
        public ToStation createFromParcel(Parcel source) {
            return new ToStation(source);
        }

        @Override
        public ToStation[] newArray(int size) {
            return new ToStation[size];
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
        // Zero, as no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null code or name is written as a null marker and read back as null.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected ToStation(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }
}
