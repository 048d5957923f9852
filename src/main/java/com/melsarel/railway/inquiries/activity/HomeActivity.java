/*
 * Home screen that shows the app's inquiry options as a two-column grid. A tap on a grid cell
 * either starts the matching activity or opens this app's store page. The two header icons open
 * the privacy policy or a developer listing through onClick. On a launch where the "firstTime"
 * preference is not yet set, it copies the bundled database out of the assets through
 * SqlLiteDbHelper. A banner ad loads in the background, and its container is shown only once an ad
 * arrives.
 */
package com.melsarel.railway.inquiries.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.adpter.HomeRecyclerViewAdapter;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    AdView adView;
    RelativeLayout rlAds;
    @Bind(R.id.rvStudio)
    RecyclerView rvHome;
    private HomeRecyclerViewAdapter rvHomeRecyclerViewAdapter;
    private List<String> listTitles;
    private List<String> classNames;
    @Bind(R.id.ivPolicy)
    ImageView ivPolicy;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    /**
     * This instance is built during field initialisation and is replaced in onCreate before any
     * use.
     */
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);

    ArrayList<String> trainDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // bind must follow setContentView so the bound ids exist in the inflated layout. It fills
        // rvHome, ivPolicy and ivMore and hooks both icons to onClick.
        ButterKnife.bind(this);
        dbHelper = new SqlLiteDbHelper(this);
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // rlAds becomes visible only from onAdLoaded. If no ad loads, the container keeps the
        // visibility the layout gives it.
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

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // "firstTime" is committed only once the asset copy succeeds, so a launch after a failed
        // copy tries it again.
        if (!prefs.getBoolean("firstTime", false)) {
            try {
                // If the copy throws IOException, the flag below is never written.
                dbHelper.CopyDataBaseFromAsset();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("firstTime", true);
                // commit writes synchronously, so the flag is stored before openDataBase runs.
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This runs on a first launch whether or not the copy succeeded. On later launches
            // this activity never opens the database here.
            dbHelper.openDataBase();
        }
        // Labels and target classes are matched by index. Entry n of listTitles opens entry n of
        // classNames, so both lists must keep the same order.
        listTitles = new ArrayList();
        classNames = new ArrayList();
        listTitles.add(getString(R.string.fare_inquiry));
        listTitles.add(getString(R.string.find_train));
        listTitles.add(getString(R.string.live_status_labl));
        listTitles.add(getString(R.string.pnr_status));
        listTitles.add(getString(R.string.route_schedule));
        listTitles.add(getString(R.string.seat_available));
        listTitles.add(getString(R.string.train_available));
        listTitles.add(getString(R.string.cancle_train));
        listTitles.add(getString(R.string.reschedule_train));
        listTitles.add(getString(R.string.code_name));
        listTitles.add(getString(R.string.name_cod));
        // rate_us is the twelfth label, at index 11, and has no classNames entry. onItemClick
        // handles index 11 itself instead of reading classNames.
        listTitles.add(getString(R.string.rate_us));

        // Class names are kept as strings and resolved with Class.forName only when a cell is
        // tapped.
        classNames.add(FairInquiryActivty.class.getName());
        classNames.add(FindTrainActivity.class.getName());
        classNames.add(LiveStatusActivity.class.getName());
        classNames.add(PNRStatusActivity.class.getName());
        classNames.add(RouteActivity.class.getName());
        classNames.add(SearAvailableActivity.class.getName());
        classNames.add(TrainArriveActivity.class.getName());
        classNames.add(CancelledActivity.class.getName());
        classNames.add(RescheduleActivity.class.getName());
        classNames.add(CodeToNameActivity.class.getName());
        classNames.add(NameToCodeActivity.class.getName());
        rvHome.setHasFixedSize(false);
        // Two columns: the twelve labels fill six rows, with positions 0 and 1 in the first row, 2
        // and 3 in the second, and so on.
        rvHome.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives only listTitles. Navigation is decided here by position, so a new
        // option needs a label and a class name at the same index.
        rvHomeRecyclerViewAdapter = new HomeRecyclerViewAdapter(this, listTitles) {
            @Override
            public void onItemClick(int position, View v) {
                try {
                    // Indexes 0–10 start the activity named in classNames. Index 11 opens this
                    // app's own store page, built from getPackageName().
                    if (position != 11) {
                        // Example: position 3 reads classNames.get(3), which is
                        // PNRStatusActivity's name, and starts that activity.
                        Intent intent = new Intent(HomeActivity.this, Class.forName(classNames.get(position)));
                        startActivity(intent);
                    } else {
                        startActivity(new Intent (Intent.ACTION_VIEW , Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                    }
                } catch (ClassNotFoundException e) {
                    // Reached only if a name in classNames does not resolve; the tap then does
                    // nothing.
                    e.printStackTrace();
                }
            }
        };
        rvHome.setAdapter(rvHomeRecyclerViewAdapter);
    }


    /**
     * Reached through the ViewBinder's debouncing listeners for ivPolicy and ivMore. Any other id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.ivPolicy, R.id.ivMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPolicy:
                Intent intent = new Intent(HomeActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;


            case R.id.ivMore:
                // Opens the developer listing with ACTION_VIEW; whichever installed app handles
                // that URL shows it.
                startActivity(new Intent (Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/developer?id=Studio9apps")));
                break;
        }
    }


}
