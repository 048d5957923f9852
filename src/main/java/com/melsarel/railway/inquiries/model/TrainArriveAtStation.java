package com.melsarel.railway.inquiries.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the arrivals call.
 */
public class TrainArriveAtStation {

    private int responseCode;
    /**
     * The JSON key is "trains" while the getter is getTrain, so Gson maps the key here by
     * this annotation.
     */
    @SerializedName("trains")
    private List<Train> train;

    public int getResponseCode() {
        return responseCode;
    }

    public List<Train> getTrain() {
        return train;
    }
}
