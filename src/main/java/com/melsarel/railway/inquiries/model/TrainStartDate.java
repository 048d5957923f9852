package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as PNRStatus parcels it. No caller reads any of its values, so it holds no fields
 * and parcels as nothing beyond the class name PNRStatus writes.
 */
public class TrainStartDate implements Parcelable {

    public TrainStartDate() {
    }

    public static final Creator<TrainStartDate> CREATOR = new Creator<TrainStartDate>() {
        @Override
        public TrainStartDate createFromParcel(Parcel source) {
            return new TrainStartDate(source);
        }

        @Override
        public TrainStartDate[] newArray(int size) {
            return new TrainStartDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected TrainStartDate(Parcel in) {
    }
}
