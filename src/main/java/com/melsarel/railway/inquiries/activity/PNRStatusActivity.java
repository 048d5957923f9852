/*
 * Runs the PNR entry screen. onCreate binds the input and search button through ButterKnife, loads
 * a banner ad and preloads an interstitial. A tap on search hides the keyboard and reads the
 * trimmed input into pnrNo. The detail screen starts only when validation passes and a network is
 * available; offline, a dialog is shown instead. The interstitial is reloaded each time it closes,
 * so a back press can show one if it has loaded before the screen finishes.
 */
package com.melsarel.railway.inquiries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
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
import com.melsarel.railway.inquiries.utils.Utils;

/**
 * Takes a PNR number and opens PNRDetailActivity with it in the "pnrNo" extra.
 */
public class PNRStatusActivity extends BaseActivity {

    @Bind(R.id.pnr_textinput)
    TextInputLayout pnrTextinput;
    @Bind(R.id.btnSearch)
    TextView btnSearch;
    AdView adView;
    RelativeLayout rlAds;
    InterstitialAd mInterstitialAd;
    String pnrNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pnr_status);
        // Must follow setContentView: the generated binder looks up pnr_textinput and btnSearch as
        // required views and fails if the layout lacks them.
        ButterKnife.bind(this);
        adView = (AdView) findViewById(R.id.ad_view);
        rlAds = (RelativeLayout) findViewById(R.id.rlAds);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad container is made visible only once a banner has loaded.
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
                // Loading the next ad as soon as this one closes keeps one ready for a later back
                // press.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    @OnClick(R.id.btnSearch)
    public void onClick() {
        Utils.hideKeyboard(this);
        // Trimmed before checking, so input of only spaces counts as empty; for example " 1234 "
        // becomes "1234".
        pnrNo = pnrTextinput.getEditText().getText().toString().trim();
        // The field is checked before the network, so an empty field shows its error even when
        // offline.
        if (validation()) {
            if (Utils.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, PNRDetailActivity.class);
                intent.putExtra("pnrNo", pnrNo);
                startActivity(intent);
            } else {
                Utils.displayNetoworkDialog(this);
            }
        }
    }

    /**
     * Rejects only an empty field; the error is cleared once the field has text.
     */
    private boolean validation() {
        // Relies on onClick having set pnrNo first.
        if (pnrNo.length() < 1) {
            pnrTextinput.setError("Please Enter Your PNR No");
            return false;
        }
        pnrTextinput.setError(null);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Runs whether or not an ad was shown, so back always leaves the screen.
        super.onBackPressed();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
