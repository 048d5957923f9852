/*
 * Holds a response of scalar fields, FromStation and ToStation objects, a Class object, an
 * Availability list and a Quota, and passes it through a Parcel. writeToParcel and the protected
 * constructor behind CREATOR walk the fields in one shared order. Nested values are written
 * through their own Parcelable code. The primitive fields are exposed through boxed getters and
 * setters.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatAvailability implements Parcelable {

    private int response_code;
    private String train_number;
    private String train_name;
    private double failureRate;
    private boolean error;
    private FromStation from;
    /**
     * Class resolves to this package's Class type, not java.lang.Class. Same-package types shadow
     * java.lang, and writeParcelable below requires a Parcelable. The JSON key "class" is a Java
     * keyword, so the annotation maps it to _class.
     */
    @SerializedName("class")
    private Class _class;
    private ToStation to;

    public SeatAvailability() {
    }

    /**
     * Declared after the constructor but still part of the parcel layout. Its slot in
     * writeToParcel, not its place in the class body, decides where it sits in the Parcel.
     */
    private List<Availability> availability = null;
    private Quota quota;

    public static final Creator<SeatAvailability> CREATOR = new Creator<SeatAvailability>() {
        @Override
        public SeatAvailability createFromParcel(Parcel source) {
            return new SeatAvailability(source);
        }

        @Override
        public SeatAvailability[] newArray(int size) {
            return new SeatAvailability[size];
        }
    };

    /**
     * Autoboxes the int, so it never returns null. When the JSON had no response_code, the value
     * is 0.
     */
    public Integer getResponse_code() {
        return response_code;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     * setFailureRate and setError behave the same way.
     */
    public void setResponse_code(Integer response_code) {
        this.response_code = response_code;
    }

    public String getTrain_number() {
        return train_number;
    }

    public void setTrain_number(String train_number) {
        this.train_number = train_number;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public Double getFailureRate() {
        return failureRate;
    }

    public void setFailureRate(Double failureRate) {
        this.failureRate = failureRate;
    }

    /**
     * Boxes the primitive flag, so a missing JSON value reads as false rather than null.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public FromStation getFrom() {
        return from;
    }

    public void setFrom(FromStation from) {
        this.from = from;
    }

    public Class getClass_() {
        return _class;
    }

    public void setClass_(Class _class) {
        this._class = _class;
    }

    public ToStation getTo() {
        return to;
    }

    public void setTo(ToStation to) {
        this.to = to;
    }

    public List<Availability> getAvailability() {
        return availability;
    }

    public void setAvailability(List<Availability> availability) {
        this.availability = availability;
    }

    public Quota getQuota() {
        return quota;
    }

    public void setQuota(Quota quota) {
        this.quota = quota;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.response_code);
        dest.writeString(this.train_number);
        dest.writeString(this.train_name);
        dest.writeDouble(this.failureRate);
        dest.writeByte(this.error ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this._class, flags);
        dest.writeParcelable(this.to, flags);
        // The availability list sits between to and quota. Moving it means moving
        // createTypedArrayList in the constructor to the same slot. A null list round-trips as
        // null.
        dest.writeTypedList(this.availability);
        dest.writeParcelable(this.quota, flags);
    }

    protected SeatAvailability(Parcel in) {
        this.response_code = in.readInt();
        this.train_number = in.readString();
        this.train_name = in.readString();
        this.failureRate = in.readDouble();
        this.error = in.readByte() != 0;
        this.from = in.readParcelable(FromStation.class.getClassLoader());
        this._class = in.readParcelable(Class.class.getClassLoader());
        this.to = in.readParcelable(ToStation.class.getClassLoader());
        this.availability = in.createTypedArrayList(Availability.CREATOR);
        this.quota = in.readParcelable(Quota.class.getClassLoader());
    }
}
