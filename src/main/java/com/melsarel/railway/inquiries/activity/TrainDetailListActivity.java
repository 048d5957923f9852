/*
 * Shows the trains running between two stations on a chosen date and lets the user ask for a fare
 * or for seat availability on one of them. onCreate reads the station names and date from the
 * starting intent, reduces them to the query values held in source, dest and Date, wires an empty
 * list into the RecyclerView and starts the fetch. The Retrofit callback fills that same list and
 * tells the adapter to redraw. The adapter reports row taps through seatAvailableClick and
 * getFareClick, each of which opens a dialog whose spinners and the shared fields feed the extras
 * of the next screen. On failure or when no trains come back, a message and a refresh icon appear,
 * and tapping the icon repeats the fetch.
 */
package com.melsarel.railway.inquiries.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melsarel.railway.inquiries.adpter.SpinerAdpter;
import com.melsarel.railway.inquiries.adpter.TrainDetailListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.Train;
import com.melsarel.railway.inquiries.model.TrainBetweenStation;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is built with this activity as its Clickable listener, so its row buttons route back
 * into the two dialog methods below.
 */
public class TrainDetailListActivity extends BaseActivity implements TrainDetailListRecyclerViewAdpter.Clickable {
    /**
     * The banner container is made visible only once onAdLoaded fires in the listener set up in
     * onCreate.
     */
    RelativeLayout rlAds;
    AdView adView;
    /**
     * Fields marked with Bind are filled by ButterKnife.bind in onCreate and must not be touched
     * before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.trainlist_lbl_startstation)
    TextView trainlistLblStartstation;
    @Bind(R.id.tvStartStation)
    TextView tvStartStation;
    @Bind(R.id.trainlist_lin_layout_startstation)
    LinearLayout trainlistLinLayoutStartstation;
    @Bind(R.id.trainlist_lbl_deststation)
    TextView trainlistLblDeststation;
    @Bind(R.id.tvDestStation)
    TextView tvDestStation;
    @Bind(R.id.trainlist_lin_layout_deststation)
    LinearLayout trainlistLinLayoutDeststation;
    @Bind(R.id.trainlist_lbl_trains)
    TextView trainlistLblTrains;
    @Bind(R.id.rvTrainList)
    RecyclerView tvTrainList;
    @Bind(R.id.trainlist_layout)
    RelativeLayout trainlistLayout;
    @Bind(R.id.trainlist_detail_layout)
    RelativeLayout trainlistDetailLayout;
    @Bind(R.id.trainlist_main_layout)
    RelativeLayout trainlistMainLayout;
    @Bind(R.id.content_train_detail_list)
    RelativeLayout contentTrainDetailList;
    @Bind(R.id.display_lbl_nodata)
    TextView displayLblNodata;
    @Bind(R.id.displayfare_list_img_refresh)
    ImageView displayfareListImgRefresh;

    private RecyclerView.Adapter rvTrainListAdapter;
    private RecyclerView.LayoutManager rvTrainListLayoutManager;
    /**
     * Option arrays read from resources in onCreate; Quota feeds both dialogs, Age only the fare
     * dialog and Class only the availability dialog.
     */
    String[] Quota;
    String[] Class;
    String[] Age;
    /**
     * date keeps the date text as received, while Date holds only its first two dash-separated
     * parts and is sent to the API and the seat screen. source and dest are the lowercased station
     * codes used in queries, and quota, CLASS, age and TrainNumber are overwritten whenever a
     * dialog button is pressed.
     */
    String Date, date, quota, CLASS, age, TrainNumber, dest, source;
    /**
     * Shared with the adapter by reference: the fetch callback appends to this list, and the
     * dialogs index into it by the tapped row position.
     */
    ArrayList<Train> trainArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail_list);
        ButterKnife.bind(this);
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        // Requests an ad with the emulator registered as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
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
        // The intent must carry source, dest and Date extras, because a missing one makes the
        // split calls below throw a NullPointerException.
        Intent intent = getIntent();
        Quota = getResources().getStringArray(R.array.quota_array);
        Age = getResources().getStringArray(R.array.age_array);
        Class = getResources().getStringArray(R.array.class_array);

        trainArrayList = new ArrayList<>();
        tvStartStation.setText(intent.getStringExtra("source"));
        tvDestStation.setText(intent.getStringExtra("dest"));
        // Keeps the text before the first dash, strips every space and lowercases it, so an extra
        // such as "AB C-Town" becomes "abc".
        source = intent.getStringExtra("source").split("-")[0].replace(" ", "").toLowerCase();
        dest = intent.getStringExtra("dest").split("-")[0].replace(" ", "").toLowerCase();
        date = intent.getStringExtra("Date");
        // Rebuilds the date from its first two dash-separated parts, so "X-Y-Z" becomes "X-Y"; a
        // date without a dash makes index 1 throw.
        Date = date.split("-")[0] + "-" + date.split("-")[1];

        rvTrainListLayoutManager = new LinearLayoutManager(this);
        tvTrainList.setLayoutManager(rvTrainListLayoutManager);
        // The adapter wraps trainArrayList itself, so rows added later only show after
        // notifyDataSetChanged.
        rvTrainListAdapter = new TrainDetailListRecyclerViewAdpter(trainArrayList, this, this);
        tvTrainList.setAdapter(rvTrainListAdapter);
        // The progress dialog opened here is closed by whichever callback of the fetch runs.
        Utils.dialogOpenforProgress(this);
        apicallFinction();
    }

    /**
     * Builds the service from the shared Retrofit instance and enqueues the request, so the method
     * returns at once and the result arrives later on one of the two callbacks.
     */
    private void apicallFinction() {
        IndianRailwayAPIService responseAPI = BaseApplication.retrofit.create(IndianRailwayAPIService.class);
        Call<TrainBetweenStation> GetTrainBetweenStation = responseAPI.GetTrainBetweenStation(source, dest, Date, "YOUR_API_KEY");

        GetTrainBetweenStation.enqueue(new Callback<TrainBetweenStation>() {
            @Override
            public void onResponse(Call<TrainBetweenStation> call, Response<TrainBetweenStation> response) {
                Utils.dialogProgressDismiss();
                // A null body counts as no data, the same as an empty train list. Found trains are
                // appended after any rows already in the list rather than replacing them.
                if (response.body() != null && response.body().getTrain().size() > 0) {
                    for (Train trains : response.body().getTrain()) {
                        trainArrayList.add(trains);
                    }
                } else {
                    displayLblNodata.setVisibility(View.VISIBLE);
                    displayLblNodata.setText(R.string.no_trains_found);
                    displayfareListImgRefresh.setVisibility(View.VISIBLE);
                }
                // Runs on both branches, so the list redraws whether or not rows were added.
                rvTrainListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TrainBetweenStation> call, Throwable t) {
                Utils.dialogProgressDismiss();
                displayLblNodata.setVisibility(View.VISIBLE);
                displayLblNodata.setText("There might be poor connectivity. Could not fetch your requested data.");
                displayfareListImgRefresh.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void seatAvailableClick(int Position) {
        dialogOpenforGetAvailable(Position);

    }

    @Override
    public void getFareClick(int pos) {
        dialogOpenforGetFare(pos);
    }

    /**
     * Opens a cancelable dialog with age and quota spinners. Get Fare reads the current choices
     * and starts FairDetailActivity with both stations, the train number at position and the full
     * date text, and it passes the age value under the CLASS key.
     */
    private void dialogOpenforGetFare(final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_get_fare);
        Button btnGetFare = (Button) dialog.findViewById(R.id.btnGetFare);
        Button btnCancle = (Button) dialog.findViewById(R.id.btnCancel);
        final Spinner spAge = (Spinner) dialog.findViewById(R.id.spAge);
        final Spinner spQuota = (Spinner) dialog.findViewById(R.id.spQuota);

        SpinerAdpter spinerAdpter = new SpinerAdpter(this, R.layout.spinner_row, Age, this);
        spAge.setAdapter(spinerAdpter);
        SpinerAdpter spinerAdpter2 = new SpinerAdpter(this, R.layout.spinner_row, Quota, this);
        spQuota.setAdapter(spinerAdpter2);
        // Maps the age spinner position to a fixed age string: 0 gives "21", 1 gives "7", and any
        // later position gives "62". The result lands in the shared age field, which is read when
        // Get Fare is pressed.
        spAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    age = "21";
                } else if (position == 1) {
                    age = "7";
                } else {
                    age = "62";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnGetFare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first two characters of the selected quota label, so "AB something"
                // sends "AB"; a label shorter than two characters would throw.
                quota = spQuota.getSelectedItem().toString().substring(0, 2);
                TrainNumber = trainArrayList.get(position).getNumber();
                Intent intent = new Intent(TrainDetailListActivity.this, FairDetailActivity.class);
                intent.putExtra("ToStation", dest);
                intent.putExtra("fromStation", source);
                intent.putExtra("TrainNumber", TrainNumber);
                // Passes date unchanged, unlike the availability dialog, which passes the
                // shortened Date.
                intent.putExtra("Date", date);
                intent.putExtra("CLASS", age);
                intent.putExtra("quota", quota);
                startActivity(intent);
                dialog.dismiss();

            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Follows the same pattern as the fare dialog, but with a class spinner in place of age, and
     * it starts SeatDeatilActivity with the shortened Date.
     */
    private void dialogOpenforGetAvailable(final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_get_seat_availability);
        Button btnGetAvailability = (Button) dialog.findViewById(R.id.btnGetAvailability);
        Button btnCancle = (Button) dialog.findViewById(R.id.btnCancel);
        final Spinner spClass = (Spinner) dialog.findViewById(R.id.spClass);
        final Spinner spQuota = (Spinner) dialog.findViewById(R.id.spQuota);

        SpinerAdpter spinerAdpter = new SpinerAdpter(this, R.layout.spinner_row, Class, this);
        spClass.setAdapter(spinerAdpter);
        SpinerAdpter spinerAdpter2 = new SpinerAdpter(this, R.layout.spinner_row, Quota, this);
        spQuota.setAdapter(spinerAdpter2);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnGetAvailability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quota = spQuota.getSelectedItem().toString().substring(0, 2);
                TrainNumber = trainArrayList.get(position).getNumber();
                // The class label is sent in full, without being trimmed.
                CLASS = spClass.getSelectedItem().toString();
                Intent intent = new Intent(TrainDetailListActivity.this, SeatDeatilActivity.class);
                intent.putExtra("ToStation", dest);
                intent.putExtra("fromStation", source);
                intent.putExtra("TrainNumber", TrainNumber);
                intent.putExtra("Date", Date);
                intent.putExtra("CLASS", CLASS);
                intent.putExtra("quota", quota);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows the progress dialog and hides the icon and the label before refetching. Failure or an
     * empty result makes them visible again.
     */
    @OnClick(R.id.displayfare_list_img_refresh)
    public void onClick() {
        // The fetch is asynchronous, so the label and icon are hidden after enqueueing but still
        // before either callback can show them again.
        Utils.dialogOpenforProgress(this);
        apicallFinction();
        displayfareListImgRefresh.setVisibility(View.GONE);
        displayLblNodata.setVisibility(View.GONE);

    }
}
