package com.melsarel.railway.inquiries.model;

/**
 * A stop in the answer of the route call. Halt and distance are numbers.
 */
public class Route {

    private String code;
    private String fullname;
    private String scharr;
    private String schdep;
    private int halt;
    private int distance;

    public String getCode() {
        return code;
    }

    public String getFullname() {
        return fullname;
    }

    public String getScharr() {
        return scharr;
    }

    public String getSchdep() {
        return schdep;
    }

    public int getHalt() {
        return halt;
    }

    public int getDistance() {
        return distance;
    }
}
