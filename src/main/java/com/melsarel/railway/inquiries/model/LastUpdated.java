package com.melsarel.railway.inquiries.model;

/**
 * When the cancelled-trains list was last updated, as returned by
 * CancelledTrain.getLast_updated().
 */
public class LastUpdated {

    private String time;
    private String date;

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }
}
