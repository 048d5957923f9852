/*
 * Runs a seat-availability form with source and destination stations, a train number, a travel
 * date, a class and a quota. Submit validates these and opens SeatDeatilActivity with each value
 * as an intent extra. While the user types, the three text fields filter station and train data
 * from the local SQLite helper by prefix and show matches in a list under the field. The search
 * image instead asks a remote Retrofit service for trains between the two stations and lists them
 * in a dialog, where tapping one fills the train number. An interstitial ad is kept loaded and
 * shown on back press.
 */
package com.melsarel.railway.inquiries.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melsarel.railway.inquiries.BaseApplication;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.OfflineApiTrainListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.adpter.SpinerAdpter;
import com.melsarel.railway.inquiries.adpter.SuggetionStationListRecyclerViewAdpter;
import com.melsarel.railway.inquiries.model.SatationDetailModel;
import com.melsarel.railway.inquiries.model.Train;
import com.melsarel.railway.inquiries.model.TrainBetweenStation;
import com.melsarel.railway.inquiries.model.TrainDatas;
import com.melsarel.railway.inquiries.retrofit.IndianRailwayAPIService;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;
import com.melsarel.railway.inquiries.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearAvailableActivity extends BaseActivity {

    @Bind(R.id.atvfrom)
    AutoCompleteTextView atvfrom;
    @Bind(R.id.fromStation_textinput)
    TextInputLayout fromStationTextinput;
    @Bind(R.id.atvTo)
    AutoCompleteTextView atvTo;
    @Bind(R.id.toStation_textinput)
    TextInputLayout toStationTextinput;
    @Bind(R.id.trainNumber_textinput)
    TextInputLayout trainNumberTextinput;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.spAge)
    Spinner spAge;
    @Bind(R.id.spQuota)
    Spinner spQuota;
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;
    @Bind(R.id.content_sear_available)
    RelativeLayout contentSearAvailable;
    @Bind(R.id.trainlive_img_search)
    ImageView trainliveImgSearch;

    @Bind(R.id.rvDestinationSuggetion)
    RecyclerView rvDestinationSuggetion;
    @Bind(R.id.rvsourceSuggetion)
    RecyclerView rvsourceSuggetion;
    @Bind(R.id.rvTrainNumber)
    RecyclerView rvTrainNumber;


    /**
     * Stays empty until a date is picked in showDialog. validation treats the empty string as no
     * date, and the value is sent as it is in the Date extra.
     */
    String Date = "";

    /**
     * Hold the form's values between reading and sending. The search image overwrites fromStation
     * and ToStation with lower-cased station codes, while submit re-reads the full field text, so
     * each path reads the fields itself before using them.
     */
    String fromStation;
    String ToStation;
    String quota;
    String TrainNumber;
    /**
     * Item arrays for the quota and class spinners, loaded from resources in onCreate.
     */
    String[] Quota;
    String CLASS;
    String[] Class;

    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
    /**
     * Holds the station rows that the source and destination watchers search, and is replaced by
     * the database result at the end of onCreate. The watchers read this field on each keystroke,
     * so they see the new list, not this empty one.
     */
    ArrayList<SatationDetailModel> stringArrayList = new ArrayList<>();

    private RecyclerView.Adapter rvSuggetionTrainNameListAdapter;
    private RecyclerView.Adapter rvSuggetionDestinationStationListAdapter;
    private RecyclerView.Adapter rvSuggetionSourceStationListAdapter;
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;

    /**
     * One list backs all three suggestion adapters. Typing in any field rebuilds it, the adapter
     * for that field is the one notified, and the other two lists close.
     */
    ArrayList<String> stationList = new ArrayList<>();
    /**
     * Set by validation and validationforTrain when a required input is empty. validationforTrain
     * resets it itself, while validation relies on the submit branch resetting it just before.
     */
    boolean isUnvalid;

    /**
     * Holds the trains from the latest between-stations search. The list is cleared at each search
     * and filled in the response callback.
     */
    ArrayList<Train> trainArrayList;
    /**
     * Adapter of the train dialog, replaced each time the dialog opens. The response callback
     * notifies whichever one is current.
     */
    RecyclerView.Adapter mad;

    ArrayList<TrainDatas> trainDatasArrayList = new ArrayList<>();


    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sear_available);

        // Must run after setContentView, since the views it binds come from that layout.
        ButterKnife.bind(this);
        trainArrayList = new ArrayList<>();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));

        // Loading a fresh ad each time one closes keeps one ready for the next back press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        Quota = getResources().getStringArray(R.array.quota_array);
        Class = getResources().getStringArray(R.array.class_array);

        // spAge shows the class list and spQuota the quota list. Submit later reads their selected
        // items as CLASS and quota.
        spAge.setAdapter(new SpinerAdpter(SearAvailableActivity.this, R.layout.spinner_row, Class, SearAvailableActivity.this));
        spQuota.setAdapter(new SpinerAdpter(SearAvailableActivity.this, R.layout.spinner_row, Quota, SearAvailableActivity.this));


        // The watchers are added before stringArrayList, trainDatasArrayList and the adapters are
        // set further down. This works only because no text changes until onCreate returns.
        toStationTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke rebuilds the shared list from scratch and hides the other two
                // suggestion lists, so only this field's list can be open.
                stationList.clear();
                rvsourceSuggetion.setVisibility(View.GONE);
                rvTrainNumber.setVisibility(View.GONE);
                // On empty text every station still matches, since substring(0, 0) is the empty
                // string, but the list is hidden.
                if (charSequence.length() > 0) {
                    rvDestinationSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvDestinationSuggetion.setVisibility(View.GONE);
                }
                for (SatationDetailModel s : stringArrayList) {
                    // A station matches when the typed text is a case-insensitive prefix of its
                    // code or its name. Lengths are checked first so that substring cannot run
                    // past the end. With code ABCD, typing "ab" matches by code, while typing
                    // "abcde" skips the code and tries only the name.
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) || (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            // Entries use the form code - name. The search image later takes the
                            // part before " - " as the station code.
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else if (s.getStationName().length() >= charSequence.length()) {
                        if (s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    }


                }
                // Only the destination adapter is told about the change. The other lists are
                // hidden, so their stale view of the shared list is not on screen.
                rvSuggetionDestinationStationListAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the destination watcher for the source field and its own suggestion list.
        fromStationTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                stationList.clear();
                rvDestinationSuggetion.setVisibility(View.GONE);
                rvTrainNumber.setVisibility(View.GONE);
                if (charSequence.length() > 0) {
                    rvsourceSuggetion.setVisibility(View.VISIBLE);
                } else {
                    rvsourceSuggetion.setVisibility(View.GONE);
                }
                for (SatationDetailModel s : stringArrayList) {
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) || (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else if (s.getStationName().length() >= charSequence.length()) {
                        if (s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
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

        // Runs the same prefix search over train numbers and names from the local trains data,
        // writing number - name into the shared list.
        trainNumberTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                stationList.clear();
                rvsourceSuggetion.setVisibility(View.GONE);
                rvDestinationSuggetion.setVisibility(View.GONE);
                if (charSequence.length() > 0) {
                    rvTrainNumber.setVisibility(View.VISIBLE);
                } else {
                    rvTrainNumber.setVisibility(View.GONE);
                }
                for (TrainDatas s : trainDatasArrayList) {
                    if (s.getTrainNumber().length() >= charSequence.length()) {
                        if (s.getTrainNumber().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()) || (s.getTrainName().length() >= charSequence.length() && s.getTrainName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getTrainNumber() + " - " + s.getTrainName());
                        }
                    } else if (s.getTrainName().length() >= charSequence.length()) {
                        if (s.getTrainName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                            stationList.add(s.getTrainNumber() + " - " + s.getTrainName());
                        }
                    }

                }
                rvSuggetionTrainNameListAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Loaded on the main thread. Every suggestion search then runs over these lists in memory.
        stringArrayList = dbHelper.getStationDetail();
        trainDatasArrayList = dbHelper.getTrains();

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        rvSuggetionListLayoutManager = new LinearLayoutManager(this);
        rvsourceSuggetion.setLayoutManager(rvSuggetionListLayoutManager);

        rvTrainNumber.setLayoutManager(new LinearLayoutManager(this));
        rvSuggetionTrainNameListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int posi) {
                // get(posi) is evaluated before setText. setText fires the watcher, which rebuilds
                // the shared list and reopens this list, so the list is hidden only afterwards.
                trainNumberTextinput.getEditText().setText(stationList.get(posi));
                rvTrainNumber.setVisibility(View.GONE);
                Utils.hideKeyboard(SearAvailableActivity.this);

            }
        };

        rvDestinationSuggetion.setLayoutManager(new LinearLayoutManager(this));
        rvSuggetionDestinationStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int posi) {
                toStationTextinput.getEditText().setText(stationList.get(posi));
                rvDestinationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(SearAvailableActivity.this);
            }
        };

        rvSuggetionSourceStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int posi) {
                fromStationTextinput.getEditText().setText(stationList.get(posi));
                rvsourceSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(SearAvailableActivity.this);
            }
        };
        rvsourceSuggetion.setAdapter(rvSuggetionSourceStationListAdapter);
        rvDestinationSuggetion.setAdapter(rvSuggetionDestinationStationListAdapter);
        rvTrainNumber.setAdapter(rvSuggetionTrainNameListAdapter);

    }

    /**
     * Opens a date picker that starts on today, stores the chosen day in Date and shows it in
     * tvTime as day-month-year. For example, day 5 with month index 6 gives 5-7 followed by the
     * year.
     */
    public void showDialog() {

        Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                // month is zero-based
                tvTime.setText(day + "-" + (month + 1) + "-" + year);
                Date = day + "-" + (month + 1) + "-" + year;
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // A minimum of one second before now blocks earlier days while keeping today selectable.
        // It is applied after show, on the dialog's own picker.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }


    /**
     * Shared handler for the date field and the submit button, chosen by view id.
     */
    @OnClick({R.id.tvTime, R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTime:
                showDialog();
                break;
            case R.id.btnSubmit:

                // Cleared here because validation only ever sets it.
                isUnvalid = false;
                Utils.hideKeyboard(SearAvailableActivity.this);

                // With no network the form is neither read nor checked, and a dialog is shown
                // instead.
                if (Utils.isNetworkAvailable(this)) {
                    quota = spQuota.getSelectedItem().toString();
                    CLASS = spAge.getSelectedItem().toString();
                    fromStation = fromStationTextinput.getEditText().getText().toString();
                    ToStation = toStationTextinput.getEditText().getText().toString();
                    TrainNumber = trainNumberTextinput.getEditText().getText().toString();

                    // Passes only when all three text fields and the date are filled. The extras
                    // carry the raw field text, so a chosen suggestion is sent as code - name.
                    if (validation()) {
                        Intent intent = new Intent(SearAvailableActivity.this, SeatDeatilActivity.class);
                        intent.putExtra("ToStation", ToStation);
                        intent.putExtra("fromStation", fromStation);
                        intent.putExtra("TrainNumber", TrainNumber);
                        intent.putExtra("Date", Date);
                        intent.putExtra("CLASS", CLASS);
                        intent.putExtra("quota", quota);
                        startActivity(intent);
                    }
                } else {

                    Utils.displayNetoworkDialog(SearAvailableActivity.this);

                }
                break;
        }
    }

    /**
     * Checks every rule before returning, so each empty field gets its error at once rather than
     * only the first. isvalid stays true, so the result depends on isUnvalid alone.
     */
    private boolean validation() {
        boolean isvalid = true;
        if (ToStation.length() < 1) {
            toStationTextinput.getEditText().setError("Please Enter Your destination");
            isUnvalid = true;
        }
        if (fromStation.length() < 1) {
            fromStationTextinput.getEditText().setError("Please Enter Your Source");
            isUnvalid = true;
        }
        if (TrainNumber.length() < 1) {
            trainNumberTextinput.getEditText().setError("Please Enter Your train number");
            isUnvalid = true;
        }
        // A missing date fails the check without marking any field.
        if (Date.length() < 1) {
            isUnvalid = true;
        }


        if (isUnvalid) {
            return false;
        } else {
            return isvalid;
        }

    }

    /**
     * Looks up trains between the two stations and offers them in a dialog.
     */
    @OnClick(R.id.trainlive_img_search)
    public void onClick() {
        trainArrayList.clear();

        // Keeps only the text before the first " - " and lower-cases it, so "ABCD - Name" becomes
        // "abcd". Text typed without the separator passes whole, in lower case.
        fromStation = fromStationTextinput.getEditText().getText().toString().split(" - ")[0].toLowerCase();
        ToStation = toStationTextinput.getEditText().getText().toString().split(" - ")[0].toLowerCase();
        if (validationforTrain()) {
            Utils.dialogOpenforProgress(SearAvailableActivity.this);
            // The call is asynchronous, so dialogOpenforData runs before any response and creates
            // mad. The callback, which Retrofit delivers on the main thread on Android, then finds
            // mad set.
            apicallFinction();
            dialogOpenforData();
        }
    }

    /**
     * Returns true only when both station fields are non-empty, marking each empty one with an
     * error. The train number and date are not needed for a search.
     */
    private boolean validationforTrain() {
        boolean isvalid = false;
        isUnvalid = false;
        if (ToStation.length() < 1) {
            toStationTextinput.getEditText().setError("Please Enter Your destination");
            isUnvalid = true;
        }
        if (fromStation.length() < 1) {
            fromStationTextinput.getEditText().setError("Please Enter Your Source");
            isUnvalid = true;
        }

        if (!isUnvalid) {
            return true;
        } else {
            return isvalid;
        }

    }

    /**
     * Queries the remote service for trains between fromStation and ToStation on tomorrow's date,
     * not on the date picked in the form.
     */
    private void apicallFinction() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        // Tomorrow's day of month, then its 1-based month. On the 30th of June this gives "1-7".
        String Time = calendar.getTime().getDate() + "-" + (calendar.getTime().getMonth() + 1);
        // Builds the service from the Retrofit instance held by BaseApplication.
        IndianRailwayAPIService responseAPI = BaseApplication.getInstance().retrofit.create(IndianRailwayAPIService.class);
        Call<TrainBetweenStation> GetTrainBetweenStation = responseAPI.GetTrainBetweenStation(fromStation, ToStation, Time, "YOUR_RAILWAY_API_KEY");
        GetTrainBetweenStation.enqueue(new Callback<TrainBetweenStation>() {
            @Override
            public void onResponse(Call<TrainBetweenStation> call, Response<TrainBetweenStation> response) {
                Utils.dialogProgressDismiss();
                // Trains are added only for a non-null body with response code 200 and at least
                // one train. In every other case the dialog's list stays empty.
                if (response.body() != null) {
                    if (response.body().getResponse_code() == 200) {
                        if (response.body().getTrain().size() > 0) {

                            for (Train train : response.body().getTrain()) {
                                trainArrayList.add(train);
                            }
                        }
                    }
                }
                // Refreshes the dialog's list whatever the outcome.
                mad.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TrainBetweenStation> call, Throwable t) {
                // Only the progress dialog closes, and the train dialog stays open with an empty
                // list.
                Utils.dialogProgressDismiss();

            }
        });

    }

    /**
     * Builds the train list dialog over trainArrayList. Because that list is shared, trains added
     * by the callback appear once mad is notified.
     */
    private void dialogOpenforData() {
        final Dialog dialog = new Dialog(SearAvailableActivity.this);
        dialog.setContentView(R.layout.dialog_trains);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);

        RecyclerView rvTrainList = (RecyclerView) dialog.findViewById(R.id.rvTrainList);
        mad = new OfflineApiTrainListRecyclerViewAdpter(trainArrayList, SearAvailableActivity.this) {
            @Override
            public void onItemClick(int posi) {
                // Fills the train number as number - name, the same form the train suggestions
                // use.
                trainNumberTextinput.getEditText().setText(trainArrayList.get(posi).getNumber() + " - " + trainArrayList.get(posi).getName());
                // setText fires the train watcher, which shows the suggestion list; close it.
                rvTrainNumber.setVisibility(View.GONE);
                dialog.dismiss();
            }
        };

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The size is not fixed because the list grows when the response arrives after the dialog
        // opens.
        rvTrainList.setHasFixedSize(false);
        RecyclerView.LayoutManager mlm = new LinearLayoutManager(SearAvailableActivity.this);
        rvTrainList.setLayoutManager(mlm);
        rvTrainList.setAdapter(mad);
        dialog.setCancelable(true);
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // Shows the ad only if one has finished loading, then still runs the inherited back
        // handling.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
        super.onBackPressed();
    }

    /**
     * Requests an ad with the emulator registered as a test device. The loaded result is checked
     * with isLoaded on back press.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


}
