// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: there is no ad service
// behind it, so start-up has nothing to do and reports completion, later, on the main thread.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
