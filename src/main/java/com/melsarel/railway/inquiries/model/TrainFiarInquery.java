/*
 * Holds a response code, a failure rate, Train, FromStation, Quota and ToStation objects and a
 * Fare list, and moves them through a Parcel. writeToParcel writes the two numbers, then the four
 * nested objects, then the list. CREATOR passes the Parcel to the protected constructor, which
 * reads them in the same order.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainFiarInquery implements Parcelable {

    /**
     * Empty constructor leaves every reference null and both numbers at 0 until the setters fill
     * them.
     */
    public TrainFiarInquery() {
    }

    private int responseCode;
    private double failureRate;
    private Train train;
    private FromStation from;
    private Quota quota;
    private ToStation to;
    /**
     * When null, writeTypedList writes only a marker, and createTypedArrayList returns null rather
     * than an empty list.
     */
    private List<Fare> fare = null;

    public static final Creator<TrainFiarInquery> CREATOR = new Creator<TrainFiarInquery>() {
        @Override
        public TrainFiarInquery createFromParcel(Parcel source) {
            return new TrainFiarInquery(source);
        }

        @Override
        public TrainFiarInquery[] newArray(int size) {
            return new TrainFiarInquery[size];
        }
    };

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public double getFailureRate() {
        return failureRate;
    }

    public void setFailureRate(double failureRate) {
        this.failureRate = failureRate;
    }

    public Train getTrain() {
        return train;
    }

    public void setTrain(Train train) {
        this.train = train;
    }

    public FromStation getFrom() {
        return from;
    }

    public void setFrom(FromStation from) {
        this.from = from;
    }

    public Quota getQuota() {
        return quota;
    }

    public void setQuota(Quota quota) {
        this.quota = quota;
    }

    public ToStation getTo() {
        return to;
    }

    public void setTo(ToStation to) {
        this.to = to;
    }

    public List<Fare> getFare() {
        return fare;
    }

    public void setFare(List<Fare> fare) {
        this.fare = fare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.responseCode);
        dest.writeDouble(this.failureRate);
        dest.writeParcelable(this.train, flags);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.quota, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeTypedList(this.fare);
    }

    protected TrainFiarInquery(Parcel in) {
        this.responseCode = in.readInt();
        this.failureRate = in.readDouble();
        // Each nested read uses that type's own class loader to resolve the class name stored by
        // writeParcelable. A null field comes back as null.
        this.train = in.readParcelable(Train.class.getClassLoader());
        this.from = in.readParcelable(FromStation.class.getClassLoader());
        this.quota = in.readParcelable(Quota.class.getClassLoader());
        this.to = in.readParcelable(ToStation.class.getClassLoader());
        // Fare.CREATOR builds each list element, so every Fare's own write and read must stay in
        // step for the list to decode.
        this.fare = in.createTypedArrayList(Fare.CREATOR);
    }
}
