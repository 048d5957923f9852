/*
 * Shows the more-apps layout; onCreate only sets the content view and adds no behavior.
 */
package com.melsarel.railway.inquiries.activity;

import android.os.Bundle;

import com.melsarel.railway.inquiries.R;

public class MoreAppsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
    }

}
