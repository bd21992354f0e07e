// Stand-in for the Appnext SDK's native ads API (no ad network here). It serves the ads in the static
// list ads, empty by default as with no network (tests fill it): loadAds reports them, or an error
// when there are none, on the main thread; adClicked opens the ad's link.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AppnextAPI {
    public static ArrayList<AppnextAd> ads = new ArrayList<>();

    private final Context context;
    private AppnextAdListener listener;

    public AppnextAPI(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(AppnextAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (ads.isEmpty()) {
                    listener.onError("No Ads");
                } else {
                    listener.onAdsLoaded(new ArrayList<>(ads));
                }
            }
        });
    }

    public void adClicked(AppnextAd ad) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link)));
    }

    public interface AppnextAdListener {
        void onError(String error);

        void onAdsLoaded(ArrayList<AppnextAd> ads);
    }
}
