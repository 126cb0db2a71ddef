// Stand-in for StartApp's SDK entry point: there is no ad SDK to initialise here.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
