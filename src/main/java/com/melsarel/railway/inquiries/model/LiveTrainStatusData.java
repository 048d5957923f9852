package com.melsarel.railway.inquiries.model;

import java.util.List;

/**
 * Answer of the live call. error is text, empty when there is none.
 */
public class LiveTrainStatusData {

    private int response_code;
    private String error;
    /**
     * Elements are the nested LiveTrainStatusData.Route, not the top-level Route.
     */
    private List<Route> route;

    public int getResponse_code() {
        return response_code;
    }

    public String getError() {
        return error;
    }

    public List<Route> getRoute() {
        return route;
    }

    /**
     * A stop in the live status answer. Not the top-level Route of the route call.
     */
    public static class Route {

        private Station station_;
        private String scharr;
        private String schdep;
        private String actarr;
        private String actdep;
        private boolean has_arrived;
        /**
         * Shown in the "departed" column.
         */
        private boolean has_departed;
        private String status;

        public Station getStation_() {
            return station_;
        }

        public String getScharr() {
            return scharr;
        }

        public String getSchdep() {
            return schdep;
        }

        public String getActarr() {
            return actarr;
        }

        public String getActdep() {
            return actdep;
        }

        public boolean getHas_arrived() {
            return has_arrived;
        }

        public boolean getHas_departed() {
            return has_departed;
        }

        public String getStatus() {
            return status;
        }
    }
}
