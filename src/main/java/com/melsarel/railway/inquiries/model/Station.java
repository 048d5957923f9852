package com.melsarel.railway.inquiries.model;

/**
 * A station given as code and name, as returned by LiveTrainStatusData.Route.getStation_().
 */
public class Station {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
