// Stand-in for the Yandex Mobile Ads SDK's rewarded ad: its load reports "no fill" to its
// listener, later, on the main thread; show does nothing.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAd {

    private RewardedAdEventListener listener;

    public RewardedAd(Context context) {
    }

    /**
     * Ignored here; the SDK loads ads for this block.
     */
    public void setBlockId(String blockId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequestError.NO_FILL));
    }

    public void show() {
    }
}
