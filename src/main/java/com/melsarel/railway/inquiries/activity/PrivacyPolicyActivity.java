package com.melsarel.railway.inquiries.activity;

import android.os.Bundle;

import com.melsarel.railway.inquiries.R;

/**
 * Shows the app's privacy policy text from activity_privacy_policy. No views are bound.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
