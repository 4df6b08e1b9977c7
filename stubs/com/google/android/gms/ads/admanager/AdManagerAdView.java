// Stand-in for Google Mobile Ads (not served here): the ad view of an ad unit. No ad server can be
// had, so every request ends with no fill: the listener hears onAdFailedToLoad on the main thread
// and the SDK goes on to its own (WP) ad. See README "Stand-ins".
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
    private static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize size) {
        adSizes = new AdSize[] {size};
    }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes;
    }

    public void loadAd(AdManagerAdRequest request) {
        AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        String message = "No ad served for " + adUnitId + ": ad serving is not available here";
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, message)));
    }
}
