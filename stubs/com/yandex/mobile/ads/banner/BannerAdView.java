// Stand-in for the Yandex Mobile Ads SDK's banner: a plain empty view whose load reports "no fill"
// to its listener, later, on the main thread.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {

    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK loads ads for this block.
     */
    public void setBlockId(String blockId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequestError.NO_FILL));
    }
}
