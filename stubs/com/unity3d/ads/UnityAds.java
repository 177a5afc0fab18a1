// Stand-in for the Unity Ads SDK, which no registry here serves. There is no ad service behind it:
// nothing is ever ready, and init, load and show do nothing.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR, INTERNAL_ERROR }

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    /**
     * The listener is not kept, so no callback ever reaches it.
     */
    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
