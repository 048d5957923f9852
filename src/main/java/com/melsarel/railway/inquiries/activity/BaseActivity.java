package com.melsarel.railway.inquiries.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common parent of the app's screens. It adds nothing to AppCompatActivity and is never started
 * itself.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
