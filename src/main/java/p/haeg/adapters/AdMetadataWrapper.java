/*
 * Backs an ad with its metadata and a NativeBannerHolder. Network, placement, unit and size come
 * from the metadata; creative id, request id, markup and rendering come from the holder. The ad
 * sits in both the base reference and the holder, and updateAdObject keeps them in step.
 */
package p.haeg.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Wrapper of an ad described by its metadata, with its creative data read into a holder under
 * key.
 */
class AdMetadataWrapper extends AdBase {
    public final AdMetadata metadata;
    public final AdSdk adSdk;
    public final AdFormat format;
    public final NativeBannerHolder holder;

    AdMetadataWrapper(Object ad, @NonNull AdMetadata metadata, @NonNull AdSdk adSdk, @NonNull AdFormat format, @NonNull AdDataKeys key) {
        setAdReference(new WeakReference<>(ad));
        this.metadata = metadata;
        // adSdk can differ from the metadata's sdk: getAdSdk returns this field, while getNetwork
        // returns the metadata's.
        this.adSdk = adSdk;
        this.format = format;
        // The holder is keyed by the metadata's sdk, not by adSdk.
        this.holder = new NativeBannerHolder(metadata.getSdk(), format, key);
        // The holder gets its own weak reference to the same ad.
        holder.setAd(new WeakReference<>(ad));
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return adSdk;
    }

    @Override
    public AdSdk getNetwork() {
        return metadata.getSdk();
    }

    @Override
    public AdSdk getMediationSdk() {
        return metadata.getMediationSdk();
    }

    @Override
    public String getMediationName() {
        // The name is worked out from the pair of network and adSdk.
        return metadata.resolveMediationName(getNetwork(), getAdSdk());
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return metadata.getAdUnitId();
    }

    @Override
    public String getPlacementId() {
        return metadata.getPlacementId();
    }

    @Override
    public AdSize getAdSize() {
        // The size depends on the format, falling back to the metadata's default.
        return metadata.getAdSizeOrDefault(format);
    }

    @Override
    public AdRenderer getRenderer() {
        // As the renderer, the holder is also what the base getTracker and getSession return.
        return holder;
    }

    @Override
    public String getCreativeId() {
        return holder.getCreativeId();
    }

    @Override
    public String getRequestId() {
        return holder.getRequestId();
    }

    @Override
    public String getHtml() {
        return holder.getHtml();
    }

    @Override
    public void updateAdObject(Object adObject) {
        super.updateAdObject(adObject);
        // Without this the holder would keep the old ad while getAd returned the new one.
        holder.setAd(new WeakReference<>(adObject));
    }

    @Override
    public void onShow() {
        // Rendering happens here, reached through the base show.
        holder.render();
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // The activity reaches the holder as the view to attach, held weakly.
        holder.attachView(new WeakReference<>(activity));
    }

    @Override
    public void onRelease() {
        // super runs first, so the ad and host are cleared before the holder is released and the
        // metadata reset.
        super.onRelease();
        holder.release();
        metadata.reset();
    }
}
