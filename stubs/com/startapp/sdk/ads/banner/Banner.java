// Stand-in for the Start.io SDK's banner: a plain empty view.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    /**
     * The listener is dropped, so none of its callbacks ever run, unlike in the SDK.
     */
    public Banner(Context context, BannerListener listener) {
        super(context);
    }
}
