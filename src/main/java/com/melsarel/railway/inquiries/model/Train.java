package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One train as the API answers use it. Parcelable, as TrainFiarInquery parcels it. Each answer
 * fills only its own fields: trains between stations (number, name, days, classes and times),
 * arrivals (name and the four times), rescheduled trains (number, name, from, to), cancelled
 * trains (source, dest and the nested train with number, name, start_time and type) and the fare
 * answer (number, name). The others stay null.
 */
public class Train implements Parcelable {

    private String number;
    private String name;
    private String start_time;
    private String type;
    private String src_departure_time;
    private String dest_arrival_time;
    private String travel_time;
    private String scharr;
    private String schdep;
    private String actarr;
    private String actdep;
    private FromStation from;
    private ToStation to;
    private FromStation source;
    private ToStation dest;
    /**
     * A cancelled-train entry holds the train itself one level down, under the key "train".
     */
    private Train train;
    private List<Day> days = null;
    /**
     * Class is this package's Class type, not java.lang.Class.
     */
    private List<Class> classes = null;

    public Train() {
    }

    public static final Creator<Train> CREATOR = new Creator<Train>() {
        @Override
        public Train createFromParcel(Parcel source) {
            return new Train(source);
        }

        @Override
        public Train[] newArray(int size) {
            return new Train[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getType() {
        return type;
    }

    public String getSrc_departure_time() {
        return src_departure_time;
    }

    public String getDest_arrival_time() {
        return dest_arrival_time;
    }

    public String getTravel_time() {
        return travel_time;
    }

    public String getScharr() {
        return scharr;
    }

    public String getSchdep() {
        return schdep;
    }

    public String getActarr() {
        return actarr;
    }

    public String getActdep() {
        return actdep;
    }

    public FromStation getFrom() {
        return from;
    }

    public ToStation getTo() {
        return to;
    }

    public FromStation getSource() {
        return source;
    }

    public ToStation getDest() {
        return dest;
    }

    public Train getTrain() {
        return train;
    }

    public List<Day> getDays() {
        return days;
    }

    public List<Class> getClasses() {
        return classes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeString(this.start_time);
        dest.writeString(this.type);
        dest.writeString(this.src_departure_time);
        dest.writeString(this.dest_arrival_time);
        dest.writeString(this.travel_time);
        dest.writeString(this.scharr);
        dest.writeString(this.schdep);
        dest.writeString(this.actarr);
        dest.writeString(this.actdep);
        // A null nested object is written as a null marker and read back as null; this also ends
        // the nesting of train inside train.
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.dest, flags);
        dest.writeParcelable(this.train, flags);
        // A null list is written as -1 and restored as null.
        dest.writeTypedList(this.days);
        dest.writeTypedList(this.classes);
    }

    protected Train(Parcel in) {
        this.number = in.readString();
        this.name = in.readString();
        this.start_time = in.readString();
        this.type = in.readString();
        this.src_departure_time = in.readString();
        this.dest_arrival_time = in.readString();
        this.travel_time = in.readString();
        this.scharr = in.readString();
        this.schdep = in.readString();
        this.actarr = in.readString();
        this.actdep = in.readString();
        this.from = in.readParcelable(FromStation.class.getClassLoader());
        this.to = in.readParcelable(ToStation.class.getClassLoader());
        this.source = in.readParcelable(FromStation.class.getClassLoader());
        this.dest = in.readParcelable(ToStation.class.getClassLoader());
        this.train = in.readParcelable(Train.class.getClassLoader());
        this.days = in.createTypedArrayList(Day.CREATOR);
        this.classes = in.createTypedArrayList(Class.CREATOR);
    }
}
