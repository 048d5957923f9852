/*
 * Shows the status of one PNR number passed in the launching intent. onCreate builds the layout,
 * binds views, starts a banner ad and fires the lookup, then attaches the passenger list adapter.
 * apicallFinction sends the number through the shared Retrofit instance. On the main-thread
 * callback it fills the journey labels for a 200 code, or shows a message and a retry image
 * otherwise, then refills the passenger list that the adapter shares by reference. onClick hides
 * the message and retry image and repeats the request, with a progress dialog opened before each
 * request and dismissed in both callbacks.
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
import com.melsarel.railway.inquiries.adpter.PassengerListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.PNRStatus;
import com.melsarel.railway.inquiries.model.Passenger;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PNRDetailActivity extends BaseActivity {

    @Bind(R.id.tvPNRNo)
    TextView tvPNRNo;
    @Bind(R.id.tvTrainInfo)
    TextView tvTrainInfo;
    @Bind(R.id.tvTravelDate)
    TextView tvTravelDate;
    @Bind(R.id.tvClass)
    TextView tvClass;
    @Bind(R.id.tvStartStation)
    TextView tvStartStation;
    @Bind(R.id.tvDestStation)
    TextView tvDestStation;
    @Bind(R.id.tvBoardingPoint)
    TextView tvBoardingPoint;
    @Bind(R.id.pnr_list_img_refresh)
    ImageView pnrListImgRefresh;
    @Bind(R.id.rvPassengerlist)
    RecyclerView rvPassengerlist;
    /**
     * Created after the request is enqueued; the callback only uses it once onCreate has returned.
     */
    private RecyclerView.Adapter rvPassengerListAdapter;
    private RecyclerView.LayoutManager rvPassengerListLayoutManager;
    AdView adView;
    RelativeLayout rlAds;


    @Bind(R.id.pnr_lbl_nodata)

    TextView pnrLblNodata;

    /**
     * This initial list is replaced in onCreate before the adapter sees it; the adapter holds
     * whichever instance exists when it is built.
     */
    ArrayList<Passenger> passengerArrayList = new ArrayList<>();
    String pnrNo;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pnrdetail);
        ButterKnife.bind(this);
        // Without a "pnrNo" extra the number stays empty, the label keeps its layout text, and the
        // request is still sent with an empty number.
        pnrNo = "";
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad container is revealed only once an ad has actually loaded, so a failed
                // load leaves the space hidden.
                rlAds.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });
        // The adapter receives this exact instance, and the callback later clears and refills it,
        // so the field must not be reassigned after the adapter is created.
        passengerArrayList = new ArrayList<Passenger>();
        if (getIntent().hasExtra("pnrNo")) {
            pnrNo = getIntent().getStringExtra("pnrNo");
            tvPNRNo.setText(pnrNo);
        }

        Utils.dialogOpenforProgress(this);
        // Enqueued before the adapter is set, which works because Retrofit delivers callbacks on
        // the main thread after onCreate finishes.
        apicallFinction();
        rvPassengerListLayoutManager = new LinearLayoutManager(this);
        rvPassengerlist.setLayoutManager(rvPassengerListLayoutManager);
        rvPassengerListAdapter = new PassengerListRecyclerViewAdpter(passengerArrayList, this);
        rvPassengerlist.setAdapter(rvPassengerListAdapter);
    }

    private void apicallFinction() {
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        final Call<PNRStatus> GetPNRTrain = responseAPI.GetPNRStatus(pnrNo, "YOUR_API_KEY");
        GetPNRTrain.enqueue(new Callback<PNRStatus>() {
            @Override
            public void onResponse(Call<PNRStatus> call, Response<PNRStatus> response) {
                Utils.dialogProgressDismiss();
                // A null body leaves the labels and list untouched and shows no message, but the
                // adapter is still notified and the dialog dismissed.
                if (response.body() != null) {
                    // The branches test the response_code field inside the body, not the HTTP
                    // status; codes 410 and 404 get their own messages and any other code gets the
                    // connectivity text.
                    if (response.body().getResponse_code() == 200) {
                        // Each station label is "code - name", so a code of ABC with a name of
                        // Alpha reads "ABC - Alpha".
                        tvBoardingPoint.setText(response.body().getBoarding_point().getCode() + " - " + response.body().getBoarding_point().getName());
                        tvClass.setText(response.body().getClass_());
                        tvStartStation.setText(response.body().getFrom_station().getCode() + " " + "-" + " " + response.body().getFrom_station().getName());
                        tvDestStation.setText(response.body().getTo_station().getCode() + " " + "-" + " " + response.body().getTo_station().getName());
                        tvTrainInfo.setText(response.body().getTrain_num() + " - " + response.body().getTrain_name());
                        tvTravelDate.setText(response.body().getDoj());

                    } else if (response.body().getResponse_code() == 410) {
                        pnrLblNodata.setVisibility(View.VISIBLE);
                        pnrLblNodata.setText("Flushed PNR / PNR not yet generated");
                        pnrListImgRefresh.setVisibility(View.VISIBLE);
                    } else if (response.body().getResponse_code() == 404) {
                        pnrLblNodata.setVisibility(View.VISIBLE);
                        pnrLblNodata.setText("Service Down / Source not responding");
                        pnrListImgRefresh.setVisibility(View.VISIBLE);
                    } else {
                        pnrLblNodata.setVisibility(View.VISIBLE);
                        pnrLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                        pnrListImgRefresh.setVisibility(View.VISIBLE);
                    }
                    // Passengers replace the earlier ones for every body, whatever its response_code.
                    passengerArrayList.clear();
                    // The size check only skips the loop, so an empty passenger list leaves the
                    // list cleared and the recycler view shows nothing.
                    if (response.body().getPassengers().size() > 0) {
                        for (Passenger p : response.body().getPassengers()) {
                            passengerArrayList.add(p);
                        }
                    }
                }
                // Called for every response, including a null body, so the view always reflects
                // the current list.
                rvPassengerListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<PNRStatus> call, Throwable t) {
                // A failed call keeps whatever labels and passengers an earlier successful call
                // set, and only adds the message and retry image.
                Utils.dialogProgressDismiss();
                pnrLblNodata.setVisibility(View.VISIBLE);
                pnrLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                pnrListImgRefresh.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * The button and the label are hidden before retrying, and only the non-200 and failure paths
     * show them again.
     */
    @OnClick(R.id.pnr_list_img_refresh)
    public void onClick() {
        pnrListImgRefresh.setVisibility(View.GONE);
        pnrLblNodata.setVisibility(View.GONE);
        Utils.dialogOpenforProgress(this);
        apicallFinction();
    }
}
