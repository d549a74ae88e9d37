package com.fort.gguiffe.mobile.Applications;

import android.app.Application;

import com.fort.gguiffe.R;

import ads.InterstitialAd;

/**
 * Holds the app's interstitial ad, loaded at start.
 */
public class MyApplication extends Application {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Loaded once at start, so it may be ready by the first showInterstitial.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd();
    }

    /** Shows the ad once it has loaded, then asks for the next one. */
    public void showInterstitial(InterstitialAd ad) {
        // If the ad has not loaded yet, nothing shows and no new load starts.
        if (ad.isLoaded()) {
            ad.show();
            ad.loadAd();
        }
    }
}
