// Stand-in for the Start.io SDK's interstitial: there is no ad to show, so showing does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }
}
