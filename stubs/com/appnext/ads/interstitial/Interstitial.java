// Stand-in for the Appnext SDK's interstitial (no ad network here). When shown, it reports an error
// while AppnextAPI.ads is empty, as with no network, and otherwise closes at once; both on the main
// thread, and each show is logged under the tag "Appnext".
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
    private OnAdClosed closed;
    private OnAdError error;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdClosedCallback(OnAdClosed closed) {
        this.closed = closed;
    }

    public void setOnAdErrorCallback(OnAdError error) {
        this.error = error;
    }

    public void showAd() {
        Log.i("Appnext", "interstitial shown");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AppnextAPI.ads.isEmpty()) {
                    error.adError("No Ads");
                } else {
                    closed.onAdClosed();
                }
            }
        });
    }
}
