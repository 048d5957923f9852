/*
 * Holds a response made of ten scalar fields, five nested Parcelable objects and a list of
 * Passenger entries, and passes it between Android components as a Parcel. writeToParcel writes
 * the scalars first, then the nested objects, then the list. The protected constructor, reached
 * through CREATOR, reads them back in the same order. Nested objects go through their own
 * Parcelable code, so each of those types must keep its own write and read in step too.
 */
package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PNRStatus implements Parcelable {

    /**
     * Field names carry underscores because Gson by default matches each JSON key to the field
     * name exactly. Renaming a field stops it from being filled from JSON.
     */
    private int response_code;
    private boolean error;
    private String train_name;
    private String train_num;
    private String pnr;
    private double failureRate;
    private String doj;
    private String chartPrepared;
    /**
     * The JSON key class is a Java keyword, so the annotation binds it to _class. The accessors
     * are getClass_ and setClass_ because getClass is already a final method on Object.
     */
    @SerializedName("class")
    private String _class;
    private int totalPassengers;
    private TrainStartDate trainStartDate;
    private FromStation from_station;
    private BoardingPoint boarding_point;
    private ToStation to_station;
    private ReservationUpto reservationUpto;
    /**
     * Stays null when deserialization supplies no passengers array. writeTypedList and
     * createTypedArrayList carry that null through a Parcel as null, not as an empty list.
     */
    private List<Passenger> passengers = null;

    /**
     * No-argument constructor that Gson can call before setting fields reflectively. Fields absent
     * from the JSON keep their defaults, such as 0 or null.
     */
    public PNRStatus() {
    }

    public static final Creator<PNRStatus> CREATOR = new Creator<PNRStatus>() {
        @Override
        public PNRStatus createFromParcel(Parcel source) {
            return new PNRStatus(source);
        }

        @Override
        public PNRStatus[] newArray(int size) {
            return new PNRStatus[size];
        }
    };

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getTrain_num() {
        return train_num;
    }

    public void setTrain_num(String train_num) {
        this.train_num = train_num;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public double getFailureRate() {
        return failureRate;
    }

    public void setFailureRate(double failureRate) {
        this.failureRate = failureRate;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public String getChartPrepared() {
        return chartPrepared;
    }

    public void setChartPrepared(String chartPrepared) {
        this.chartPrepared = chartPrepared;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public void setTotalPassengers(int totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

    public TrainStartDate getTrainStartDate() {
        return trainStartDate;
    }

    public void setTrainStartDate(TrainStartDate trainStartDate) {
        this.trainStartDate = trainStartDate;
    }

    public FromStation getFrom_station() {
        return from_station;
    }

    public void setFrom_station(FromStation from_station) {
        this.from_station = from_station;
    }

    public BoardingPoint getBoarding_point() {
        return boarding_point;
    }

    public void setBoarding_point(BoardingPoint boarding_point) {
        this.boarding_point = boarding_point;
    }

    public ToStation getTo_station() {
        return to_station;
    }

    public void setTo_station(ToStation to_station) {
        this.to_station = to_station;
    }

    public ReservationUpto getReservationUpto() {
        return reservationUpto;
    }

    public void setReservationUpto(ReservationUpto reservationUpto) {
        this.reservationUpto = reservationUpto;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.response_code);
        dest.writeByte(this.error ? (byte) 1 : (byte) 0);
        dest.writeString(this.train_name);
        dest.writeString(this.train_num);
        dest.writeString(this.pnr);
        dest.writeDouble(this.failureRate);
        dest.writeString(this.doj);
        dest.writeString(this.chartPrepared);
        dest.writeString(this._class);
        dest.writeInt(this.totalPassengers);
        // writeParcelable records the nested object's class name ahead of its contents, or a null
        // marker when the field is null. It forwards flags so the nested type sees the same write
        // context.
        dest.writeParcelable(this.trainStartDate, flags);
        dest.writeParcelable(this.from_station, flags);
        dest.writeParcelable(this.boarding_point, flags);
        dest.writeParcelable(this.to_station, flags);
        dest.writeParcelable(this.reservationUpto, flags);
        // Writes the element count and then each Passenger through its own writeToParcel.
        // createTypedArrayList at the end of the constructor rebuilds them with Passenger.CREATOR.
        dest.writeTypedList(this.passengers);
    }

    protected PNRStatus(Parcel in) {
        this.response_code = in.readInt();
        this.error = in.readByte() != 0;
        this.train_name = in.readString();
        this.train_num = in.readString();
        this.pnr = in.readString();
        this.failureRate = in.readDouble();
        this.doj = in.readString();
        this.chartPrepared = in.readString();
        this._class = in.readString();
        this.totalPassengers = in.readInt();
        // Each readParcelable gets the nested type's class loader, so the class name stored by
        // writeParcelable resolves to that type and its CREATOR. A null written earlier comes back
        // as null.
        this.trainStartDate = in.readParcelable(TrainStartDate.class.getClassLoader());
        this.from_station = in.readParcelable(FromStation.class.getClassLoader());
        this.boarding_point = in.readParcelable(BoardingPoint.class.getClassLoader());
        this.to_station = in.readParcelable(ToStation.class.getClassLoader());
        this.reservationUpto = in.readParcelable(ReservationUpto.class.getClassLoader());
        this.passengers = in.createTypedArrayList(Passenger.CREATOR);
    }
}
