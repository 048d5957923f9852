/*
 * Holds one station entry of a train's running state as plain fields, filled through setters, and
 * moves it between Android components as a Parcel. writeToParcel flattens the fourteen fields in a
 * fixed order. CREATOR hands the Parcel to the protected constructor, which reads them back in
 * that same order.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentStation implements Parcelable {
    private String station;
    private boolean hasArrived;
    private String actdep;
    private String scharrDate;
    private String status;
    private String schdep;
    private int no;
    private String actarrDate;
    private int distance;
    private boolean hasDeparted;
    private int day;
    private int latemin;
    private String scharr;
    private String actarr;

    /**
     * Parcelable requires this public static CREATOR field, which Android looks up by name when
     * unmarshalling. Renaming it or making it non-static breaks reads such as readParcelable or
     * createTypedArrayList for this type.
     */
    public static final Creator<CurrentStation> CREATOR = new Creator<CurrentStation>() {
        @Override
        public CurrentStation createFromParcel(Parcel source) {
            return new CurrentStation(source);
        }

        @Override
        public CurrentStation[] newArray(int size) {
            return new CurrentStation[size];
        }
    };

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public boolean getHasArrived() {
        return hasArrived;
    }

    public void setHasArrived(boolean hasArrived) {
        this.hasArrived = hasArrived;
    }

    public String getActdep() {
        return actdep;
    }

    public void setActdep(String actdep) {
        this.actdep = actdep;
    }

    public String getScharrDate() {
        return scharrDate;
    }

    public void setScharrDate(String scharrDate) {
        this.scharrDate = scharrDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSchdep() {
        return schdep;
    }

    public void setSchdep(String schdep) {
        this.schdep = schdep;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getActarrDate() {
        return actarrDate;
    }

    public void setActarrDate(String actarrDate) {
        this.actarrDate = actarrDate;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean getHasDeparted() {
        return hasDeparted;
    }

    public void setHasDeparted(boolean hasDeparted) {
        this.hasDeparted = hasDeparted;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getLatemin() {
        return latemin;
    }

    public void setLatemin(int latemin) {
        this.latemin = latemin;
    }

    public String getScharr() {
        return scharr;
    }

    public void setScharr(String scharr) {
        this.scharr = scharr;
    }

    public String getActarr() {
        return actarr;
    }

    public void setActarr(String actarr) {
        this.actarr = actarr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.station);
        // The flag goes out as a single byte, 1 for true and 0 for false, and takes one slot in
        // the shared order.
        dest.writeByte(this.hasArrived ? (byte) 1 : (byte) 0);
        dest.writeString(this.actdep);
        dest.writeString(this.scharrDate);
        dest.writeString(this.status);
        dest.writeString(this.schdep);
        dest.writeInt(this.no);
        dest.writeString(this.actarrDate);
        dest.writeInt(this.distance);
        dest.writeByte(this.hasDeparted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.day);
        dest.writeInt(this.latemin);
        dest.writeString(this.scharr);
        dest.writeString(this.actarr);
    }

    /**
     * Empty constructor for code that builds an instance and fills it through the setters. Every
     * String starts null, every int at 0 and every boolean at false.
     */
    public CurrentStation() {
    }

    /**
     * Reads in the exact sequence writeToParcel wrote. Reading one value out of turn shifts every
     * later one: swapping the reads for no and distance would swap their numbers, and a readInt
     * where a String was written misreads the bytes.
     */
    protected CurrentStation(Parcel in) {
        this.station = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written above restores the original flag.
        this.hasArrived = in.readByte() != 0;
        this.actdep = in.readString();
        this.scharrDate = in.readString();
        this.status = in.readString();
        this.schdep = in.readString();
        this.no = in.readInt();
        this.actarrDate = in.readString();
        this.distance = in.readInt();
        this.hasDeparted = in.readByte() != 0;
        this.day = in.readInt();
        this.latemin = in.readInt();
        this.scharr = in.readString();
        this.actarr = in.readString();
    }
}
