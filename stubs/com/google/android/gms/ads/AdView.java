// Stand-in for Google Mobile Ads' banner view, which is not served here: an ad service is not
// rebuilt. A plain View that layouts inflate; loadAd keeps the request and no ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
