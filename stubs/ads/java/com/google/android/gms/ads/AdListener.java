// A plain stand-in for the ads SDK's AdListener, with only what the app calls. It never loads an ad.
package com.google.android.gms.ads;

/**
 * Callbacks for ad events. The stand-in views never load an ad, so none of these is called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
