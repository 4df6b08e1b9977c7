// Stand-in for Google Mobile Ads (not served here): the listener that an ad view calls when its
// load ends. Ad serving is not rebuilt; see README "Stand-ins".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
