/*
 * Shows the trains cancelled on the current date. onCreate sets up a banner and an interstitial
 * ad, then, when a network is available, starts the Retrofit request and opens a progress dialog.
 * The callback appends the returned trains into cancelledTrainArrayList, which the RecyclerView
 * adapter reads directly, and shows the last-updated time. Failures reveal a message and a refresh
 * icon whose click repeats the same request. The interstitial reloads after every close and is
 * shown, if ready, on back press.
 */
package com.melsarel.railway.inquiries.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melsarel.railway.inquiries.BaseApplication;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.CancelTrainListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.custom.CustomTextView;
import com.melsarel.railway.inquiries.model.CancelledTrain;
import com.melsarel.railway.inquiries.model.Train;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelledActivity extends BaseActivity {


    @Bind(R.id.rvData)
    RecyclerView rvData;
    /**
     * The adapter holds this same list instance and the callback appends into it, so reassigning
     * the field would leave the adapter showing a stale list.
     */
    ArrayList<Train> cancelledTrainArrayList;
    private RecyclerView.Adapter rvCancelTrainListAdapter;
    private RecyclerView.LayoutManager rvCancelTrainListLayoutManager;
    @Bind(R.id.tvmessage)
    CustomTextView tvmessage;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;
    @Bind(R.id.tvLastUpdatedTime)
    TextView tvLastUpdatedTime;
    /**
     * These views are looked up by id rather than bound. rlAds is made visible only once a banner
     * has loaded.
     */
    AdView adView;
    RelativeLayout rlAds;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelled);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; any earlier, the bound fields would be null.
        ButterKnife.bind(this);

        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        // Load ads into Banner AdMobView
        adView.loadAd(adRequest);

        // Revealing the container only in onAdLoaded keeps an empty ad area from showing when no
        // banner arrives.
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

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        // A new interstitial is requested after each close, so a later back press can show a fresh
        // one.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();

        // The list exists before the request is sent. The adapter is created further down, which
        // is in time because Retrofit delivers the callback on the main thread after onCreate
        // returns.
        cancelledTrainArrayList = new ArrayList<Train>();
        tvmessage.setVisibility(View.GONE);
        Utils.hideKeyboard(CancelledActivity.this);
        if (Utils.isNetworkAvailable(CancelledActivity.this)) {
            apicallFinction();
            Utils.dialogOpenforProgress(CancelledActivity.this);
        } else {
            Utils.displayNetoworkDialog(CancelledActivity.this);
        }

        rvCancelTrainListLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(rvCancelTrainListLayoutManager);
        rvCancelTrainListAdapter = new CancelTrainListRecyclerViewAdpter(cancelledTrainArrayList, this);
        rvData.setAdapter(rvCancelTrainListAdapter);
    }

    /**
     * Requests cancelled trains for today's date and updates the list, message and refresh icon
     * from the outcome.
     */
    private void apicallFinction() {


        Calendar c = Calendar.getInstance();
        // Produces two-digit day, two-digit month and four-digit year joined by hyphens. Locale.US
        // keeps the digits ASCII whatever the device locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String Time = df.format(c.getTime());
        // Builds the service interface from the application's shared Retrofit instance on each
        // call.
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);

        Call<CancelledTrain> GetCalcelledTrain = responseAPI.GetCalcelledTrain(Time, "YOUR_API_KEY");

        GetCalcelledTrain.enqueue(new Callback<CancelledTrain>() {

            @Override
            public void onResponse(Call<CancelledTrain> call, Response<CancelledTrain> response) {

                // Dismissing first closes the progress dialog on every outcome of onResponse.
                Utils.dialogProgressDismiss();
                // The "time , date" line is set whenever a body parsed, even if its own response
                // code is not 200.
                if (response.body() != null) {
                    tvLastUpdatedTime.setText(response.body().getLast_updated().getTime() + " , " + response.body().getLast_updated().getDate());
                }

                // Rows are added only when the HTTP status and the body's responseCode are both
                // 200 and the train list is non-empty. Trains are appended without clearing, so
                // existing rows stay. An empty list changes neither the message nor the icon.
                if (response.code() == 200) {
                    if (response.body().getResponseCode() == 200) {
                        if (response.body().getTrains().size() != 0) {
                            for (Train train : response.body().getTrains()) {
                                cancelledTrainArrayList.add(train);
                            }
                            rvCancelTrainListAdapter.notifyDataSetChanged();
                            tvmessage.setVisibility(View.GONE);

                        }
                    } else {
                        // A body code other than 200 shows the message and the refresh icon for a
                        // retry.
                        tvmessage.setVisibility(View.VISIBLE);
                        displayfareListImgRefresh.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An HTTP error status gets the same message and refresh icon.
                    tvmessage.setVisibility(View.VISIBLE);
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CancelledTrain> call, Throwable t) {
                // A network or parsing failure also closes the dialog and offers the refresh icon.
                Utils.dialogProgressDismiss();
                tvmessage.setVisibility(View.VISIBLE);
                displayfareListImgRefresh.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.displayfare_list_img_refresh)
    public void onClick() {
        // Both views are hidden when the retry goes out; the callback shows them again if the
        // request fails. Offline they stay, so the user can retry later.
        if (Utils.isNetworkAvailable(CancelledActivity.this)) {
            displayfareListImgRefresh.setVisibility(View.GONE);
            tvmessage.setVisibility(View.GONE);
            apicallFinction();
            Utils.dialogOpenforProgress(CancelledActivity.this);
        } else {
            Utils.displayNetoworkDialog(CancelledActivity.this);
        }
    }

    /**
     * Builds a request that treats the emulator as a test device. loadAd works asynchronously, and
     * isLoaded reports when it has finished.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The ad is shown only if one has finished loading. super.onBackPressed still runs in both
     * cases, so back always leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }
}
