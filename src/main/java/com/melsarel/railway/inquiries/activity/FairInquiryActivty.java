/*
 * Collects the inputs for an inquiry (source and destination station, train number, travel date,
 * an age choice and a quota) and hands them to FairDetailActivity. onCreate loads station and
 * train records from the database helper, fills the two spinners, and installs three text watchers
 * that fill one shared suggestion list by case-insensitive prefix match; tapping a suggestion
 * writes it back into its field. The search icon asks the Retrofit service for trains between the
 * two stations for tomorrow and lists them in a dialog, where a tap fills the train number. An
 * interstitial ad is loaded at start, reloaded after each close and shown on back press.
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
import android.widget.AdapterView;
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
import retrofit2.Response;

public class FairInquiryActivty extends BaseActivity {


    /**
     * Submitted values start empty so the validation length checks work before any input.
     * fromStation and ToStation are also reused by the train search, which overwrites them with
     * lowercased codes.
     */
    String fromStation = "";
    String ToStation = "";
    String TrainNumber = "";
    /**
     * Set only by the date picker, as day-month-year without zero padding. It stays empty until a
     * date is chosen, and while empty, validation fails.
     */
    String Date = "";
    /**
     * Filled by the age spinner listener and sent to the detail screen under the CLASS key.
     */
    String age = "";
    /**
     * First two characters of the selected quota entry, taken at submit time.
     */
    String quota = "";
    @Bind(R.id.fromStation_textinput)
    TextInputLayout fromStationTextinput;
    @Bind(R.id.toStation_textinput)
    TextInputLayout toStationTextinput;
    @Bind(R.id.trainNumber_textinput)
    TextInputLayout trainNumberTextinput;
    @Bind(R.id.content_fair_inquiry_activty)
    RelativeLayout contentFairInquiryActivty;
    @Bind(R.id.spAge)
    Spinner spAge;
    @Bind(R.id.spQuota)
    Spinner spQuota;
    @Bind(R.id.rvsourceSuggetion)
    RecyclerView rvsourceSuggetion;
    @Bind(R.id.rvDestinationSuggetion)
    RecyclerView rvDestinationSuggetion;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;
    @Bind(R.id.trainlive_img_search)
    ImageView trainliveImgSearch;
    @Bind(R.id.rvTrainNumber)
    RecyclerView rvTrainNumber;
    InterstitialAd mInterstitialAd;

    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
    /**
     * Adapter of the most recently opened train dialog; it is replaced each time a dialog opens
     * and refreshed by the API callback.
     */
    RecyclerView.Adapter mad;
    /**
     * Station records loaded from the database in onCreate; the source and destination watchers
     * scan all of them on every keystroke.
     */
    ArrayList<SatationDetailModel> stringArrayList = new ArrayList<>();
    /**
     * Train records from the database, scanned by the train number watcher.
     */
    ArrayList<TrainDatas> trainDatasArrayList = new ArrayList<>();
    /**
     * All three suggestion adapters share this backing list. Each text watcher clears and refills
     * it, notifies only its own adapter and closes the other two lists, so only the list being
     * typed into is shown.
     */
    ArrayList<String> stationList = new ArrayList<>();
    private RecyclerView.Adapter rvSuggetionDestinationStationListAdapter;
    private RecyclerView.Adapter rvSuggetionSourceStationListAdapter;
    private RecyclerView.Adapter rvSuggetionTrainNameListAdapter;
    private RecyclerView.LayoutManager rvSuggetionListLayoutManager;
    /**
     * Shared result flag; each validation method resets it before checking, so it never carries
     * over between submits.
     */
    boolean isUnvalid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fair_inquiry_activty);
        ButterKnife.bind(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intestial_ad_unit_id));
        // Reloading after each close keeps an ad ready for the next back press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        trainArrayList = new ArrayList<>();
        dbHelper = new SqlLiteDbHelper(this);
        quotaArray = getResources().getStringArray(R.array.quota_array);
        ageArray = getResources().getStringArray(R.array.age_array);
        spAge.setAdapter(new SpinerAdpter(this, R.layout.spinner_row, ageArray, this));
        spQuota.setAdapter(new SpinerAdpter(this, R.layout.spinner_row, quotaArray, this));
        spAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 gives 21, position 1 gives 7, and any later position gives 62; the
                // strings are passed on unchanged.
                if (i == 0) {
                    age = "21";
                } else if (i == 1)
                    age = "7";
                else
                    age = "62";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Destination watcher. It runs on every edit, including the setText made when a suggestion
        // is tapped.
        toStationTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing first drops the previous field's matches, since this list also backs
                // the other two adapters.
                stationList.clear();
                rvsourceSuggetion.setVisibility(View.GONE);
                rvTrainNumber.setVisibility(View.GONE);
                // An empty field hides the list, but the loop below still runs, and a zero-length
                // prefix matches every station.
                if(charSequence.length()>0)
                {
                    rvDestinationSuggetion.setVisibility(View.VISIBLE);
                }
                else
                {
                    rvDestinationSuggetion.setVisibility(View.GONE);
                }
                // A station matches when the typed text is a case-insensitive prefix of its code
                // or of its name, and the length checks keep substring in range. For example,
                // typing "ab" matches code "ABCD"; if the code were only "A", the else branch
                // would test the name alone.
                for (SatationDetailModel s : stringArrayList) {
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())
                                || (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else if (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                        stationList.add(s.getStationCode() + " - " + s.getStationName());
                    }
                }
                // Only this adapter is notified. The other two lists are hidden, so their stale
                // view of the shared list is never shown.
                rvSuggetionDestinationStationListAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Source watcher: the same matching as the destination watcher, but it shows the source
        // list and notifies the source adapter.
        fromStationTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                stationList.clear();
                rvDestinationSuggetion.setVisibility(View.GONE);
                rvTrainNumber.setVisibility(View.GONE);
                if(charSequence.length()>0)
                {
                    rvsourceSuggetion.setVisibility(View.VISIBLE);
                }
                else
                {
                    rvsourceSuggetion.setVisibility(View.GONE);
                }

                for (SatationDetailModel s : stringArrayList) {
                    if (s.getStationCode().length() >= charSequence.length()) {
                        if (s.getStationCode().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())
                                || (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getStationCode() + " - " + s.getStationName());
                        }
                    } else if (s.getStationName().length() >= charSequence.length() && s.getStationName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                        stationList.add(s.getStationCode() + " - " + s.getStationName());
                    }
                }
                rvSuggetionSourceStationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Train watcher: prefix-matches train numbers or names and writes each entry as number -
        // name.
        trainNumberTextinput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                stationList.clear();
                rvsourceSuggetion.setVisibility(View.GONE);
                rvDestinationSuggetion.setVisibility(View.GONE);
                if(charSequence.length()>0)
                {
                    rvTrainNumber.setVisibility(View.VISIBLE);
                }
                else
                {
                    rvTrainNumber.setVisibility(View.GONE);
                }
                // For example, typing "12" matches any train whose number starts with 12, and a
                // name beginning with the typed text also matches.
                for (TrainDatas s : trainDatasArrayList) {
                    if (s.getTrainNumber().length() >= charSequence.length()) {
                        if (s.getTrainNumber().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())
                                || (s.getTrainName().length() >= charSequence.length() && s.getTrainName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString()))) {
                            stationList.add(s.getTrainNumber() + " - " + s.getTrainName());
                        }
                    } else if (s.getTrainName().length() >= charSequence.length() && s.getTrainName().substring(0, charSequence.length()).equalsIgnoreCase(charSequence.toString())) {
                        stationList.add(s.getTrainNumber() + " - " + s.getTrainName());
                    }
                }
                rvSuggetionTrainNameListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The train watcher reads this field at each keystroke, so from here on it scans the
        // database list and not the empty initial one.
        trainDatasArrayList = dbHelper.getTrains();
        rvTrainNumber.setLayoutManager(new LinearLayoutManager(this));
        // The click reads the tapped entry before setText runs, because setText fires the train
        // watcher, which clears and refills stationList. The list is hidden afterwards because
        // that watcher shows it again.
        rvSuggetionTrainNameListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                trainNumberTextinput.getEditText().setText(stationList.get(position));
                rvTrainNumber.setVisibility(View.GONE);
                Utils.hideKeyboard(FairInquiryActivty.this);
            }
        };

        stringArrayList = dbHelper.getStationDetail();
        rvSuggetionListLayoutManager = new LinearLayoutManager(this);
        rvsourceSuggetion.setLayoutManager(rvSuggetionListLayoutManager);
        rvDestinationSuggetion.setLayoutManager(new LinearLayoutManager(this));
        // Same order as the train adapter: read the entry, set the text (which refills and shows
        // this list), then hide the list and close the keyboard.
        rvSuggetionDestinationStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                toStationTextinput.getEditText().setText(stationList.get(position));
                rvDestinationSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(FairInquiryActivty.this);

            }
        };
        // Source counterpart of the destination adapter, writing into the source field.
        rvSuggetionSourceStationListAdapter = new SuggetionStationListRecyclerViewAdpter(stationList, this) {
            @Override
            public void onItemClick(int position) {
                fromStationTextinput.getEditText().setText(stationList.get(position));
                rvsourceSuggetion.setVisibility(View.GONE);
                Utils.hideKeyboard(FairInquiryActivty.this);
            }
        };
        // Adapters are attached last; the watchers refer to the adapter fields, which are assigned
        // by this point, before any user edit.
        rvsourceSuggetion.setAdapter(rvSuggetionSourceStationListAdapter);
        rvDestinationSuggetion.setAdapter(rvSuggetionDestinationStationListAdapter);
        rvTrainNumber.setAdapter(rvSuggetionTrainNameListAdapter);
    }

    /**
     * Opens a date picker preset to today. onDateSet shifts the zero-based month by one and does
     * not pad: day 5 with monthOfYear 2 gives "5-3-" followed by the year. The result is shown in
     * tvTime and stored in Date.
     */
    public void showDialog() {

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        tvTime.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        Date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Days before today are blocked; the limit is one second before the current time.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);


    }

    /**
     * Handles both the date field and the submit button; the search icon has its own no-argument
     * onClick.
     */
    @OnClick({R.id.tvTime, R.id.btnSubmit})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                showDialog();
                break;
            case R.id.btnSubmit:
                isUnvalid=false;
                // The selected quota text must be at least two characters long, or substring
                // throws.
                quota = spQuota.getSelectedItem().toString().substring(0, 2);
                fromStation=fromStationTextinput.getEditText().getText().toString();
                ToStation=toStationTextinput.getEditText().getText().toString();
                // Unlike the train search, submit sends the full field text, so a picked
                // suggestion is sent as code - name.
                TrainNumber=trainNumberTextinput.getEditText().getText().toString();
                Utils.hideKeyboard(this);
                // Validation runs only when a network is available; otherwise a network dialog is
                // shown and no field is checked.
                if (Utils.isNetworkAvailable(this)) {
                    if (validation())
                    {
                        // The extra keys must match what FairDetailActivity reads; the age value
                        // travels under CLASS.
                        Intent intent=new Intent(FairInquiryActivty.this,FairDetailActivity.class);
                        intent.putExtra("ToStation", ToStation);
                        intent.putExtra("fromStation",fromStation );
                        intent.putExtra("TrainNumber", TrainNumber);
                        intent.putExtra("Date",Date );
                        intent.putExtra("CLASS",age );
                        intent.putExtra("quota",quota );
                        startActivity(intent);
                    }
                } else {
                    Utils.displayNetoworkDialog(this);
                }

                break;
        }
    }

    /**
     * Checks every field without stopping at the first failure, so each empty field gets its error
     * at once. An empty Date fails with no message on screen.
     */
    private boolean validation() {
        isUnvalid = false;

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
        if (Date.length() < 1) {
            isUnvalid = true;
        }

        return !isUnvalid;
    }

    /**
     * The train search needs only the two stations, so the train number and date are not checked.
     */
    private boolean validationforTrain() {
        isUnvalid = false;

        if (ToStation.length() < 1) {
            toStationTextinput.getEditText().setError("Please Enter Your destination");
            isUnvalid = true;
        }
        if (fromStation.length() < 1) {
            fromStationTextinput.getEditText().setError("Please Enter Your Source");
            isUnvalid = true;
        }
        return !isUnvalid;
    }

    /**
     * Searches for trains between the chosen stations. Only the part before " - " is kept and
     * lowercased: "ABCD - Some Name" becomes "abcd", while typed text without the separator is
     * lowercased whole.
     */
    @OnClick(R.id.trainlive_img_search)
    public void onClick() {
        // Clearing the shared list before a new search keeps earlier results out of the new
        // dialog.
        trainArrayList.clear();
        fromStation = fromStationTextinput.getEditText().getText().toString().split(" - ")[0].toLowerCase();
        ToStation = toStationTextinput.getEditText().getText().toString().split(" - ")[0].toLowerCase();
        if(Utils.isNetworkAvailable(this)) {
            if (validationforTrain()) {
                Utils.dialogOpenforProgress(this);
                // enqueue returns at once and Retrofit delivers the callback later on the main
                // thread. dialogOpenforData therefore runs first and assigns mad before onResponse
                // calls notifyDataSetChanged.
                apicallFinction();
                dialogOpenforData();
            }
        } else {
            Utils.displayNetoworkDialog(this);
        }
    }
    /**
     * Result list shared by the API callback and the dialog adapter.
     */
    ArrayList<Train> trainArrayList;
       private void apicallFinction() {
        // Queries for tomorrow as day-month with no year, shifting the zero-based month by one:
        // when today is the last day of the first month, the calendar rolls over and Time is
        // "1-2".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        String Time = "" + calendar.getTime().getDate() + "-" + (calendar.getTime().getMonth() + 1);

        IndianRailwayAPIService responseAPI = BaseApplication.retrofit.create(IndianRailwayAPIService.class);
        Call<TrainBetweenStation> GetTrainBetweenStation = responseAPI.GetTrainBetweenStation(fromStation, ToStation, Time, "YOUR_API_KEY");
        GetTrainBetweenStation.enqueue(new retrofit2.Callback<TrainBetweenStation>() {
            @Override
            public void onResponse(Call<TrainBetweenStation> call, Response<TrainBetweenStation> response) {
                Utils.dialogProgressDismiss();
                // Trains are added only for a body with response code 200; otherwise the dialog
                // keeps an empty list.
                if (response.body() != null && response.body().getResponse_code() == 200) {
                     if (response.body().getTrain().size() > 0) {
                        for (Train train : response.body().getTrain()) {
                            trainArrayList.add(train);
                        }
                    }
                }
                // Refreshes the dialog list even when nothing was added, so it shows the current,
                // possibly empty, contents.
                mad.notifyDataSetChanged();
            }
            @Override
            public void onFailure(Call<TrainBetweenStation> call, Throwable t) {
                // On failure only the progress dialog closes; the train dialog stays open with an
                // empty list.
                Utils.dialogProgressDismiss();
            }
        });
    }
    /**
     * Builds a fresh dialog on each call. Its adapter wraps trainArrayList directly, so trains
     * added later appear after notifyDataSetChanged.
     */
    private void dialogOpenforData() {
        final Dialog dialog = new Dialog(FairInquiryActivty.this);
        dialog.setContentView(R.layout.dialog_trains);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        RecyclerView rvTrainList = (RecyclerView) dialog.findViewById(R.id.rvTrainList);
        mad = new OfflineApiTrainListRecyclerViewAdpter(trainArrayList, this) {
            @Override
            public void onItemClick(int position) {
                trainNumberTextinput.getEditText().setText(trainArrayList.get(position).getNumber() + " - " + trainArrayList.get(position).getName());
                // setText fires the train watcher, which shows the suggestion list; close it.
                rvTrainNumber.setVisibility(View.GONE);

                dialog.dismiss();
            }
        };
        // OK only closes the dialog and leaves the train number field unchanged.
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
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * Spinner entries loaded from resources in onCreate; the first two characters of the chosen
     * quota entry become the quota value.
     */
    String[] quotaArray;
    String[] ageArray;


    /**
     * Loads the next interstitial, with the emulator registered as a test device.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only if it has loaded, and the activity finishes through super in either
        // case.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }
}
