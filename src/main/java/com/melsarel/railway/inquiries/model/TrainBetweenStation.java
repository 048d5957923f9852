package com.melsarel.railway.inquiries.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the between call.
 */
public class TrainBetweenStation {

    private int response_code;
    /**
     * The JSON key is "trains" while the getter is getTrain, so Gson maps the key here by
     * this annotation.
     */
    @SerializedName("trains")
    private List<Train> train;

    public int getResponse_code() {
        return response_code;
    }

    public List<Train> getTrain() {
        return train;
    }
}
