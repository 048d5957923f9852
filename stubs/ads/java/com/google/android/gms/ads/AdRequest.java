// A plain stand-in for the ads SDK's AdRequest, with only what the app calls. It never loads an ad.
package com.google.android.gms.ads;

/**
 * Carries nothing: the stand-in AdView and InterstitialAd ignore every request.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
