/* Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served: only the members the code calls. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner view that never gets an ad. */
public class MBBannerView extends RelativeLayout {
    private BannerAdListener bannerAdListener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }
}
