/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.engine.mediators.fyber.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** Container view for a Fyber banner. */
public class FyberBannerWrapper extends FrameLayout {
    public FyberBannerWrapper(Context context) {
        super(context);
    }
}
