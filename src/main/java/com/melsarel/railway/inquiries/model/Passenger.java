package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as PNRStatus parcels a list of these with Passenger.CREATOR.
 */
public class Passenger implements Parcelable {

    private String booking_status;
    private String current_status;
    /**
     * A number that may be missing; it stays null then and is shown as "null".
     */
    private Integer coach_position;

    public Passenger() {
    }

    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    public String getBooking_status() {
        return booking_status;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public Integer getCoach_position() {
        return coach_position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.booking_status);
        dest.writeString(this.current_status);
        // writeValue records a null marker, so a null coach_position comes back as null.
        dest.writeValue(this.coach_position);
    }

    protected Passenger(Parcel in) {
        this.booking_status = in.readString();
        this.current_status = in.readString();
        this.coach_position = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
