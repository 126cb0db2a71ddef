// Stand-in for StartApp's full-screen StartAppAd: it loads and shows no ad, in any call order.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
