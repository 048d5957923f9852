package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as TrainFiarInquery parcels a list of these with Fare.CREATOR. One class and
 * its fare; the fare is kept as text because it is shown as is.
 */
public class Fare implements Parcelable {

    private String code;
    private String name;
    private String fare;

    public Fare() {
    }

    public static final Creator<Fare> CREATOR = new Creator<Fare>() {
        @Override
        public Fare createFromParcel(Parcel source) {
            return new Fare(source);
        }

        @Override
        public Fare[] newArray(int size) {
            return new Fare[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFare() {
        return fare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.fare);
    }

    protected Fare(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.fare = in.readString();
    }
}
