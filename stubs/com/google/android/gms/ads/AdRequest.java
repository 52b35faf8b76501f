// Stand-in for Google Mobile Ads' AdRequest, which is not served here: an ad service is not
// rebuilt. It carries nothing; Builder.build() makes one.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
