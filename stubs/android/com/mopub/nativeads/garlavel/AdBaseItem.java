/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.garlavel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.MoPubAdRenderer;

/** One native ad placed in a stream: the renderer that draws it, its view type and its custom event. */
public interface AdBaseItem {
    int getRendererAdType();

    @NonNull
    MoPubAdRenderer<?> getRenderer();

    @Nullable
    CustomEventNative getCustomEventNative();
}
