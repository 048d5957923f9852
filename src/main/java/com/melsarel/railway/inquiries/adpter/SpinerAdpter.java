package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter over a string array. The row layout's root must be a TextView; it is used for
 * both the closed spinner and its drop-down list.
 */
public class SpinerAdpter extends ArrayAdapter<String> {

    private final int resource;
    private final Activity activity;

    public SpinerAdpter(Context context, int resource, String[] items, Activity activity) {
        super(context, resource, items);
        this.resource = resource;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    private View rowView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : activity.getLayoutInflater().inflate(resource, parent, false));
        row.setText(getItem(position));
        return row;
    }
}
