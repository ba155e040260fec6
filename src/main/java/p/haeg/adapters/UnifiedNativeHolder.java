package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Creative data of a Google native ad, read with the keys of its params.
 */
public class UnifiedNativeHolder extends CreativeHolder {
    public final NativeAdParams params;

    public UnifiedNativeHolder(AdSdk sdk, AdFormat format, @NonNull NativeAdParams params) {
        super(sdk, format, params.jsonKey);
        this.params = params;
    }

    public void attachView(@NonNull WeakReference<Object> view) {
        load(view);
    }

    public void render() {
        load();
    }

    /**
     * Whether the creative carries a video.
     */
    public boolean hasVideo() {
        return json != null && (json.has("video") || json.has("media_content") || json.has("vast"));
    }

    /**
     * The creative id, or "" when none was read; the view is read first when nothing was.
     */
    @NonNull
    public String getCreativeInfo(Object localAdView) {
        if (json == null && localAdView != null) {
            load(new WeakReference<>(localAdView));
        }
        String creativeId = getCreativeId();
        return creativeId != null ? creativeId : "";
    }

    public void release() {
        clear();
    }
}
