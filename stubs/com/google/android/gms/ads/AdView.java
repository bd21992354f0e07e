// Stand-in for the AdMob SDK's banner view (no ad network here). With fill off, as on a device with no
// network, loadAd reports a failed load on the main thread; with InterstitialAd.fill on it reports none.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!InterstitialAd.fill && listener != null) {
                    listener.onAdFailedToLoad(3); // no fill
                }
            }
        });
    }
}
