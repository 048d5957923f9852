/*
 * Shared string constants: JSON keys for user, device and request fields, a success-flag key, the
 * application/json media type and a search query prefix.
 */
package com.melsarel.railway.inquiries.retrofit;

public interface IAPIConstants {
    public static final String USER_ID = "id";
    public static final String REQUEST_DATA = "request_data";
    public static final String API_SUCCESS = "success";
    public static final String ACCESS_TOKEN = "token";
    public static final String APP_VERSION = "app_version";
    public static final String ACCESS_KEY = "access_key";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String BIRTH_DATE = "birth_date";
    public static final String PASSWORD = "password";
    public static final String FILE = "file";
    public static final String AVAILABILITY_STATUS = "availability_status";

    public static final String API_DATA_CONTENT = "application/json";
    public static final String REQUEST = "request";
    /**
     * The equals sign is part of the constant, so callers append only the value, e.g. SEARCHSTRING
     * + "del" gives "searchString=del".
     */
    public static final String SEARCHSTRING = "searchString=";

}
