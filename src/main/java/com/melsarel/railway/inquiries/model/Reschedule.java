/*
 * Holds the response code and trains of a rescheduled-trains answer, with no Parcel support.
 */
package com.melsarel.railway.inquiries.model;

import java.util.List;

/**
 * Answer of the rescheduled call.
 */
public class Reschedule {

    private int responseCode;
    private List<Train> trains;

    public int getResponseCode() {
        return responseCode;
    }

    public List<Train> getTrains() {
        return trains;
    }
}
