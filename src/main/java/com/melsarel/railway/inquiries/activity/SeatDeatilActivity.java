/*
 * Shows seat availability for one train, date, class and quota passed in by intent, and lets the
 * user query again by changing the class or quota spinner or by tapping refresh. onCreate reads
 * the extras, keeps only the code before " - ", preselects both spinners, sets up the list and
 * sends the first request. apicallFinction builds a Retrofit call from the current query fields
 * and enqueues it. On code 200 its callback fills the header texts and refills
 * availabilityArrayList; otherwise it shows the message text and refresh icon. The isrefreshed
 * flag, set in both callbacks, decides whether spinner changes send a new request.
 */
package com.melsarel.railway.inquiries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melsarel.railway.inquiries.BaseApplication;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.SeatAvailabilityTrainListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.adpter.SpinerAdpter;
import com.melsarel.railway.inquiries.model.Availability;
import com.melsarel.railway.inquiries.model.SeatAvailability;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SeatDeatilActivity extends BaseActivity {
    @Bind(R.id.tvTrainInfo)
    TextView tvTrainInfo;
    @Bind(R.id.spSeatAvailibility)
    Spinner spSeatAvailibility;
    @Bind(R.id.spQuota)
    Spinner spQuota;
    @Bind(R.id.tvStartStation)
    TextView tvStartStation;
    @Bind(R.id.tvDestStation)
    TextView tvDestStation;
    @Bind(R.id.ivNext)
    ImageView ivNext;
    @Bind(R.id.ivRefresh)
    ImageView ivRefresh;
    @Bind(R.id.tvNoClass)
    TextView tvNoClass;
    /**
     * Current query. The spinner listeners overwrite CLASS and quota, and apicallFinction reads
     * all six at call time, so a request always uses the latest selection.
     */
    String fromStation, ToStation, TrainNumber, Date, CLASS, quota;

    String[] Class;
    String[] Quota;
    /**
     * The same list instance is handed to the adapter. The callback clears and refills it in
     * place, so notifyDataSetChanged is enough to show new rows.
     */
    ArrayList<Availability> availabilityArrayList;
    @Bind(R.id.rvSeatAvailibility)
    RecyclerView rvSeatAvailibility;
    private RecyclerView.LayoutManager rvSeatAvailibilityLayoutManager;
    private RecyclerView.Adapter rvSeatAvailibilityAdapter;
    /**
     * Stays false until the first request's callback runs. A spinner reports its initial selection
     * once it is laid out, so the guarded listeners below do not send a second request while the
     * first is still loading. When the first answer comes before that report, the report re-queries
     * the class and quota asked for, which the spinners start on.
     */
    boolean isrefreshed;
    RelativeLayout rlAds;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_deatil);
        ButterKnife.bind(this);
        // Spinner positions index these arrays. The preselection loops expect each entry to begin
        // with a code followed by " - ".
        Quota = getResources().getStringArray(R.array.quota_array);
        Class = getResources().getStringArray(R.array.class_array);
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);
        // The ad container stays hidden until an ad has loaded.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                rlAds.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
            public void onAdOpened() {
                super.onAdOpened();
            }

        });
        spSeatAvailibility.setAdapter(new SpinerAdpter(SeatDeatilActivity.this, R.layout.spinner_row, Class, this));
        spQuota.setAdapter(new SpinerAdpter(SeatDeatilActivity.this, R.layout.spinner_row, Quota, this));
        Intent intent = getIntent();
        // Every extra read here must be present, or split is called on null and throws. Example:
        // "NDLS - New Delhi" splits to "NDLS" and is lowercased to "ndls".
        fromStation = intent.getStringExtra("fromStation").split(" - ")[0].toLowerCase();
        ToStation = intent.getStringExtra("ToStation").split(" - ")[0].toLowerCase();
        // Only the part before " - " is kept. Unlike the station codes, the train number is not
        // lowercased.
        TrainNumber = intent.getStringExtra("TrainNumber").split(" - ")[0];

        Date = intent.getStringExtra("Date");
        // Example: "SL - Sleeper" gives "SL", which the loop below looks for as the prefix "SL -
        // ".
        CLASS = intent.getStringExtra("CLASS").split(" - ")[0];
        quota=intent.getStringExtra("quota").split(" - ")[0];
        // Each spinner starts on the entry whose code was asked for.
        for (int i = 0; i < Class.length; i++) {
            // There is no break, so if several entries match, the last one wins. If none match,
            // the spinner stays on its first entry.
            if (Class[i].startsWith(CLASS + " - ")) spSeatAvailibility.setSelection(i);
        }
        for (int i = 0; i < Quota.length; i++) {
            if (Quota[i].startsWith(quota + " - ")) spQuota.setSelection(i);
        }
        availabilityArrayList = new ArrayList<>();
        rvSeatAvailibilityLayoutManager = new LinearLayoutManager(SeatDeatilActivity.this);
        rvSeatAvailibility.setLayoutManager(rvSeatAvailibilityLayoutManager);

        rvSeatAvailibilityAdapter = new SeatAvailabilityTrainListRecyclerViewAdpter(availabilityArrayList,SeatDeatilActivity.this);

        rvSeatAvailibility.setAdapter(rvSeatAvailibilityAdapter);
        spQuota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only reload after the first request has finished
                if (isrefreshed) {
                    // Takes the text before the first "-" of the chosen entry as the new quota
                    // code.
                    quota = Quota[position].split("-")[0];
                    Utils.dialogProgressDismiss();
                    Utils.dialogOpenforProgress(SeatDeatilActivity.this);
                    apicallFinction();
                    // Hides the message and refresh icon while the request runs. The callbacks
                    // show them again if it fails.
                    ivRefresh.setVisibility(View.GONE);
                    tvNoClass.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spSeatAvailibility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (isrefreshed) {
                    // Same as the quota listener, but replaces the class code.
                    CLASS = Class[position].split("-")[0];
                    Utils.dialogProgressDismiss();
                    Utils.dialogOpenforProgress(SeatDeatilActivity.this);
                    apicallFinction();
                    ivRefresh.setVisibility(View.GONE);
                    tvNoClass.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The first request runs while isrefreshed is still false, so the spinners' initial
        // selection reports do not start a second one.
        Utils.dialogOpenforProgress(SeatDeatilActivity.this);
        apicallFinction();
    }

    private void apicallFinction() {
        // Creates the service from the Retrofit instance held by BaseApplication on each call. The
        // parameter order in the next line must match the service method.
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        Call<SeatAvailability> GetSeatAvailable = responseAPI.GetSeatAvailable(TrainNumber, "YOUR_API_KEY", fromStation, ToStation, Date, CLASS, quota);
        // Retrofit on Android delivers these callbacks on the main thread, so they update the
        // views directly.
        GetSeatAvailable.enqueue(new retrofit2.Callback<SeatAvailability>() {
            @Override
            public void onResponse(Call<SeatAvailability> call, Response<SeatAvailability> response) {
                Utils.dialogProgressDismiss();
                // Set here and in onFailure, so spinner changes start sending requests after the
                // first outcome, whether it succeeded or not.
                isrefreshed = true;
                if (response.body() != null) {
                    tvTrainInfo.setText(response.body().getTrain_number() + " - " + response.body().getTrain_name());
                    tvStartStation.setText(response.body().getFrom().getCode() + " - " + response.body().getFrom().getName());
                    tvDestStation.setText(response.body().getTo().getCode() + " - " + response.body().getTo().getName());
                }
                // A missing body, such as one from an unsuccessful HTTP status, shows the refresh
                // option and returns before the adapter is notified.
                if (response.body() == null) {
                    ivRefresh.setVisibility(View.VISIBLE);
                    tvNoClass.setVisibility(View.VISIBLE);
                    return;
                }
                // On 200, the list is cleared first. An empty availability list therefore leaves
                // the screen showing no rows.
                if (response.body().getResponse_code() == 200) {
                    availabilityArrayList.clear();
                    if (response.body().getAvailability().size() > 0) {
                        for (Availability availability : response.body().getAvailability()) {
                            availabilityArrayList.add(availability);
                        }

                    }
                } else if (response.body().getError() == true) {
                    tvNoClass.setVisibility(View.VISIBLE);
                    ivRefresh.setVisibility(View.VISIBLE);
                    Utils.dialogProgressDismiss();
                    tvNoClass.setText("Railway server responding slow or wrong parameters given");
                } else if (response.body().getResponse_code() == 204) {
                    ivRefresh.setVisibility(View.VISIBLE);
                    Utils.dialogProgressDismiss();
                    tvNoClass.setText("Railway server responding slow or wrong parameters given");
                    tvNoClass.setVisibility(View.VISIBLE);
                } else {
                    ivRefresh.setVisibility(View.VISIBLE);
                    tvNoClass.setVisibility(View.VISIBLE);
                    Utils.dialogProgressDismiss();

                }
                // Runs for every non-null body. On a code other than 200 the list is unchanged, so
                // earlier rows stay on screen.
                rvSeatAvailibilityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<SeatAvailability> call, Throwable t) {
                Utils.dialogProgressDismiss();
                tvNoClass.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.VISIBLE);
                isrefreshed = true;


            }
        });
    }

    @OnClick({R.id.ivRefresh,R.id.ivNext})
    public void onClick(View view) {
        switch (view.getId())
        {
            // Sends the same query again with the current fields.
            case  R.id.ivRefresh:
                ivRefresh.setVisibility(View.GONE);
                Utils.dialogOpenforProgress(SeatDeatilActivity.this);
                apicallFinction();
                tvNoClass.setVisibility(View.GONE);
                break;

        }
    }
}
