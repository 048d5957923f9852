/*
 * Lists the trains rescheduled for the current day. onCreate sets up a banner ad and an
 * interstitial that reloads itself after each close, then sends a request dated today when the
 * network is up, or shows a network dialog when it is not. The callback appends the returned
 * trains to the list held by the adapter, or shows the message and refresh image on a non-200
 * code, a null body or a failure. onClick repeats the request when online, and a back press shows
 * the interstitial if it has loaded before leaving.
 */
package com.melsarel.railway.inquiries.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.melsarel.railway.inquiries.adpter.RescheduleTrainListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.custom.CustomTextView;
import com.melsarel.railway.inquiries.model.Reschedule;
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

public class RescheduleActivity extends BaseActivity {
    @Bind(R.id.rvData)
    RecyclerView rvData;
    @Bind(R.id.tvmessage)
    CustomTextView tvmessage;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;
    private RecyclerView.Adapter rvRecheduleTrainListAdapter;
    private RecyclerView.LayoutManager rvRecheduleTrainListLayoutManager;
    /**
     * Shared by reference with the adapter, so the callback's additions appear after
     * notifyDataSetChanged without passing a new list.
     */
    ArrayList<Train> rescheduledTrainArrayList;
    InterstitialAd mInterstitialAd;
    AdView adView;
    RelativeLayout rlAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule);
        ButterKnife.bind(this);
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
        rescheduledTrainArrayList = new ArrayList<Train>();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading the next ad as soon as one closes means a later back press has one
                // ready.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        Utils.hideKeyboard(this);
        // Offline, no request goes out and the list stays empty; only the network dialog appears,
        // and the message and refresh image stay hidden.
        if (Utils.isNetworkAvailable(this)) {
            Utils.dialogOpenforProgress(this);
            // Runs before the adapter is attached; the callback comes later on the main thread,
            // after onCreate has set it.
            apicallFinction();
        } else {
            Utils.displayNetoworkDialog(this);
        }
        rvRecheduleTrainListLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(rvRecheduleTrainListLayoutManager);
        rvRecheduleTrainListAdapter = new RescheduleTrainListRecyclerViewAdpter(rescheduledTrainArrayList, this);
        rvData.setAdapter(rvRecheduleTrainListAdapter);
    }


    private void apicallFinction() {
        Calendar c = Calendar.getInstance();
        // The date is sent as zero-padded day, zero-padded month and four-digit year joined by
        // hyphens, and Locale.US keeps the digits in ASCII whatever the device locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String Time = df.format(c.getTime());
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        final Call<Reschedule> getRescheduleTrain = responseAPI.GetRescheduleTrain(Time, "YOUR_API_KEY");
        getRescheduleTrain.enqueue(new Callback<Reschedule>() {
            @Override
            public void onResponse(Call<Reschedule> call, Response<Reschedule> response) {
                Utils.dialogProgressDismiss();
                // A 200 code with an empty train list changes nothing: the message and refresh
                // image stay as they were and the adapter is not notified.
                if (response.body() != null && response.body().getResponseCode() == 200) {
                    if (response.body().getTrains().size() != 0) {
                        tvmessage.setVisibility(View.GONE);
                        // Trains are appended without clearing, so any entries already in the list
                        // remain.
                        for (Train p : response.body().getTrains()) {
                            rescheduledTrainArrayList.add(p);
                        }
                        rvRecheduleTrainListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The message text is not set here; it shows whatever text the layout gives
                    // it.
                    tvmessage.setVisibility(View.VISIBLE);
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Reschedule> call, Throwable t) {
                Utils.dialogProgressDismiss();
                tvmessage.setVisibility(View.VISIBLE);
                displayfareListImgRefresh.setVisibility(View.VISIBLE);

            }
        });
    }

    @OnClick(R.id.displayfare_list_img_refresh)
    public void onClick() {
        if (Utils.isNetworkAvailable(this)) {
            Utils.dialogOpenforProgress(this);
            // The views are hidden right after enqueuing, but the callback arrives later on the
            // main thread, so they are hidden before any result can show them again.
            apicallFinction();
            // Hidden only when a request goes out; offline they stay, so the user can retry.
            displayfareListImgRefresh.setVisibility(View.GONE);
            tvmessage.setVisibility(View.GONE);
        } else {
            Utils.displayNetoworkDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // show is called, and the back press then proceeds at once without waiting for the ad to
        // close; if no ad has loaded, the activity simply goes back.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Each request marks the emulator as a test device before loading into the same interstitial
     * instance.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
