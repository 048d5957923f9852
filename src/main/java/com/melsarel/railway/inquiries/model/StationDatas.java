package com.melsarel.railway.inquiries.model;

/**
 * One entry per row returned by SqlLiteDbHelper.getListState, filled through the setters. No
 * caller reads the values back.
 */
public class StationDatas {

    private String id;
    private String code;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
