/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.engine.mediators.vungle.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** Container view for a Vungle native banner. */
public class VungleNativeAdWrapper extends FrameLayout {
    public VungleNativeAdWrapper(Context context) {
        super(context);
    }
}
