/* Stand-in for the Vungle SDK (com.vungle.warren), which is not served: only the members the code calls. */
package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner view that never gets an ad. */
public class VungleBanner extends RelativeLayout {
    public VungleBanner(Context context) {
        super(context);
    }
}
