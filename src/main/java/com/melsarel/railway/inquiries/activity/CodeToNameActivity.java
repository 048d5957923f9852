/*
 * Looks up station details by station code or name. A list of stations read from the local SQLite
 * helper drives type-ahead suggestions: each keystroke rebuilds "CODE - Name" entries, and picking
 * one fills the input. The search icon takes the code part, lowercases it and sends it through
 * Retrofit with a progress dialog open. The returned stations replace stationsArrayList, which
 * rvData's adapter displays. Failures reveal a message and a refresh icon that resends the last
 * query, and interstitial handling matches the other screens.
 */
package com.melsarel.railway.inquiries.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melsarel.railway.inquiries.BaseApplication;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.StationListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.adpter.SuggetionStationListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.custom.CustomEditText;
import com.melsarel.railway.inquiries.custom.CustomTextView;
import com.melsarel.railway.inquiries.model.SatationDetailModel;
import com.melsarel.railway.inquiries.model.StationCodeToName;
import com.melsarel.railway.inquiries.model.Stations;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeToNameActivity extends BaseActivity {


    @Bind(R.id.trainlive_et_trainno)
    CustomEditText trainliveEtTrainno;
    @Bind(R.id.rvStationSuggetion)
    RecyclerView rvStationSuggetion;
    @Bind(R.id.tvmessage)
    CustomTextView tvmessage;
    @Bind(R.id.ivRefresh)
    ImageView ivRefresh;
    @Bind(R.id.trainlive_img_search)
    ImageView trainliveImgSearch;
    @Bind(R.id.trainlive_rel_layout_trainno)
    RelativeLayout trainliveRelLayoutTrainno;
    @Bind(R.id.rvData)
    RecyclerView rvData;
    /**
     * The query sent to the API. The search click sets it, validation and apicallFinction read it,
     * and the refresh icon resends whatever value it last held.
     */
    String result;
    /**
     * The same instance is given to rvData's adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<Stations> stationsArrayList;

    /**
     * onCreate assigns a fresh helper before any station details are read.
     */
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
    /**
     * Holds every station from the database once onCreate replaces it. The text watcher reads this
     * field at call time.
     */
    ArrayList<SatationDetailModel> stringArrayList = new ArrayList<SatationDetailModel>();
    private RecyclerView.Adapter rvStationListAdapter, rvSuggetionStationListAdapter;
    private RecyclerView.LayoutManager rvStationListLayoutManager, rvSuggetionListLayoutManager;
    /**
     * The suggestion strings, shared by instance with the suggestion adapter and rebuilt on each
     * keystroke.
     */
    ArrayList<String> stationList = new ArrayList<String>();

    AdView adView;
    RelativeLayout rlAds;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_to_name);
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(this);
        stationsArrayList = new ArrayList<Stations>();

        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        // Load ads into Banner AdMobView
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                rlAds.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // rvData shows the API results. Its adapter is bound to stationsArrayList, which the
        // callback refills.
        rvStationListLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(rvStationListLayoutManager);
        rvStationListAdapter = new StationListRecyclerViewAdpter(stationsArrayList, this);
        rvData.setAdapter(rvStationListAdapter);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();

        // The watcher is registered before the station list is loaded. This is harmless, because
        // onTextChanged reads stringArrayList only when the user types.
        trainliveEtTrainno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The list is cleared, then rebuilt from scratch, so stale matches never linger.
                // With empty input every station matches a zero-length prefix, but the list is
                // hidden.
                stationList.clear();
                if (charSequence.length() > 0) {
                    rvStationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvStationSuggetion.setVisibility(View.GONE);
                }

                // Suggest stations whose code or name starts with the typed text
                for (SatationDetailModel s : stringArrayList) {

                    // The length check keeps substring from throwing when the query is longer than
                    // the code; in that case only the name is tested. For example, "ab" against
                    // code "ABC" matches on the code, while "abcd" can only match a name such as
                    // "Abcdville". Comparison ignores case.
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) || (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else {
                        if (s.getStationName().length() >= charSequence.length() && (s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    }
                }
                // A full data-set notification is needed because the whole list was replaced.
                rvSuggetionStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Loads every station detail for the suggestions. The helper's query behaviour is not
        // shown here.
        stringArrayList = dbHelper.getStationDetail();
        rvSuggetionListLayoutManager = new LinearLayoutManager(this);
        rvStationSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        // An anonymous subclass supplies the item-click action. setText fires onTextChanged, which
        // shows the suggestion list again, so hiding it afterwards is what keeps it closed.
        rvSuggetionStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                trainliveEtTrainno.setText(stationList.get(position));
                rvStationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(CodeToNameActivity.this);
            }
        };
        rvStationSuggetion.setAdapter(rvSuggetionStationListAdapter);

    }

    /**
     * Sends the current result to the code-to-name endpoint and shows the returned stations, or
     * the message and refresh icon on failure.
     */
    private void apicallFinction() {

        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        Call<StationCodeToName> GetCodeToName = responseAPI.GetCodeToName(result, "YOUR_API_KEY");
        GetCodeToName.enqueue(new Callback<StationCodeToName>() {

            @Override
            public void onResponse(Call<StationCodeToName> call, Response<StationCodeToName> response) {
                Utils.dialogProgressDismiss();
                // Clearing at the start of every response means a new search replaces the old
                // rows. Because the notify below always runs, an error response also empties the
                // view.
                stationsArrayList.clear();

                // The message and refresh icon appear when the body is missing or its code is not
                // 200. A 200 with zero stations leaves the list empty and shows no message.
                if (response.body() != null && response.body().getResponse_code() == 200) {
                    if (response.body().getStations().size() > 0) {
                        for (Stations stations : response.body().getStations()) {
                            stationsArrayList.add(stations);
                        }
                    }
                } else {
                    tvmessage.setVisibility(View.VISIBLE);
                    ivRefresh.setVisibility(View.VISIBLE);
                }

                rvStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<StationCodeToName> call, Throwable t) {
                // On failure the list is left as it was, so earlier results stay on screen behind
                // the message.
                tvmessage.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.VISIBLE);
                Utils.dialogProgressDismiss();
            }
        });
    }


    /**
     * Accepts any non-empty text. It runs on the raw input before the " - " split, and setError
     * marks the field when the input is empty.
     */
    private boolean validation() {
        boolean valid = true;
        if (result.length() < 1) {
            trainliveEtTrainno.setError("Please Enter Station Code");
            valid = false;
        }
        return valid;
    }

    /**
     * The id of the clicked view, passed through from the binder, selects between a new search and
     * a retry.
     */
    @OnClick({R.id.trainlive_img_search, R.id.ivRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trainlive_img_search:
                Utils.hideKeyboard(CodeToNameActivity.this);
                if (Utils.isNetworkAvailable(CodeToNameActivity.this)) {
                    // The raw text is stored first, so validation checks what the user typed.
                    result = trainliveEtTrainno.getText().toString();
                    if (validation()) {
                        // Keeps only the code from a suggestion, so "NDLS - New Delhi" becomes
                        // "ndls". Text without the separator is only lowercased.
                        result=result.split(" - ")[0].toLowerCase();
                        ivRefresh.setVisibility(View.GONE);
                        tvmessage.setVisibility(View.GONE);
                        Utils.dialogOpenforProgress(CodeToNameActivity.this);
                        apicallFinction();
                    }
                } else {
                    Utils.displayNetoworkDialog(CodeToNameActivity.this);
                }
                break;
            // A retry resends the previous result without reading the input again, so edits made
            // since the last search are ignored.
            case R.id.ivRefresh:
                Utils.dialogOpenforProgress(CodeToNameActivity.this);
                apicallFinction();
                ivRefresh.setVisibility(View.GONE);
                tvmessage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the interstitial only if one has loaded, then always lets the default back handling
     * run.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Marks the emulator as a test device. The ad loads asynchronously, and onBackPressed checks
     * isLoaded before showing it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
