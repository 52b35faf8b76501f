// Stand-in for Google Mobile Ads' interstitial, which is not served here: an ad service is not
// rebuilt. It counts as loaded once loadAd ran; show() uses it up until the next loadAd. No ad is
// drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
