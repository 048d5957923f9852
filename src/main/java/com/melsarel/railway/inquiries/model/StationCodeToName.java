/*
 * Holds a code-to-name answer's response code and station list; the getters return the fields
 * unchanged.
 */
package com.melsarel.railway.inquiries.model;

import java.util.List;

/**
 * Answer of the code_to_name call.
 */
public class StationCodeToName {

    private int response_code;
    private List<Stations> stations;

    public int getResponse_code() {
        return response_code;
    }

    public List<Stations> getStations() {
        return stations;
    }
}
