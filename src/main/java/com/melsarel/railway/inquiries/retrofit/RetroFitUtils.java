/*
 * Holds the API base URL, whose trailing slash lets relative endpoint paths resolve beneath it,
 * two 60 timeout values and three key names.
 */
package com.melsarel.railway.inquiries.retrofit;

public interface RetroFitUtils
{

    String API_BASE_URL = "https://api.railwayapi.com/";

    public static final int API_REQUEST_TIME_OUT = 60;
    public static final int API_READ_TIME_OUT = 60;
    public static final String DEVICE_ID = "deviceId";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String SRC = "src";

}
