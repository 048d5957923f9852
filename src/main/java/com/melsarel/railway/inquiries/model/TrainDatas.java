/*
 * Plain data holder: each of the nine String fields has a getter that returns exactly what its
 * setter last stored, with no parsing or checks, so a field reads null until it is set.
 */
package com.melsarel.railway.inquiries.model;

/**
 * A train row of the local train_data table: number, name and one "1"/"0" flag per weekday.
 * Filled through the setters by SqlLiteDbHelper.
 */
public class TrainDatas {

    private String trainNumber;
    private String trainName;
    /**
     * The seven day fields run from Sunday to Saturday, and each keeps the String it is given, so
     * testing whether the train runs on a day means comparing text, not reading a boolean.
     */
    private String sunday;
    private String monday;
    private String tuesday;
    private String wednesday;
    /**
     * thursDay and firday keep these spellings in their accessors too, so getThursDay and
     * getFirday are the names to call.
     */
    private String thursDay;
    private String firday;
    private String saturday;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursDay() {
        return thursDay;
    }

    public void setThursDay(String thursDay) {
        this.thursDay = thursDay;
    }

    public String getFirday() {
        return firday;
    }

    public void setFirday(String firday) {
        this.firday = firday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }
}
