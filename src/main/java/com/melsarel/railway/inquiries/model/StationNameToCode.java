package com.melsarel.railway.inquiries.model;

import java.util.List;

/**
 * Answer of the name_to_code call.
 */
public class StationNameToCode {

    private List<Stations> stations;

    public List<Stations> getStations() {
        return stations;
    }
}
