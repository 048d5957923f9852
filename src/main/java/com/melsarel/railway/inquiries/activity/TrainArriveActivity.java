/*
 * Lets the user pick a station, helped by type-ahead suggestions from a local SQLite table, and an
 * hour window, then opens TrainArriveDetailActivity with both. The text watcher filters
 * stringArrayList into stationList, which the suggestion adapter displays. Tapping a suggestion
 * fills the field with "CODE - name". Search checks the network, requires non-empty text, and
 * sends the field text and selected hour as extras. An interstitial ad is requested at start and
 * again each time one closes.
 */
package com.melsarel.railway.inquiries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.SpinerAdpter;
import com.melsarel.railway.inquiries.adpter.SuggetionStationListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.SatationDetailModel;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

public class TrainArriveActivity extends BaseActivity {

    @Bind(R.id.fromStation_textinput)
    TextInputLayout fromStationTextinput;
    @Bind(R.id.rvStationSuggetion)
    RecyclerView rvStationSuggetion;
    @Bind(R.id.spHours)
    Spinner spHours;
    @Bind(R.id.content_train_arrive)
    RelativeLayout contentTrainArrive;
    @Bind(R.id.btnSearch)
    TextView btnSearch;
    String[] hours;
    String Result, hour;
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
    /**
     * stringArrayList holds every station from the database. stationList holds the filtered "CODE
     * - name" strings and is the same instance the adapter shows, so it is cleared and refilled in
     * place.
     */
    ArrayList<SatationDetailModel> stringArrayList = new ArrayList<>();
    ArrayList<String> stationList = new ArrayList<>();
    InterstitialAd mInterstitialAd;
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;
    private RecyclerView.Adapter rvSuggetionStationListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_arrive);
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(TrainArriveActivity.this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        // Loads a fresh ad after each close so another is ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        hours = getResources().getStringArray(R.array.hours_array);
        spHours.setAdapter(new SpinerAdpter(TrainArriveActivity.this, R.layout.spinner_row, hours, this));
        spHours.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // hour stays null until the spinner reports a selection. A spinner reports its
                // initial position once laid out, so this normally becomes hours[0].
                hour = hours[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fromStationTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on every change. Empty text hides the list, and each station also passes
                // the prefix test, so an empty field yields every station.
                stationList.clear();
                if (s.length() > 0) {
                    rvStationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvStationSuggetion.setVisibility(View.GONE);
                }
                // Suggest stations whose code or name starts with the typed text
                for (SatationDetailModel s1 : stringArrayList) {
                    // Both length checks keep substring within the string. Example: typing "nd"
                    // matches code "NDLS" case-insensitively. If the code is shorter than the
                    // typed text, only the name is tested.
                    if (s1.getStationCode().length() >= s.length()) {
                        if (s1.getStationCode().substring(0, s.length()).equalsIgnoreCase(s.toString()) || (s1.getStationName().length() >= s.length() && s1.getStationName().substring(0, s.length()).equalsIgnoreCase(s.toString())))
                            stationList.add(s1.getStationCode() + " - " + s1.getStationName());
                    } else if (s1.getStationName().length() >= s.length()) {

                        if (s1.getStationName().substring(0, s.length()).equalsIgnoreCase(s.toString()))
                            stationList.add(s1.getStationCode() + " - " + s1.getStationName());

                    }


                }
                rvSuggetionStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watcher reads this field when it runs, so it sees the list assigned here even though
        // it was registered earlier.
        stringArrayList = dbHelper.getStationDetail();
        rvSuggetionListLayoutManager = new LinearLayoutManager(TrainArriveActivity.this);
        rvStationSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        rvSuggetionStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, TrainArriveActivity.this) {
            @Override
            public void onItemClick(int position) {
                // setText fires the text watcher, which rebuilds the suggestions and makes the
                // list visible. Hiding it afterward keeps it closed.
                fromStationTextinput.getEditText().setText(stationList.get(position));
                rvStationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(TrainArriveActivity.this);
            }
        };
        rvStationSuggetion.setAdapter(rvSuggetionStationListAdapter);

    }

    @OnClick(R.id.btnSearch)
    public void onClick() {
        // Holds the whole field text, e.g. "NDLS - New Delhi" after a suggestion is picked, and is
        // sent unchanged as "code".
        Result = fromStationTextinput.getEditText().getText().toString();
        Utils.hideKeyboard(TrainArriveActivity.this);
        // The network is checked first, so when offline the dialog appears even if the field is
        // empty.
        if (Utils.isNetworkAvailable(this)) {
            if (validation()) {
                sendIntentToArriveDetailActivity();
            }
        } else {
            Utils.displayNetoworkDialog(this);
        }

    }

    private void sendIntentToArriveDetailActivity() {
        Intent i = new Intent(this, TrainArriveDetailActivity.class);
        i.putExtra("code", Result);
        i.putExtra("hours", hour);
        startActivity(i);
    }

    private boolean validation() {
        boolean valid = true;
        // Only emptiness is rejected. Any non-empty text, including spaces, passes.
        if (Result.length() < 1) {
            fromStationTextinput.setError("Please Enter Your Station code");
            valid = false;
        }
        return valid;

    }

    /**
     * Marks the emulator as a test device so it receives test ads.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);

    }
}
