/*
 * Shows today's live running status of one train as a list of route stops. onCreate binds the
 * views, loads a banner ad and reads the train number from the intent extra. It then fills the
 * header from the local SQLite record, opens a progress dialog, starts the request and attaches a
 * RecyclerView adapter built over routeArrayList. The Retrofit callback closes the dialog and
 * either appends the returned routes to that shared list or shows a message label with a refresh
 * icon. onClick either repeats the request or opens the route screen for the same train and closes
 * this one.
 */
package com.melsarel.railway.inquiries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.melsarel.railway.inquiries.adpter.LiveRouteListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.LiveTrainStatusData;
import com.melsarel.railway.inquiries.model.TrainDatas;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class LiveStatusDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btnRoute)
    Button btnRoute;
    @Bind(R.id.tvTrainInfo)
    TextView tvTrainInfo;
    @Bind(R.id.rvLiveStatusList)
    RecyclerView rvLiveStatusList;
    @Bind(R.id.display_lbl_nodata)
    TextView displayLblNodata;
    @Bind(R.id.livestatus_main_layout)
    RelativeLayout livestatusMainLayout;
    @Bind(R.id.content_live_status_detail)
    RelativeLayout contentLiveStatusDetail;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;
    /**
     * Built over routeArrayList, so routes the callback adds appear once notifyDataSetChanged
     * runs.
     */
    private RecyclerView.Adapter rvTrainListAdpter;
    private RecyclerView.LayoutManager trainListLayoutManager;
    /**
     * Filled only by onResponse; routes are appended here and never removed.
     */
    ArrayList<LiveTrainStatusData.Route> routeArrayList;
    /**
     * Holds only the part of the extra before " - ", and is reused for the request, the header
     * lookup and the route screen.
     */
    String trainNumber;
    AdView adView;
    /**
     * Container of the banner; it is made visible only after an ad has loaded, in onAdLoaded.
     */
    RelativeLayout rlAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_status_detail);
        ButterKnife.bind(this);
        // The ad views are not part of the ButterKnife binding, so they are looked up directly.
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
        routeArrayList = new ArrayList<>();
        // An extra such as "12345 - Name" gives "12345"; text without the " - " separator is kept
        // whole.
        trainNumber = (getIntent().getStringExtra("trainNumber").split(" - ")[0]);
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(LiveStatusDetailActivity.this);
        TrainDatas trainDatas = dbHelper.GetTrainDetailFromNumber(trainNumber);
        // The header comes from the local database record for this number, not from the live
        // response.
        tvTrainInfo.setText(trainDatas.getTrainNumber() + " - " + trainDatas.getTrainName());
        // The dialog stays open until onResponse or onFailure calls dialogProgressDismiss.
        Utils.dialogOpenforProgress(LiveStatusDetailActivity.this);
        // The callback arrives after onCreate returns, since Retrofit on Android delivers it on
        // the main thread, so the adapter created below exists when it runs.
        apicallFinction();
        trainListLayoutManager = new LinearLayoutManager(LiveStatusDetailActivity.this);
        rvLiveStatusList.setLayoutManager(trainListLayoutManager);
        rvTrainListAdpter = new LiveRouteListRecyclerViewAdpter(routeArrayList, LiveStatusDetailActivity.this);
        rvLiveStatusList.setAdapter(rvTrainListAdpter);
    }

    /**
     * Sends today's date, formatted as an eight-digit year, month and day string, with the train
     * number, and handles the answer asynchronously.
     */
    private void apicallFinction() {
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits Western whatever the device language is.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String Time = df.format(calendar.getTime());
        IndianRailwayAPIService responseAPI = BaseApplication.retrofit.create(IndianRailwayAPIService.class);
        Call<LiveTrainStatusData> GetTrainLiveStatus = responseAPI.GetTrainLiveStatus(Time, trainNumber, "YOUR_RAILWAY_API_KEY");
        GetTrainLiveStatus.enqueue(new retrofit2.Callback<LiveTrainStatusData>() {
            @Override
            public void onResponse(Call<LiveTrainStatusData> call, Response<LiveTrainStatusData> response) {
                Log.e("success", "success");
                Utils.dialogProgressDismiss();
                // A null body shows the connectivity message; a body splits on its own
                // response_code below.
                if (response.body() != null) {
                    // This is the response_code field inside the body, separate from the HTTP
                    // status.
                    if (response.body().getResponse_code() == 200) {
                        // The size check only skips an empty loop; an empty route list falls
                        // through to the notify call with nothing shown.
                        if (response.body().getRoute().size() > 0) {
                            for (LiveTrainStatusData.Route route : response.body().getRoute()) {
                                routeArrayList.add(route);
                            }
                        }
                    } else {
                        // A non-200 code shows the server's error text when there is one, and the
                        // generic connectivity message when it is empty.
                        if (!response.body().getError().equals("")) {
                            displayLblNodata.setVisibility(View.VISIBLE);
                            displayLblNodata.setText(response.body().getError());
                            displayfareListImgRefresh.setVisibility(View.VISIBLE);
                        } else {
                            displayLblNodata.setVisibility(View.VISIBLE);
                            displayfareListImgRefresh.setVisibility(View.VISIBLE);
                            displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                        }
                    }
                } else {
                    // An HTTP error status gives no body.
                    displayLblNodata.setVisibility(View.VISIBLE);
                    displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                }
                // This runs for every response. A 200 with no routes leaves the list unchanged and
                // shows no message.
                rvTrainListAdpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<LiveTrainStatusData> call, Throwable t) {
                // A failed call, such as no network or an unreadable body, shows the same message
                // and refresh icon as a null body.
                Log.e("tosta", "tosat");
                Utils.dialogProgressDismiss();
                displayLblNodata.setVisibility(View.VISIBLE);
                displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                displayfareListImgRefresh.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.displayfare_list_img_refresh, R.id.btnRoute})
    public void onClick(View view) {
        // Both bound views call this method; the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.displayfare_list_img_refresh:
                // The label and icon are hidden right after the request starts; the callback can
                // show them again.
                Utils.dialogOpenforProgress(LiveStatusDetailActivity.this);
                apicallFinction();
                displayLblNodata.setVisibility(View.GONE);
                displayfareListImgRefresh.setVisibility(View.GONE);
                break;
            case R.id.btnRoute:
                Intent intent=new Intent(LiveStatusDetailActivity.this,RouteDetailActivity.class);
                // Passes the already parsed number, without the name part.
                intent.putExtra("trainNumber",trainNumber);
                startActivity(intent);
                // Finishing removes this screen, so Back from the route screen does not return
                // here.
                finish();
                break;
        }
    }
}
