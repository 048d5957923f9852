package com.melsarel.railway.inquiries.model;

/**
 * A station row of the local station_data table. Filled through the setters by
 * SqlLiteDbHelper.
 */
public class SatationDetailModel {

    /**
     * The row id as text. Set when the row is read; no caller reads it back.
     */
    private String id;
    private String stationCode;
    private String stationName;

    public void setId(String id) {
        this.id = id;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
