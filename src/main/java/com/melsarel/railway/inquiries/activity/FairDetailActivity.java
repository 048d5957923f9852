/*
 * Shows the fare for one train journey. onCreate reads the train, stations, class, quota and date
 * from the starting Intent, queues an asynchronous Retrofit request and attaches a still-empty
 * fare list to the RecyclerView. When the reply arrives, the header text views are filled, each
 * returned Fare is appended to fareArrayList and the adapter is notified. An empty or failed reply
 * instead shows the no-data label and the refresh image; tapping the image repeats the request and
 * hides both again. A progress dialog from Utils opens with each request and closes in both
 * callbacks.
 */
package com.melsarel.railway.inquiries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarel.railway.inquiries.BaseApplication;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.TrainFareListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.Fare;
import com.melsarel.railway.inquiries.model.TrainFiarInquery;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FairDetailActivity extends BaseActivity {

    @Bind(R.id.display_fare_lbl_traininfo)
    TextView displayFareLblTraininfo;
    @Bind(R.id.tvTrainInfo)
    TextView tvTrainInfo;
    @Bind(R.id.display_fare_lin_layout_traininfo)
    LinearLayout displayFareLinLayoutTraininfo;
    @Bind(R.id.display_fare_lbl_startstation)
    TextView displayFareLblStartstation;
    @Bind(R.id.tvStartStation)
    TextView tvStartStation;
    @Bind(R.id.display_fare_lin_layout_startstation)
    LinearLayout displayFareLinLayoutStartstation;
    @Bind(R.id.display_fare_lbl_deststation)
    TextView displayFareLblDeststation;
    @Bind(R.id.tvDestStation)
    TextView tvDestStation;
    @Bind(R.id.display_fare_lin_layout_deststation)
    LinearLayout displayFareLinLayoutDeststation;
    @Bind(R.id.display_fare_lbl_quota)
    TextView displayFareLblQuota;
    @Bind(R.id.tvQuota)
    TextView tvQuota;
    @Bind(R.id.display_fare_lin_layout_quota)
    LinearLayout displayFareLinLayoutQuota;
    @Bind(R.id.display_fare_lbl_fare)
    TextView displayFareLblFare;
    @Bind(R.id.rvFairList)
    RecyclerView rvFairList;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;
    @Bind(R.id.display_lbl_nodata)
    TextView displayLblNodata;
    @Bind(R.id.display_fare_faredetail_layout)
    RelativeLayout displayFareFaredetailLayout;
    @Bind(R.id.display_fare_detail_layout)
    RelativeLayout displayFareDetailLayout;
    @Bind(R.id.display_fare_main_layout)
    RelativeLayout displayFareMainLayout;
    @Bind(R.id.content_fair_detail)
    RelativeLayout contentFairDetail;
    /**
     * Starts empty in onCreate, and the callback only ever appends to it.
     */
    ArrayList<Fare> fareArrayList;
    private RecyclerView.Adapter rvTrainFareListAdapter;
    private RecyclerView.LayoutManager rvTrainFareListLayoutManager;
    /**
     * These six values are set once in onCreate and sent unchanged with every request, refreshes
     * included.
     */
    String fromStation;
     String ToStation;
    String TrainNumber;
    String Date;
    String age;
    String quota;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fair_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so the station and train extras must be
        // present or split throws. Only the text before the first " - " is kept, so "ABC - Some
        // Station" becomes "abc". Station codes are lower-cased but the train number is not, and
        // text without " - " is kept whole.
        fromStation = intent.getStringExtra("fromStation").split(" - ")[0].toLowerCase();
         ToStation = intent.getStringExtra("ToStation").split(" - ")[0].toLowerCase();
        TrainNumber = intent.getStringExtra("TrainNumber").split(" - ")[0];
        Date = intent.getStringExtra("Date");
         age = intent.getStringExtra("CLASS");
        quota = intent.getStringExtra("quota");
        fareArrayList = new ArrayList<Fare>();

        // Queuing the request before the adapter is set is fine, because Retrofit on Android
        // delivers the callback on the main thread after onCreate has returned.
        apicallFinction();
        Utils.dialogOpenforProgress(FairDetailActivity.this);


        rvTrainFareListLayoutManager= new LinearLayoutManager(this);
        rvFairList.setLayoutManager(rvTrainFareListLayoutManager);

        rvTrainFareListAdapter= new TrainFareListRecyclerViewAdpter(fareArrayList, FairDetailActivity.this);
        rvFairList.setAdapter(rvTrainFareListAdapter);

    }

    private void apicallFinction() {

        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        // Arguments follow the order of the service method: train number, source, destination, the
        // CLASS extra held in age, quota, date, then the key string.
        Call<TrainFiarInquery> GetTrainFair = responseAPI.GetTrainFair(TrainNumber,fromStation,ToStation,age,quota, Date,"YOUR_API_KEY");
        GetTrainFair.enqueue(new Callback<TrainFiarInquery>() {
            @Override
            public void onResponse(Call<TrainFiarInquery> call, Response<TrainFiarInquery> response) {
                Utils.dialogProgressDismiss();
                // The header is filled whenever a body exists, even one with no fares. A reply
                // with a non-2xx status has a null body and falls through to the no-data branch.
                if (response.body() != null){
                    tvTrainInfo.setText(response.body().getTrain().getNumber()+" - "+response.body().getTrain().getName());
                    tvStartStation.setText(response.body().getFrom().getCode()+" - "+response.body().getFrom().getName());
                    tvDestStation.setText(response.body().getTo().getCode()+" - "+response.body().getTo().getName());
                    tvQuota.setText(response.body().getQuota().getCode()+" - "+response.body().getQuota().getName());
                }

                // The && short-circuit keeps getFare() from being called on a null body, and an
                // empty fare list is treated as no data.
                if (response.body() != null && response.body().getFare().size()>0){

                    for(Fare fare:response.body().getFare()){
                        fareArrayList.add(fare);
                    }

                }else {
                    displayLblNodata.setVisibility(View.VISIBLE);
                    displayLblNodata.setText(R.string.no_fare_found);
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                }


                // Runs on both branches, so the list is redrawn even when nothing was added.
                rvTrainFareListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TrainFiarInquery> call, Throwable t) {
                // Retrofit calls onFailure for network errors and errors while reading the reply.
                // HTTP error codes arrive in onResponse instead.
                displayLblNodata.setVisibility(View.VISIBLE);
                displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                Utils.dialogProgressDismiss();
                displayfareListImgRefresh.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reached through the listener in the ViewBinder. It starts a new request and hides the
     * refresh image and the no-data label until a callback shows them again.
     */
    @OnClick(R.id.displayfare_list_img_refresh)
    public void onClick() {
        apicallFinction();
        Utils.dialogOpenforProgress(FairDetailActivity.this);
        displayfareListImgRefresh.setVisibility(View.GONE);
        displayLblNodata.setVisibility(View.GONE);
    }
}
