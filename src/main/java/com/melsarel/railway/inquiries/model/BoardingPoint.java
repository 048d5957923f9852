/*
 * Holds a station code and name and carries them through a Parcel; writeToParcel and the Parcel
 * constructor must keep code before name.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as PNRStatus parcels it. The boarding station given as code and name.
 */
public class BoardingPoint implements Parcelable {

    private String code;
    private String name;

    public BoardingPoint() {
    }

    /**
     * Found by the exact name CREATOR when Android unparcels this type.
     */
    public static final Creator<BoardingPoint> CREATOR = new Creator<BoardingPoint>() {
        @Override
        public BoardingPoint createFromParcel(Parcel source) {
            return new BoardingPoint(source);
        }

        @Override
        public BoardingPoint[] newArray(int size) {
            return new BoardingPoint[size];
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
        // Null strings are written with a null marker and read back as null, so a missing name
        // survives the round trip.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected BoardingPoint(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }
}
