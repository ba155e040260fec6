/*
 * Wraps a native ad from a caller-chosen SDK, with a UnifiedNativeHolder built from the metadata's
 * SDK and the native ad params. Rendering, view registration and creative info go through the
 * holder. Placement, unit id, network and size come from the metadata, and HTML, request id, ad
 * view, media view and markup are always null. destroy releases the holder and then resets the
 * metadata.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class UnifiedNativeAd extends BaseNativeBannerAd {
    public final AdSdk adSdk;
    public final AdMetadata adMetadata;
    public final UnifiedNativeHolder nativeHolder;

    public UnifiedNativeAd(AdSdk adSdk, AdMetadata adMetadata, NativeAdParams adParams) {
        this.adSdk = adSdk;
        this.adMetadata = adMetadata;
        nativeHolder = new UnifiedNativeHolder(adMetadata.getSdk(), AdFormat.NATIVE, adParams);
    }

    @Override
    public AdRenderer getRenderer() {
        return nativeHolder;
    }

    @Override
    public void show() {
        nativeHolder.render();
    }

    @Override
    public AdEventListener getAdEventType() {
        // Decided on each call, so the event type follows whether the holder currently reports
        // video.
        return nativeHolder.hasVideo() ? AdEventListener.UNIFIED_NATIVE_AD_WITH_VIDEO : AdEventListener.UNIFIED_NATIVE_AD;
    }

    @Override
    public AdSdk getNetwork() {
        return adMetadata.getSdk();
    }

    @Override
    @NonNull
    public AdSdk getAdSdk() {
        // Returns the SDK given to the constructor, which may differ from the metadata SDK that
        // getNetwork returns.
        return adSdk;
    }

    @Override
    public String getAdHtml() {
        return null;
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adMetadata.getAdUnitId();
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public Object getAdView() {
        return null;
    }

    @Override
    public void registerView(Object view) {
        nativeHolder.attachView(new WeakReference<>(view));
    }

    @NonNull
    @Override
    public String getCreativeInfo(Object localAdView) {
        return nativeHolder.getCreativeInfo(localAdView);
    }


    @Override
    public String getPlacementId() {
        return adMetadata.getPlacementId();
    }

    @Override
    public ViewGroup getMediaView() {
        return null;
    }

    @Override
    public void onHide() {

    }

    @NonNull
    @Override
    public AdSize getAdSize() {
        // Asks the metadata for its size, passing NATIVE as the format for the default.
        return adMetadata.getAdSizeOrDefault(AdFormat.NATIVE);
    }

    @Override
    public void destroy() {
        nativeHolder.release();
        adMetadata.reset();
    }

    @Override
    public void attachActivity(Activity activity) {

    }

    @Override
    public String getAdMarkup() {
        return null;
    }
}
