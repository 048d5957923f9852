/*
 * Carries the route call's status code and its list of stops; both getters just return the stored
 * fields.
 */
package com.melsarel.railway.inquiries.model;

import java.util.List;

/**
 * Answer of the route call.
 */
public class TrainRoute {

    private int response_code;
    private List<Route> route;

    public int getResponse_code() {
        return response_code;
    }

    public List<Route> getRoute() {
        return route;
    }
}
