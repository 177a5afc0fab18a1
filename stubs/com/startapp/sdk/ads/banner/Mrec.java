// Stand-in for the Start.io SDK's medium rectangle: a plain empty view.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Mrec extends FrameLayout {

    public Mrec(Context context) {
        super(context);
    }
}
