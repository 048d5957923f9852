package com.melsarel.railway.inquiries.model;

/**
 * One entry per row returned by SqlLiteDbHelper.getListState. No caller reads or sets any
 * value, so it holds none.
 */
public class StationDatas {
}
