/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** The media (main image) of a loaded native ad. */
public interface MediaContent {

    @Nullable
    Drawable getMainImage();
}
