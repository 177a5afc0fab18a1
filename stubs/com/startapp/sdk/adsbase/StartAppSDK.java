// Stand-in for the Start.io SDK, which no registry here serves: there is no ad service behind it,
// so start-up does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
