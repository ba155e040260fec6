/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. No ad is ever loaded by it. */
package com.mopub.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mopub.nativeads.garlavel.AdBaseItem;

/** A loaded native ad of a stream, with the renderer that draws it. */
public class NativeAdModel implements AdBaseItem {
    @Nullable
    private final CustomEventNative customEventNative;
    @NonNull
    private final MoPubAdRenderer<?> renderer;
    private final int rendererAdType;

    public NativeAdModel(@Nullable CustomEventNative customEventNative, @NonNull MoPubAdRenderer<?> renderer, int rendererAdType) {
        this.customEventNative = customEventNative;
        this.renderer = renderer;
        this.rendererAdType = rendererAdType;
    }

    @Override
    public int getRendererAdType() {
        return rendererAdType;
    }

    @NonNull
    @Override
    public MoPubAdRenderer<?> getRenderer() {
        return renderer;
    }

    @Nullable
    @Override
    public CustomEventNative getCustomEventNative() {
        return customEventNative;
    }
}
