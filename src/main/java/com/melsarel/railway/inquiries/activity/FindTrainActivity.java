/*
 * Search screen where the user picks a source station, a destination station and a travel date,
 * then opens TrainDetailListActivity with them. Station rows from SqlLiteDbHelper feed
 * prefix-matching suggestion lists under each station field, and both lists share one string list.
 * Saved searches from the same helper fill a history list whose rows re-run a search or, through
 * the adapter's Deleted callback, can be removed after confirmation. A valid search is stored in
 * that history before the next screen starts and this one finishes. A banner ad and an
 * interstitial are loaded in onCreate, and the interstitial is shown on a back press that leaves
 * the screen.
 */
package com.melsarel.railway.inquiries.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.google.android.gms.ads.InterstitialAd;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.OfflineHistoryTrainListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.adpter.SuggetionStationListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.HistoryData;
import com.melsarel.railway.inquiries.model.SatationDetailModel;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class FindTrainActivity extends BaseActivity implements OfflineHistoryTrainListRecyclerViewAdpter.Deleted {

    @Bind(R.id.trains_lbl_fromstation)
    TextView trainsLblFromstation;
    @Bind(R.id.trains_et_fromstation)
    AutoCompleteTextView trainsEtFromstation;
    @Bind(R.id.trains_lin_layout_fromstation)
    LinearLayout trainsLinLayoutFromstation;
    @Bind(R.id.trains_lbl_tostation)
    TextView trainsLblTostation;
    @Bind(R.id.trains_et_tostation)
    AutoCompleteTextView trainsEtTostation;
    @Bind(R.id.trains_lin_layout_tostation)
    LinearLayout trainsLinLayoutTostation;
    @Bind(R.id.trains_lbl_date)
    TextView trainsLblDate;
    @Bind(R.id.trains_et_date)
    EditText trainsEtDate;
    @Bind(R.id.trains_img_calender)
    ImageView trainsImgCalender;
    @Bind(R.id.trains_lin_layout_date)
    LinearLayout trainsLinLayoutDate;
    @Bind(R.id.trains_btn_findtrains)
    TextView trainsBtnFindtrains;
    @Bind(R.id.trains_root_layout)
    RelativeLayout trainsRootLayout;
    @Bind(R.id.trains_main_layout)
    RelativeLayout trainsMainLayout;
    @Bind(R.id.rvsourceSuggetion)
    RecyclerView rvsourceSuggetion;
    @Bind(R.id.rvDestinationSuggetion)
    RecyclerView rvDestinationSuggetion;
    @Bind(R.id.trains_searchhistory_list)
    RecyclerView trainsSearchhistoryList;
    @Bind(R.id.trains_lbl_clearall)
    TextView trainsLblClearall;
    public OfflineHistoryTrainListRecyclerViewAdpter rvhistoryListAdapter;
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
    /**
     * All three start empty. Date is set only by the date picker, and source and dest only when
     * the search button is pressed. validation rejects any value that is still empty.
     */
    String source = "", dest = "", Date = "";
    boolean isback = true, isUnvalid;
    /**
     * Replaced by the full station table in onCreate. The text watchers read this field each time
     * they run, so they see the loaded rows even though they are attached before the load.
     */
    ArrayList<SatationDetailModel> stringArrayList = new ArrayList<>();
    /**
     * Reloaded from the database after each single delete and cleared in place on clear-all.
     * History row clicks index into whichever list the field holds at that moment.
     */
    ArrayList<HistoryData> historyDataArrayList = new ArrayList<>();
    /**
     * One list backs both suggestion adapters. Each keystroke clears and refills it and closes
     * the other field's list, and suggestion clicks index into it, so a position always refers
     * to the latest filtered contents.
     */
    ArrayList<String> stationList = new ArrayList<>();
    private RecyclerView.Adapter rvSuggetionSourceStationListAdapter, rvSuggetionDestinationStationListAdapter;
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;
    AdView adView;
    InterstitialAd mInterstitialAd;
    RelativeLayout rlAds;
    /**
     * The text watchers registered below call notifyDataSetChanged on the suggestion adapters,
     * which are only created further down. Those adapters must therefore exist before either
     * station field's text first changes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_train);
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(this);

        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators

                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad container is made visible only after a banner has loaded.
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
                // Requesting a fresh interstitial whenever one is closed leaves a loaded ad ready
                // for the next back press that leaves the screen.
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        trainsEtTostation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing here also empties the data shown by the source list, because both
                // adapters share stationList. The source list is therefore hidden, so only the
                // field being typed in shows suggestions.
                stationList.clear();
                rvsourceSuggetion.setVisibility(View.GONE);
                if (charSequence.length() > 0) {
                    rvDestinationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvDestinationSuggetion.setVisibility(View.GONE);
                }
                // Suggest stations whose code or name starts with the typed text
                for (SatationDetailModel s : stringArrayList) {
                    // The code is tested only when it is at least as long as the typed text, so
                    // substring cannot run past its end; shorter codes fall to the name-only
                    // branch. Matching is case-insensitive. Example: code XYZ, name Alpha, typed
                    // al: XY is not al but Al is, so "XYZ - Alpha" is added. If alph is typed, the
                    // code is shorter than four characters and only the name is tested.
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) ||
                                (s.getStationName().length() >= charSequence.length() &&
                                s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {

                            // Entries are formatted as code, dash, name. This exact string is what
                            // a suggestion click copies into the field and what a search later
                            // sends as source or dest.
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else {
                        if (s.getStationName().length() >= charSequence.length() &&
                                s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    }
                }

                rvSuggetionDestinationStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        trainsEtFromstation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the destination watcher with the roles swapped. It hides the
                // destination list and refills stationList for the source list.
                stationList.clear();
                rvDestinationSuggetion.setVisibility(View.GONE);
                if (charSequence.length() > 0) {
                    rvsourceSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvsourceSuggetion.setVisibility(View.GONE);
                }
                for (SatationDetailModel s : stringArrayList) {
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) ||
                                (s.getStationName().length() >= charSequence.length() &&
                                s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {

                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else {
                        if (s.getStationName().length() >= charSequence.length() &&
                                s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    }
                }

                rvSuggetionSourceStationListAdapter.notifyDataSetChanged();
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        stringArrayList = dbHelper.getStationDetail();
        // This list object is passed to the history adapter below, so the adapter starts out
        // showing exactly these rows.
        historyDataArrayList = dbHelper.getHIstoryetail();
        rvSuggetionListLayoutManager = new LinearLayoutManager(this);
        trainsSearchhistoryList.setLayoutManager(new LinearLayoutManager(this));
        rvhistoryListAdapter = new OfflineHistoryTrainListRecyclerViewAdpter(historyDataArrayList, this, this) {
            // Tapping a saved search repeats it without the network check or validation that the
            // search button performs, and without adding another history row.
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FindTrainActivity.this, TrainDetailListActivity.class);
                intent.putExtra("source", historyDataArrayList.get(position).getFrom());
                intent.putExtra("dest", historyDataArrayList.get(position).getTo());
                intent.putExtra("Date", historyDataArrayList.get(position).getDate());
                startActivity(intent);
                finish();

            }
        };
        rvsourceSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        rvDestinationSuggetion.setLayoutManager(new LinearLayoutManager(this));
        rvSuggetionDestinationStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                // position indexes stationList, which holds the latest filtered entries. Setting
                // the text fires the destination watcher, which refills the list and makes it
                // visible again, so hiding it must come after setText.
                trainsEtTostation.setText(stationList.get(position));
                rvDestinationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(FindTrainActivity.this);

            }
        };
        rvSuggetionSourceStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                // Same order as the destination handler: setText re-runs the source watcher and
                // shows the list, then it is hidden.
                trainsEtFromstation.setText(stationList.get(position));
                rvsourceSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(FindTrainActivity.this);
            }
        };
        trainsSearchhistoryList.setAdapter(rvhistoryListAdapter);
        rvsourceSuggetion.setAdapter(rvSuggetionSourceStationListAdapter);
        rvDestinationSuggetion.setAdapter(rvSuggetionDestinationStationListAdapter);
        rvhistoryListAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.trains_img_calender, R.id.trains_btn_findtrains})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trains_img_calender:
                // Opening the picker also closes both suggestion lists and the keyboard.
                showDialog();
                rvsourceSuggetion.setVisibility(View.GONE);
                rvDestinationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(this);
                break;
            case R.id.trains_btn_findtrains:
                Utils.hideKeyboard(this);
                // validation only ever sets isUnvalid to true, so it is reset before each attempt;
                // otherwise one failed search would block every later one.
                isUnvalid = false;
                // Without a network connection, nothing is read or validated, and only the network
                // dialog is shown.
                if (Utils.isNetworkAvailable(this)) {
                    source = trainsEtFromstation.getText().toString();
                    dest = trainsEtTostation.getText().toString();
                    if (validation()) {
                        Intent intent = new Intent(this, TrainDetailListActivity.class);
                        intent.putExtra("source", source);
                        intent.putExtra("dest", dest);
                        intent.putExtra("Date", Date);
                        // The search is saved to history before the next screen starts. finish
                        // then removes this screen, so going back from the results does not return
                        // here.
                        dbHelper.inssert(source, dest, Date);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Utils.displayNetoworkDialog(this);

                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens a date picker preset to today. A chosen date is stored as day-month-year without zero
     * padding. For example, day 5 with monthOfYear 2 gives "5-3-" followed by the year, because
     * DatePicker months count from 0.
     */
    public void showDialog() {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                trainsEtDate.setText(Date);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The minimum is set one second before now, so today stays selectable while earlier days
        // are disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Checks all three inputs instead of stopping at the first failure, so every empty field shows
     * its error at once. It returns true only when none of the checks set isUnvalid.
     */
    private boolean validation() {
        if (source.length() < 1) {
            trainsEtFromstation.setError("Please Enter Your source");
            isUnvalid = true;

        }
        if (dest.length() < 1) {
            trainsEtTostation.setError("Please Enter Your Source");
            isUnvalid = true;
        }
        if (Date.length() < 1) {
            trainsEtDate.setError("Please Select Your Date");
            isUnvalid = true;
        }
        if (isUnvalid) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes any open suggestion list and stays on the screen. Only when
        // neither list is visible does it show an interstitial, if one has loaded, and perform the
        // normal back action.
        isback = true;
        if (rvsourceSuggetion.getVisibility() == View.VISIBLE) {
            rvsourceSuggetion.setVisibility(View.GONE);
            isback = false;
        }
        if (rvDestinationSuggetion.getVisibility() == View.VISIBLE) {
            rvDestinationSuggetion.setVisibility(View.GONE);
            isback = false;
        }
        if (isback) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void ondelete(int position) {
        dialogOpenForBack(position);

    }

    private void dialogOpenForBack(final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Hey, are you sure you want to Delete?");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The row id is read from the list when the user confirms. The list is
                        // then reloaded from the database and handed to the adapter, so the shown
                        // rows match the stored ones.
                        dbHelper.deleterecord(historyDataArrayList.get(position).getId());
                        historyDataArrayList = dbHelper.getHIstoryetail();
                        rvhistoryListAdapter.updateList(historyDataArrayList);

                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void dialogOpenForClearall() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Hey, are you sure you want to Clear All data?");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Clear-all empties the table and the current list object in place, then
                        // refreshes the adapter.
                        dbHelper.deleteall();
                        historyDataArrayList.clear();
                        rvhistoryListAdapter.notifyDataSetChanged();

                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    @OnClick(R.id.trains_lbl_clearall)
    public void onClick() {
        dialogOpenForClearall();
    }

    private void requestNewInterstitial() {
        // Like the banner request, each interstitial request marks emulators as test devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
