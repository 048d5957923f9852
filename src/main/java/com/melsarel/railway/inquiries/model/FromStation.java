/*
 * Holds a station code and name and carries them through a Parcel; the Parcel constructor reads
 * back exactly what writeToParcel writes, field for field.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as PNRStatus, SeatAvailability, TrainFiarInquery and Train parcel it. A
 * station given as code and name.
 */
public class FromStation implements Parcelable {

    private String code;
    private String name;

    public FromStation() {
    }

    /**
     * Must keep the exact name CREATOR, which Android reads reflectively when unparcelling.
     */
    public static final Creator<FromStation> CREATOR = new Creator<FromStation>() {
        @Override
        public FromStation createFromParcel(Parcel source) {
            return new FromStation(source);
        }

        @Override
        public FromStation[] newArray(int size) {
            return new FromStation[size];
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code goes first; swapping this with the next line without changing the constructor would
        // swap code and name on read.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected FromStation(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }
}
