/*
 * Lists the trains arriving at a station within a given number of hours. It reads both from the
 * launching intent, fetches a TrainArriveAtStation result through Retrofit, and appends its trains
 * to the list that backs the RecyclerView adapter. A progress dialog opens before each request and
 * closes in both callbacks. A failed call or a non-200 result shows a message and a refresh image,
 * and tapping that image repeats the request with the same parameters. A banner ad also loads, and
 * its container is shown only once an ad arrives.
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
import com.melsarel.railway.inquiries.BaseApplication;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.TrainArivelListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.Train;
import com.melsarel.railway.inquiries.model.TrainArriveAtStation;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainArriveDetailActivity extends BaseActivity {

    @Bind(R.id.arrivallist_txt_stationinfo)
    TextView arrivallistTxtStationinfo;
    @Bind(R.id.arrivallist_txt_totaltrains)
    TextView arrivallistTxtTotaltrains;
    @Bind(R.id.rvStatinTrainList)
    RecyclerView rvStatinTrainList;
    @Bind(R.id.display_lbl_nodata)
    TextView displayLblNodata;
    @Bind(R.id.arrivallist_main_layout)
    RelativeLayout arrivallistMainLayout;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;
    /**
     * Both values are set once in onCreate and reused by every request, retries included.
     */
    String code,hours;
    private RecyclerView.Adapter rvTrainListAdpter;
    private RecyclerView.LayoutManager trainListLayoutManager;
    /**
     * The adapter is built with this instance, and onResponse adds trains to it before notifying
     * the adapter.
     */
    ArrayList<Train> Arrivelist;
    AdView adView;
    RelativeLayout rlAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_arrive_detail);
        // This must follow setContentView, because the bound views are looked up in the content
        // layout. Until then the fields are null.
        ButterKnife.bind(this);
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // rlAds is made visible here only, so the ad area appears once an ad has actually
                // loaded.
                rlAds.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        // The whole extra is shown as given. For example, "ABC - Main" is displayed unchanged,
        // while code below becomes "abc".
        arrivallistTxtStationinfo.setText(getIntent().getStringExtra("code"));
        // Station code is the part before " - " in the passed text
        code = getIntent().getStringExtra("code").split(" - ")[0].toLowerCase();
        hours = getIntent().getStringExtra("hours");
        Arrivelist = new ArrayList<>();
        Utils.dialogOpenforProgress(this);
        // The request is enqueued before the adapter is created. Retrofit delivers callbacks on
        // Android's main thread after onCreate returns, so rvTrainListAdpter is set by then.
        apicallFinction();
        trainListLayoutManager = new LinearLayoutManager(this);
        rvStatinTrainList.setLayoutManager(trainListLayoutManager);
        rvTrainListAdpter = new TrainArivelListRecyclerViewAdpter(Arrivelist,TrainArriveDetailActivity.this);
        rvStatinTrainList.setAdapter(rvTrainListAdpter);
    }

    /**
     * Creates the service from the application's shared Retrofit instance and enqueues an
     * asynchronous call with code, hours and the key. Results arrive only through the callbacks
     * below.
     */
    private void apicallFinction() {
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        Call<TrainArriveAtStation> GetTrainAtStaion = responseAPI.GetTrainAtStaion(code,hours,"YOUR_API_KEY");
        GetTrainAtStaion.enqueue(new Callback<TrainArriveAtStation>() {
            @Override
            public void onResponse(Call<TrainArriveAtStation> call, retrofit2.Response<TrainArriveAtStation> response) {
                Utils.dialogProgressDismiss();
                // Success needs a non-null body whose response code is 200. Anything else,
                // including an HTTP error with a null body, takes the message branch.
                if (response.body() != null && response.body().getResponseCode() == 200) {
                    // An empty train list adds nothing and shows no message, which leaves the list
                    // blank.
                    if (response.body().getTrain().size() > 0) {
                        for (Train val : response.body().getTrain()) {
                            // Trains are appended to the existing list, and it is not cleared
                            // here.
                            Arrivelist.add(val);

                        }
                    }
                } else {
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                    displayLblNodata.setVisibility(View.VISIBLE);
                    displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");

                }
                // The adapter is notified on both branches, so the list redraws whether or not
                // trains were added.
                rvTrainListAdpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TrainArriveAtStation> call, Throwable t) {
                // Covers transport failures where no response arrived. The list is unchanged, so
                // no adapter notification is needed.
                Utils.dialogProgressDismiss();
                displayfareListImgRefresh.setVisibility(View.VISIBLE);
                displayLblNodata.setVisibility(View.VISIBLE);
                displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
            }
        });
    }
    @OnClick(R.id.displayfare_list_img_refresh)
    public void onClick() {
        // The dialog opens before enqueueing, and each callback dismisses it.
        Utils.dialogOpenforProgress(this);
        apicallFinction();
        // Hidden once a new request starts; the failure paths show them again.
        displayfareListImgRefresh.setVisibility(View.GONE);
        displayLblNodata.setVisibility(View.GONE);
    }
}
