// Stand-in for the Appnext SDK's close callback (no ad network here).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
