/*
 * Screen where the user picks a train before asking for its live status. It loads every train from
 * SqlLiteDbHelper once in onCreate. As the user types, it filters those trains into a suggestion
 * list, and a dialog can also list them all. The search button passes the entered text to
 * LiveStatusDetailActivity when the network is available and the text is not empty. Besides a
 * banner ad, an interstitial is reloaded after each close and shown on back press if one is ready.
 */
package com.melsarel.railway.inquiries.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

public class LiveStatusActivity extends BaseActivity {
    @Bind(R.id.trainlive_et_trainno)
    AutoCompleteTextView trainliveEtTrainno;
    @Bind(R.id.trainlive_img_search)
    ImageView trainliveImgSearch;
    @Bind(R.id.trainlive_rel_layout_trainno)
    RelativeLayout trainliveRelLayoutTrainno;
    @Bind(R.id.trainlive_btn_search)
    TextView trainliveBtnSearch;
    AdView adView;
    RelativeLayout rlAds;
    String trainNumber;
    /**
     * Replaced in onCreate before any query.
     */
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
    /**
     * Filled once in onCreate. The typing filter and the dialog both read this same list, and it
     * is not reloaded while the screen is open.
     */
    ArrayList<TrainDatas> trainDatasArrayList = new ArrayList<>();

    InterstitialAd mInterstitialAd;
    @Bind(R.id.rvStationSuggetion)
    RecyclerView rvStationSuggetion;
    /**
     * The watcher clears and refills this same list object before notifying the adapter, and the
     * suggestion click reads from it by position, so the object must not be swapped for a new one.
     */
    ArrayList<String> stationList = new ArrayList<>();
    private RecyclerView.Adapter rvSuggetionStationListAdapter;
    // The layout manager for the recycler view.
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_status);
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(this);
        trainDatasArrayList = dbHelper.getTrains();
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        // Start loading the ad in the background.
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

        // The unit id comes from a string resource. Requesting a new ad in onAdClosed keeps one
        // loading for the next back press.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // onTextChanged calls notifyDataSetChanged on rvSuggetionStationListAdapter. That adapter
        // is assigned a few lines below, before the user can type.
        trainliveEtTrainno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The suggestions are rebuilt from scratch on every change, not narrowed from the
                // previous result.
                stationList.clear();

                // Empty text hides the list, but the loop still runs. substring(0, 0) equals "",
                // so every train is added while the list stays hidden.
                if (charSequence.length() > 0) {
                    rvStationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvStationSuggetion.setVisibility(View.GONE);
                }
                for (TrainDatas s : trainDatasArrayList) {
                    // Example: typing "12" against number "12951" compares "12" with "12" and adds
                    // "12951 - name". The name is also checked, but the two checks are joined by
                    // ||, so a train is added at most once.
                    if (s.getTrainNumber().length() >= charSequence.length()) {
                        if (s.getTrainNumber().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) ||
                                (s.getTrainName().length() >= charSequence.length() &&
                                s.getTrainName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())))
                            stationList.add(s.getTrainNumber() + " - " + s.getTrainName());
                    } else if (s.getTrainName().length() >= charSequence.length()) {
                        // Reached when the typed text is longer than the train number, so only the
                        // name prefix can match. For example, "rajdh" matches a name starting with
                        // "Rajdh" regardless of case.
                        if (s.getTrainName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))
                            stationList.add(s.getTrainNumber() + " - " + s.getTrainName());
                    }
                }
                rvSuggetionStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rvSuggetionListLayoutManager = new LinearLayoutManager(this);
        rvStationSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        rvSuggetionStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                // setText fires the watcher, which refills the list and makes it visible again.
                // Hiding it must come after this call.
                trainliveEtTrainno.setText(stationList.get(position));
                rvStationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(LiveStatusActivity.this);
            }
        };
        rvStationSuggetion.setAdapter(rvSuggetionStationListAdapter);
    }


    @OnClick({R.id.trainlive_img_search, R.id.trainlive_btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // The keyboard is hidden first. Without a network, the network dialog shows and the
            // field is not read.
            case R.id.trainlive_btn_search:
                Utils.hideKeyboard(this);
                if(Utils.isNetworkAvailable(this)){
                // After a suggestion or dialog pick, the text is "number - name", and it is passed
                // unchanged as the "trainNumber" extra.
                trainNumber = trainliveEtTrainno.getText().toString();
                if (validation()) {
                    Intent intent = new Intent(LiveStatusActivity.this, LiveStatusDetailActivity.class);
                    intent.putExtra("trainNumber", trainNumber);
                    startActivity(intent);
                }
                }else{
                    Utils.displayNetoworkDialog(this);
                }
                break;

            case R.id.trainlive_img_search:
                Utils.hideKeyboard(this);
                dialogOpenforData();
                break;
        }

    }

    /**
     * Shows every train in a dialog. Picking one writes the same "number - name" text as a
     * suggestion and closes the dialog.
     */
    private void dialogOpenforData() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_api_trains);
        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        final RecyclerView rvTrainList = (RecyclerView) dialog.findViewById(R.id.rvTrainList);
        // position indexes trainDatasArrayList directly, so it must match the order in which the
        // adapter was given that list.
        RecyclerView.Adapter<OfflineTrainListRecyclerViewAdpter.ViewHolder> mad = new OfflineTrainListRecyclerViewAdpter(trainDatasArrayList, this) {
            @Override
            public void onItemClick(int position) {
                trainliveEtTrainno.setText(trainDatasArrayList.get(position).getTrainNumber() + " - " + trainDatasArrayList.get(position).getTrainName());
                // setText fires the watcher, which shows the suggestion list; close it.
                rvStationSuggetion.setVisibility(View.GONE);
                dialog.dismiss();
            }
        };
        // OK closes the dialog without touching the field.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rvTrainList.setHasFixedSize(false);
        RecyclerView.LayoutManager mlm = new LinearLayoutManager(this);
        rvTrainList.setLayoutManager(mlm);
        rvTrainList.setAdapter(mad);
        // Back dismisses the dialog and leaves the field unchanged.
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Only rejects empty text, marking the field with an error. A single space or any non-numeric
     * text passes.
     */
    private boolean validation() {
        boolean isValidate = true;
        if (trainNumber.length() < 1) {
            trainliveEtTrainno.setError("Please Enter Your Train No");
            isValidate = false;
        }
        return isValidate;
    }

    /**
     * The interstitial is shown only if one has finished loading. Either way, the back press then
     * proceeds normally.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Used once in onCreate and again after each interstitial closes. The emulator is registered
     * as a test device.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
