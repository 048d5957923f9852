/*
 * Keeps a date and its status as two strings and carries them through a Parcel, where
 * writeToParcel and the Parcel constructor must use the same order.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as SeatAvailability parcels a list of these with Availability.CREATOR.
 */
public class Availability implements Parcelable {

    private String date;
    private String status;

    public Availability() {
    }

    /**
     * Android looks this field up by the exact name CREATOR when rebuilding the object.
     */
    public static final Creator<Availability> CREATOR = new Creator<Availability>() {
        @Override
        public Availability createFromParcel(Parcel source) {
            return new Availability(source);
        }

        @Override
        public Availability[] newArray(int size) {
            return new Availability[size];
        }
    };

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as date then status, the order the Parcel constructor reads; a null string comes
        // back null.
        dest.writeString(this.date);
        dest.writeString(this.status);
    }

    protected Availability(Parcel in) {
        this.date = in.readString();
        this.status = in.readString();
    }
}
