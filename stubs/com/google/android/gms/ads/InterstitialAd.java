// Stand-in for the AdMob SDK's interstitial (no ad network here). It loads only while the static
// fill switch is on (tests turn it on); once loaded, show() closes it at once and it must be loaded
// again. Results come back on the main thread; requests and shows are logged under the tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    public static boolean fill;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial requested");
        main.post(new Runnable() {
            public void run() {
                loaded = fill;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial shown");
        main.post(new Runnable() {
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
