/*
 * Looks up railway station codes from a station name. Typing in the edit field filters the station
 * list loaded from SQLite into "CODE - Name" suggestions by case-insensitive prefix, and tapping a
 * suggestion fills the field. The search image reduces the text to one lowercase query word,
 * checks it, and sends it to the API. The response replaces the stations shown in rvData, while an
 * empty or failed answer shows a message and a refresh icon that repeats the last query. A banner
 * ad loads on start, and an interstitial ad is kept loaded and shown on Back when ready.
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
import com.melsarel.railway.inquiries.model.StationNameToCode;
import com.melsarel.railway.inquiries.model.Stations;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NameToCodeActivity extends BaseActivity {
    @Bind(R.id.trainlive_et_trainno)
    CustomEditText trainliveEtTrainno;
    @Bind(R.id.trainlive_img_search)
    ImageView trainliveImgSearch;
    @Bind(R.id.trainlive_rel_layout_trainno)
    RelativeLayout trainliveRelLayoutTrainno;
    @Bind(R.id.rvData)
    RecyclerView rvData;
    @Bind(R.id.content_name_to_code)
    RelativeLayout contentNameToCode;
    @Bind(R.id.rvStationSuggetion)
    RecyclerView rvStationSuggetion;
    @Bind(R.id.tvmessage)
    CustomTextView tvmessage;
    @Bind(R.id.ivRefresh)
    ImageView ivRefresh;
    /**
     * Set from the field on each search, then reduced to the query word; refresh resends the last
     * reduced value.
     */
    String result;

    /**
     * Backs rvData; each successful answer clears and refills it.
     */
    ArrayList<Stations> stationsArrayList;
    /**
     * This helper is built during field setup; onCreate assigns a fresh one before it is used.
     */
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(NameToCodeActivity.this);
    /**
     * All stations from the local database, assigned in onCreate; until then the filter finds
     * nothing.
     */
    ArrayList<SatationDetailModel> stringArrayList = new ArrayList<>();
    /**
     * Suggestion strings shared with the suggestion adapter; it is cleared and refilled in place,
     * and onItemClick reads it by the adapter's position.
     */
    ArrayList<String> stationList = new ArrayList<>();
    AdView adView;
    InterstitialAd mInterstitialAd;
    RelativeLayout rlAds;

    private RecyclerView.Adapter rvStationListAdapter;
    private RecyclerView.Adapter rvSuggetionStationListAdapter;
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;

    private RecyclerView.LayoutManager rvStationListLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_to_code);
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(NameToCodeActivity.this);
        stationsArrayList = new ArrayList<>();
        rvStationListLayoutManager = new LinearLayoutManager(NameToCodeActivity.this);
        rvData.setLayoutManager(rvStationListLayoutManager);
        // The adapter is created over the same list that apicallFinction refills, so a notify is
        // enough to redraw.
        rvStationListAdapter = new StationListRecyclerViewAdpter(stationsArrayList, NameToCodeActivity.this);
        rvData.setAdapter(rvStationListAdapter);

        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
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
        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(NameToCodeActivity.this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        // Loading a new interstitial when one closes keeps an ad ready for the next Back press.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // First interstitial load; later ones come from onAdClosed.
        requestNewInterstitial();

        // The watcher uses rvSuggetionStationListAdapter, which is assigned further down in
        // onCreate before any typing can happen.
        trainliveEtTrainno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The suggestions are rebuilt from scratch on every change, including deletions.
                stationList.clear();
                // Empty text hides the list, yet the loop below still runs; with length 0 every
                // code prefix equals "", so all stations are added to the hidden list.
                if (s.length() > 0) {
                    rvStationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvStationSuggetion.setVisibility(View.GONE);
                }
                // Each station is added at most once, with a code prefix checked first, then a
                // name prefix. For input "nd", code "NDLS" matches; for input "abcde", a
                // four-letter code is too short, so only the name is tested.
                for (SatationDetailModel s1 : stringArrayList) {
                    // The length checks keep substring from running past the end of a short code
                    // or name.
                    if (s1.getStationCode().length() >= s.length()) {
                        if (s1.getStationCode().substring(0, s.length()).equalsIgnoreCase(s.toString())) {
                            stationList.add(s1.getStationCode() + " - " + s1.getStationName());
                        } else if (s1.getStationName().length() >= s.length() && s1.getStationName().substring(0, s.length()).equalsIgnoreCase(s.toString())) {
                            stationList.add(s1.getStationCode() + " - " + s1.getStationName());
                        }
                    } else {
                        if (s1.getStationName().length() >= s.length()) {
                            if (s1.getStationName().substring(0, s.length()).equalsIgnoreCase(s.toString())) {
                                stationList.add(s1.getStationCode() + " - " + s1.getStationName());
                            }
                        }
                    }
                }
                rvSuggetionStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loaded after the watcher is registered but before the user can type.
        stringArrayList = dbHelper.getStationDetail();
        rvSuggetionListLayoutManager = new LinearLayoutManager(NameToCodeActivity.this);
        rvStationSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        // The anonymous subclass supplies the click action for a suggestion row.
        rvSuggetionStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, NameToCodeActivity.this) {
            @Override
            public void onItemClick(int position) {
                // setText fires onTextChanged again, which rebuilds stationList and makes the list
                // visible. The item is read before that rebuild, and the list is hidden only
                // afterwards so it stays hidden.
                trainliveEtTrainno.setText(stationList.get(position));
                rvStationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(NameToCodeActivity.this);
            }
        };
        rvStationSuggetion.setAdapter(rvSuggetionStationListAdapter);
    }


    /**
     * Sends the current result as the query and handles the answer asynchronously on the main
     * thread.
     */
    private void apicallFinction() {
        IndianRailwayAPIService responseAPI = BaseApplication.retrofit.create(IndianRailwayAPIService.class);
        Call<StationNameToCode> GetNameToCode = responseAPI.GetNameToCode(result, "YOUR_RAILWAY_API_KEY");
        GetNameToCode.enqueue(new retrofit2.Callback<StationNameToCode>() {
            @Override
            public void onResponse(Call<StationNameToCode> call, Response<StationNameToCode> response) {
                // The dialog opened by the search or refresh click is closed first on every
                // answer.
                Utils.dialogProgressDismiss();
                // Each answer replaces the earlier stations. A null body or an empty list shows
                // the message and refresh icon instead.
                stationsArrayList.clear();
                if (response.body() != null && response.body().getStations().size() > 0) {
                    for (Stations stations : response.body().getStations()) {
                        stationsArrayList.add(stations);
                    }
                } else {
                    tvmessage.setVisibility(View.VISIBLE);
                    ivRefresh.setVisibility(View.VISIBLE);
                }
                rvStationListAdapter.notifyDataSetChanged();
            }

            // On failure the previously shown stations stay in the list; only the message and
            // refresh icon appear.
            @Override
            public void onFailure(Call<StationNameToCode> call, Throwable t) {
                tvmessage.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.VISIBLE);
                Utils.dialogProgressDismiss();
            }
        });
    }


    /**
     * Runs on the raw field text before it is reduced, so it only rejects empty input.
     */
    private boolean validation() {
        boolean valuecheck = true;
        if (result.length() < 1) {
            trainliveEtTrainno.setError("Please Enter Station Name");
            valuecheck = false;
        }
        return valuecheck;
    }

    @OnClick({R.id.trainlive_img_search, R.id.ivRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trainlive_img_search:
                // The suggestions are hidden before the search so they do not cover the results.
                rvStationSuggetion.setVisibility(View.GONE);
                result = trainliveEtTrainno.getText().toString();
                Utils.hideKeyboard(NameToCodeActivity.this);
                // Without a network a dialog is shown, and neither validation nor a request
                // happens.
                if (Utils.isNetworkAvailable(NameToCodeActivity.this)) {
                    if (validation()) {
                        // "XYZ - Alpha Beta" gives "alpha", the first word of the name. Text
                        // without the " - " separator, such as "Alpha Beta", is lowercased whole
                        // to "alpha beta".
                        if (result.split(" - ").length > 1) {
                            // With a trailing separator such as "XYZ - ", split drops the empty
                            // last part, so the else branch gives "xyz".
                            result = (result.split(" - ")[1].split(" ")[0]).toLowerCase();
                        } else {
                            result = (result.split(" - ")[0]).toLowerCase();
                        }
                        // The message and icon are hidden before the request; the callback shows
                        // them again if needed.
                        ivRefresh.setVisibility(View.GONE);
                        tvmessage.setVisibility(View.GONE);
                        Utils.dialogOpenforProgress(NameToCodeActivity.this);
                        apicallFinction();
                    }
                } else {
                    Utils.displayNetoworkDialog(NameToCodeActivity.this);
                }
                break;
            // Refresh skips the network check and validation and reuses the last reduced result.
            case R.id.ivRefresh:
                Utils.dialogOpenforProgress(NameToCodeActivity.this);
                apicallFinction();
                ivRefresh.setVisibility(View.GONE);
                tvmessage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial shows only if it has finished loading; the activity then closes through
        // super.onBackPressed either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Called once in onCreate and again each time the interstitial closes, so mInterstitialAd must
     * already exist.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }
}
