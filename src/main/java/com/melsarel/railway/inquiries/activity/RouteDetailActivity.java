/*
 * Shows one train's weekly running days and its list of route stops. onCreate binds the views,
 * requests a banner ad, takes the train number from the launching intent, looks the train up in
 * the local SQLite helper to label it and colour one tile per weekday, then opens a progress
 * dialog and starts the route request. apicallFinction sends that request asynchronously through
 * the shared Retrofit instance; its callbacks close the dialog and either append the returned
 * stops to routeArrayList, which was handed to the list adapter, or show an error label with a
 * refresh image. Tapping that image repeats the request.
 */
package com.melsarel.railway.inquiries.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melsarel.railway.inquiries.adpter.RouteListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.Route;
import com.melsarel.railway.inquiries.model.TrainDatas;
import com.melsarel.railway.inquiries.model.TrainRoute;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class RouteDetailActivity extends BaseActivity  {

    /**
     * Bound fields stay package-visible because the binder assigns them directly; they are null
     * until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.route_btn_livestatus)
    Button routeBtnLivestatus;
    @Bind(R.id.route_txt_sunday)
    TextView routeTxtSunday;
    @Bind(R.id.route_rel_sunday)
    RelativeLayout routeRelSunday;
    @Bind(R.id.route_txt_monday)
    TextView routeTxtMonday;
    @Bind(R.id.route_rel_monday)
    RelativeLayout routeRelMonday;
    @Bind(R.id.route_txt_tuesday)
    TextView routeTxtTuesday;
    @Bind(R.id.route_rel_tuesday)
    RelativeLayout routeRelTuesday;
    @Bind(R.id.route_txt_wednesday)
    TextView routeTxtWednesday;
    @Bind(R.id.route_rel_wednesday)
    RelativeLayout routeRelWednesday;
    @Bind(R.id.route_txt_thursday)
    TextView routeTxtThursday;
    @Bind(R.id.route_rel_thursday)
    RelativeLayout routeRelThursday;
    @Bind(R.id.route_txt_friday)
    TextView routeTxtFriday;
    @Bind(R.id.route_rel_friday)
    RelativeLayout routeRelFriday;
    @Bind(R.id.route_txt_saturday)
    TextView routeTxtSaturday;
    @Bind(R.id.route_rel_saturday)
    RelativeLayout routeRelSaturday;
    @Bind(R.id.route_time_layout_days)
    LinearLayout routeTimeLayoutDays;
    @Bind(R.id.route_rel_days)
    RelativeLayout routeRelDays;
    @Bind(R.id.route_trainedetail_layout)
    RelativeLayout routeTrainedetailLayout;
    @Bind(R.id.route_list)
    RecyclerView routeList;
    @Bind(R.id.display_lbl_nodata)
    TextView displayLblNodata;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;
    @Bind(R.id.route_main_layout)
    RelativeLayout routeMainLayout;
    @Bind(R.id.content_route_detail)
    RelativeLayout contentRouteDetail;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.route_txt_traininfo)
    TextView routeTxtTraininfo;
    @Bind(R.id.route_traineinfo_layout)
    RelativeLayout routeTraineinfoLayout;
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);

    /**
     * Created in onCreate before the adapter is built from it, then filled in place by the route
     * callback.
     */
    ArrayList<Route> routeArrayList;

    /**
     * The numeric part of the intent extra in lower case; the database lookup and the API call
     * both use this value.
     */
    String trainNumber;
    /**
     * The ad container, made visible only when an ad finishes loading.
     */
    RelativeLayout rlAds;

    private RecyclerView.LayoutManager trainListLayoutManager;
    private RecyclerView.Adapter rvTrainListAdpter;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        // Must follow setContentView, since binding searches the inflated layout; any bound field
        // used before this line is still null.
        ButterKnife.bind(this);

        // Must exist before the adapter is constructed at the end of onCreate and before any route
        // callback appends to it.
        routeArrayList = new ArrayList<Route>();

        //TODO displaying the Ads
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        // Registering the emulator as a test device makes emulator runs receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();


        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad strip is revealed only after an ad has actually loaded.
                rlAds.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });


        // Train number comes from the intent, its running days from the local database
        dbHelper = new SqlLiteDbHelper(this);
        // The extra is expected as "number - name": for "12345 - Sample Express", splitting on " -
        // " gives "12345" and lowercasing leaves it unchanged; text without " - " passes through
        // whole, only lowercased.
        trainNumber = getIntent().getStringExtra("trainNumber").split(" - ")[0].toLowerCase();

        // The returned record supplies the label text and the seven day flags read below.
        TrainDatas trainDatas = dbHelper.GetTrainDetailFromNumber(trainNumber);
        routeTxtTraininfo.setText(trainDatas.getTrainNumber() + " - " + trainDatas.getTrainName());

        // A flag equal to "1" means the train runs that day and gets the on background; any other
        // value gets the off background; the same rule is applied to each weekday below.
        if (trainDatas.getSunday().equals("1")) {
            routeRelSunday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelSunday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }

        if (trainDatas.getMonday().equals("1")) {
            routeRelMonday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelMonday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }


        if (trainDatas.getTuesday().equals("1")) {
            routeRelTuesday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelTuesday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }


        if (trainDatas.getWednesday().equals("1")) {
            routeRelWednesday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelWednesday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }

        if (trainDatas.getThursDay().equals("1")) {
            routeRelThursday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelThursday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }

        if (trainDatas.getFirday().equals("1")) {
            routeRelFriday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelFriday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }

        if (trainDatas.getSaturday().equals("1")) {
            routeRelSaturday.setBackground(getResources().getDrawable(R.drawable.days_on_background));
        } else {
            routeRelSaturday.setBackground(getResources().getDrawable(R.drawable.days_off_background));
        }

        //TODO dialog open
        Utils.dialogOpenforProgress(this);

        // The dialog opened just above is closed by whichever callback runs; the call only
        // enqueues the request, so execution continues at once to set up the list.
        apicallFinction();

        trainListLayoutManager = new LinearLayoutManager(this);
        routeList.setLayoutManager(trainListLayoutManager);
        // Building the adapter after the request is enqueued still works: Retrofit on Android
        // delivers callbacks on the main thread, which is busy running onCreate, so no callback
        // runs before rvTrainListAdpter is set.
        rvTrainListAdpter = new RouteListRecyclerViewAdpter(routeArrayList, this);
        routeList.setAdapter(rvTrainListAdpter);

    }

    /**
     * Builds the service from the application's shared Retrofit instance on each call, so the
     * first load and every retry go through the same path.
     */
    private void apicallFinction() {
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        Call<TrainRoute> GetTrainRoute = responseAPI.GetTrainRoute(trainNumber, "YOUR_API_KEY");

        GetTrainRoute.enqueue(new retrofit2.Callback<TrainRoute>() {
            @Override
            public void onResponse(Call<TrainRoute> call, Response<TrainRoute> response) {
                // Dismissing before any branching closes the dialog on every response path.
                Utils.dialogProgressDismiss();

                // Success needs both a parsed body and the body's own response_code equal to 200;
                // an HTTP-level success whose body carries another code takes the error branch.
                if (response.body() != null && response.body().getResponse_code() == 200) {

                    if (response.body().getRoute().size() > 0) {

                        // Stops are appended in the order the API returns them.
                        for (Route route : response.body().getRoute()) {
                            routeArrayList.add(route);
                        }
                    }
                } else {
                    // The message and the refresh image appear together; the image is the user's
                    // only way to retry from this screen.
                    displayLblNodata.setVisibility(View.VISIBLE);
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                    displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                }
                // Runs after both branches, so the RecyclerView rebinds from the list contents
                // whatever the outcome.
                rvTrainListAdpter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<TrainRoute> call, Throwable t) {
                // Covers network errors and bodies that cannot be parsed; the UI matches a bad
                // response, and no redraw is requested because the list is untouched.
                Utils.dialogProgressDismiss();
                displayLblNodata.setVisibility(View.VISIBLE);
                displayfareListImgRefresh.setVisibility(View.VISIBLE);
                displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
            }
        });
    }

    /**
     * A retry: reopens the dialog, re-sends the request and hides the error views; hiding them
     * after enqueueing is fine because the callback cannot run until this method returns.
     */
    @OnClick(R.id.displayfare_list_img_refresh)
    public void onClick() {
        Utils.dialogOpenforProgress(this);
        apicallFinction();
        displayLblNodata.setVisibility(View.GONE);
        displayfareListImgRefresh.setVisibility(View.GONE);
    }
}
