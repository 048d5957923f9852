package com.melsarel.railway.inquiries.model;

/**
 * A station in the code-to-name and name-to-code answers.
 */
public class Stations {

    private String code;
    private String fullname;
    private String state;

    public String getCode() {
        return code;
    }

    public String getFullname() {
        return fullname;
    }

    public String getState() {
        return state;
    }
}
