package com.melsarel.railway.inquiries.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable, as SeatAvailability and Train parcel it. Inside this package the name shadows
 * java.lang.Class. available is "Y" or "N".
 */
public class Class implements Parcelable {

    /**
     * The JSON key is "code"; the field keeps the name of its getter getClassCode, so Gson maps the
     * key here by this annotation.
     */
    @SerializedName("code")
    private String classCode;
    private String available;

    public Class() {
    }

    public static final Creator<Class> CREATOR = new Creator<Class>() {
        @Override
        public Class createFromParcel(Parcel source) {
            return new Class(source);
        }

        @Override
        public Class[] newArray(int size) {
            return new Class[size];
        }
    };

    public String getClassCode() {
        return classCode;
    }

    public String getAvailable() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classCode);
        dest.writeString(this.available);
    }

    protected Class(Parcel in) {
        this.classCode = in.readString();
        this.available = in.readString();
    }
}
