package com.melsarel.railway.inquiries.model;

/**
 * A row of the local history table: a past search. Filled through the setters by
 * SqlLiteDbHelper.
 */
public class HistoryData {

    /**
     * The row id as text, passed back to SqlLiteDbHelper.deleterecord.
     */
    private String id;
    private String from;
    private String to;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
