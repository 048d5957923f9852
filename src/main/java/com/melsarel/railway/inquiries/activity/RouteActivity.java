/*
 * Lets the user pick or type a train and opens its route. Trains loaded from the local database
 * feed two things: a live suggestion list under the text field, filtered on each keystroke, and a
 * picker dialog opened from the search icon. The search button passes the entered text to
 * RouteDetailActivity once the network is available and the text passes validation. A banner ad
 * appears once it loads, and an interstitial ad is reloaded after each close and shown on back
 * press.
 */
package com.melsarel.railway.inquiries.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import com.google.android.gms.ads.InterstitialAd;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.OfflineTrainListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.adpter.SuggetionStationListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.TrainDatas;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;

public class RouteActivity extends AppCompatActivity {

    @Bind(R.id.trainlive_et_trainno)
    AutoCompleteTextView trainliveEtTrainno;
    @Bind(R.id.trainlive_img_search)
    ImageView trainliveImgSearch;
    @Bind(R.id.trainlive_rel_layout_trainno)
    RelativeLayout trainliveRelLayoutTrainno;
    @Bind(R.id.trainlive_search_layout)
    RelativeLayout trainliveSearchLayout;
    @Bind(R.id.trainlive_main_layout)
    RelativeLayout trainliveMainLayout;
    @Bind(R.id.rvStationSuggetion)
    RecyclerView rvStationSuggetion;
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;
    private RecyclerView.Adapter rvSuggetionStationListAdapter;

    /**
     * Both lists are filled in place. trainDatasArrayList is replaced from the database in
     * onCreate, and stationList is cleared and refilled by the text watcher before each
     * notifyDataSetChanged, while onItemClick reads positions from it.
     */
    ArrayList<TrainDatas> trainDatasArrayList;
    ArrayList<String> stationList;
    @Bind(R.id.trainlive_btn_search)
    TextView trainliveBtnSearch;


    /**
     * Holds the field's text at the last search click; validation reads it, so it must be set
     * first.
     */
    String Result;

    SqlLiteDbHelper dbHelper;

    AdView adView;
    RelativeLayout rlAds;

    InterstitialAd mInterstitialAd;


    /**
     * The helper built here is replaced by a new one in onCreate.
     */
    public RouteActivity() {

        dbHelper = new SqlLiteDbHelper(this);
        trainDatasArrayList = new ArrayList<>();
        stationList = new ArrayList<>();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(this);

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

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        // Replaces the empty list made in the constructor, so the dialog and the watcher both read
        // the database rows.
        trainDatasArrayList = dbHelper.getTrains();

        trainliveEtTrainno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The list is emptied on every change, so each keystroke rebuilds the suggestions
                // from scratch. On empty text the list is hidden, but the loop below still adds
                // every train, because every string starts with the empty string.
                stationList.clear();
                if (s.length() > 0) {
                    rvStationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvStationSuggetion.setVisibility(View.GONE);
                }

                // Suggest trains whose number or name starts with the typed text
                for (TrainDatas entry : trainDatasArrayList) {

                    // The length checks keep substring(0, s.length()) from throwing. For train
                    // 12301 "Express": typing "123" matches the number, and typing "exp" matches
                    // the name ignoring case. Typing "Express Mail" is longer than both the number
                    // and the name, so nothing is added.
                    if (entry.getTrainNumber().length() >= s.length()) {

                        if (entry.getTrainNumber().substring(0, s.length()).equalsIgnoreCase(s.toString()) || (entry.getTrainName().length() >= s.length() && entry.getTrainName().substring(0, s.length()).equalsIgnoreCase(s.toString()))) {
                            stationList.add(entry.getTrainNumber() + " - " + entry.getTrainName());
                        }
                    } else if (entry.getTrainName().length() >= s.length()) {

                        if (entry.getTrainName().substring(0, s.length()).equalsIgnoreCase(s.toString())) {
                            stationList.add(entry.getTrainNumber() + " - " + entry.getTrainName());
                        }
                    }
                }

                // The adapter is assigned later in onCreate. This only works because no text
                // change happens between adding the watcher and that assignment.
                rvSuggetionStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvSuggetionListLayoutManager = new LinearLayoutManager(this);
        rvStationSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        rvSuggetionStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                // setText fires the watcher again with the full "number - name" text. For "12301 -
                // Express" that text is longer than both the number and the name, so the list ends
                // empty. It is then hidden here.
                trainliveEtTrainno.setText(stationList.get(position));
                rvStationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(RouteActivity.this);
            }
        };
        rvStationSuggetion.setAdapter(rvSuggetionStationListAdapter);
    }


    @OnClick({R.id.trainlive_img_search, R.id.trainlive_btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trainlive_img_search:
                dialogOpenforData();
                break;
            case R.id.trainlive_btn_search:
                Utils.hideKeyboard(this);
                // If the text was chosen from a suggestion or the dialog, it includes the " -
                // name" suffix, and it is sent in full as the trainNumber extra.
                Result = trainliveEtTrainno.getText().toString();
                // The network check comes first, so when offline only the network dialog appears
                // and no field error is set.
                if (Utils.isNetworkAvailable(this)) {

                    if (validation()) {
                        Intent intent = new Intent(this, RouteDetailActivity.class);
                        intent.putExtra("trainNumber", Result);
                        startActivity(intent);

                    }
                } else {
                    Utils.displayNetoworkDialog(this);
                }

                break;
        }
    }


    private void dialogOpenforData() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_trains);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        RecyclerView rvTrainList = (RecyclerView) dialog.findViewById(R.id.rvTrainList);
        RecyclerView.Adapter mad;
        // The dialog lists every loaded train, unfiltered, unlike the suggestion list.
        mad = new OfflineTrainListRecyclerViewAdpter(trainDatasArrayList, this) {
            @Override
            public void onItemClick(int position) {
                // setText here also triggers the watcher, which shows the suggestion list, so the
                // list is closed after it.
                trainliveEtTrainno.setText(trainDatasArrayList.get(position).getTrainNumber() + " - " + trainDatasArrayList.get(position).getTrainName());
                rvStationSuggetion.setVisibility(View.GONE);
                dialog.dismiss();
            }
        };
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rvTrainList.setHasFixedSize(false);
        RecyclerView.LayoutManager mlm = new LinearLayoutManager(this);
        rvTrainList.setLayoutManager(mlm);
        rvTrainList.setAdapter(mad);

        dialog.setCancelable(true);
        dialog.show();

    }

    private boolean validation() {
        boolean isValid = false;

        // Empty text gives one error and 1 to 4 characters another; for example "1230" is rejected
        // while "12301" passes. No other check is made, so any text of 5 or more characters is
        // accepted.
        if (Result.length() < 1) {
            trainliveEtTrainno.setError("Please Enter Your Train No");
        } else if (Result.length() < 5) {
            trainliveEtTrainno.setError("Please Enter Valid Train No");
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown only if one has finished loading. super.onBackPressed still
        // runs either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        super.onBackPressed();
    }

    /**
     * Called once in onCreate and again after each interstitial close, so a fresh ad can be ready
     * for the next back press.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
