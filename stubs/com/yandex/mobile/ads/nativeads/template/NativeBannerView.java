// Stand-in for the Yandex Mobile Ads SDK's native ad template: a plain empty view.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends FrameLayout {

    public NativeBannerView(Context context) {
        super(context);
    }

    /**
     * Does nothing; the SDK's view shows the ad.
     */
    public void setAd(NativeAd nativeAd) {
    }
}
