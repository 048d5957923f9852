package com.melsarel.railway.inquiries.utils;

/**
 * This class contains several common static constraints that can be reused in application.
 */

public class Constant {

    // screen resolution of device.
    public static int SCREEN_WIDTH ;
    /**
     * Holds 0 until assigned, and any class can overwrite it.
     */
    public static int SCREEN_HEIGHT;

    // Google API key.
    public final static String Key = "YOUR_GOOGLE_API_KEY";
}
