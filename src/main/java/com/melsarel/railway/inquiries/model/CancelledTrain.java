package com.melsarel.railway.inquiries.model;

import java.util.List;

/**
 * Answer of the cancelled call. Each train entry holds source, dest and the train itself under
 * "train".
 */
public class CancelledTrain {

    private int responseCode;
    private LastUpdated last_updated;
    private List<Train> trains;

    public int getResponseCode() {
        return responseCode;
    }

    public LastUpdated getLast_updated() {
        return last_updated;
    }

    public List<Train> getTrains() {
        return trains;
    }
}
