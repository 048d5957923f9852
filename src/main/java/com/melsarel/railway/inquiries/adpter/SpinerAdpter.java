package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over a string array. The row layout's root must be a TextView; it is used for
 * both the closed spinner and its drop-down list.
 */
public class SpinerAdpter extends ArrayAdapter<String> {

    public SpinerAdpter(Context context, int resource, String[] items, Activity activity) {
        super(context, resource, items);
    }
}
