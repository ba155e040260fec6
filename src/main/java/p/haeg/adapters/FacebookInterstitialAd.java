/*
 * Represents a Facebook interstitial ad whose content is handled by a NativeBannerHolder keyed to
 * the Facebook interstitial JSON data. The ad object is held only weakly through setAdReference.
 * Most getters delegate either to the metadata, for SDK, unit id, placement and size, or to the
 * holder, for config, creative id and fallback. show renders through the holder, registerView
 * hands the view to it, and destroy tears down base state, holder and metadata in that order.
 */
package p.haeg.adapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class FacebookInterstitialAd extends AdBase implements ChartboostListener {
    public final AdMetadata adMetadata;
    public final NativeBannerHolder holder;

    public FacebookInterstitialAd(Object ad, AdMetadata adMetadata) {
        setAdReference(new WeakReference<>(ad));
        this.adMetadata = adMetadata;
        holder = new NativeBannerHolder(adMetadata.getSdk(), AdFormat.INTERSTITIAL, AdDataKeys.FACEBOOK_INTERSTITIAL_JSON);
    }

    @Override
    public AdRenderer getRenderer() {
        return holder;
    }

    @Override
    public void show() {
        holder.render();
    }

    @Override
    public AdEventListener getAdEventType() {
        return AdEventListener.INTERSTITIAL_AD_JSON;
    }

    /**
     * Returns the SDK recorded in the metadata, which may differ from the fixed FACEBOOK value of
     * getAdSdk; getCreativeInfo passes both.
     */
    @Override
    public AdSdk getNetwork() {
        return adMetadata.getSdk();
    }

    @Override
    @NonNull
    public AdSdk getAdSdk() {
        return AdSdk.FACEBOOK;
    }

    @Override
    public String getAdHtml() {
        return null;
    }

    @Override
    public AdConfig getAdConfig() {
        return holder.getConfig();
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adMetadata.getAdUnitId();
    }

    @Override
    public String getRequestId() {
        return holder.getCreativeId();
    }

    @Override
    public void registerView(Object view) {
        holder.attachView(new WeakReference<>(view));
    }

    @NonNull
    @Override
    public String getCreativeInfo(Object localAdView) {
        // The metadata's mediation name for this network pair wins when it is non-empty; otherwise
        // the holder's fallback value is returned.
        return !TextUtils.isEmpty(adMetadata.resolveMediationName(getNetwork(), getAdSdk())) ? adMetadata.resolveMediationName(getNetwork(), getAdSdk()) : holder.getFallbackValue();
    }

    @Override
    public String getPlacementId() {
        return adMetadata.getPlacementId();
    }

    @Override
    public String getAdMarkup() {
        return null;
    }

    @NonNull
    @Override
    public AdSize getAdSize() {
        return adMetadata.getAdSizeOrDefault(AdFormat.INTERSTITIAL);
    }

    @Override
    public void destroy() {
        super.destroy();
        holder.release();
        adMetadata.reset();
    }
}
