// Stand-in for Google Mobile Ads' MobileAds, which is not served here: an ad service is not
// rebuilt. initialize only records that the SDK was started, with which app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
