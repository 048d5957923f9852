package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as PNRStatus parcels it. No caller reads any of its values, so it holds no fields
 * and parcels as nothing beyond the class name PNRStatus writes.
 */
public class ReservationUpto implements Parcelable {

    public ReservationUpto() {
    }

    public static final Creator<ReservationUpto> CREATOR = new Creator<ReservationUpto>() {
        @Override
        public ReservationUpto createFromParcel(Parcel source) {
            return new ReservationUpto(source);
        }

        @Override
        public ReservationUpto[] newArray(int size) {
            return new ReservationUpto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ReservationUpto(Parcel in) {
    }
}
