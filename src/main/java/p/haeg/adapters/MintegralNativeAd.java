/*
 * Wraps a Mintegral native ad for the native banner pipeline. It keeps the ad view weakly and
 * keeps the metadata, which is stored in the field named adWrapper. It also builds a
 * MintegralCampaignHolder from the registry's Mintegral native adapter, and rendering, HTML,
 * request id and creative id are delegated to that holder. registerView loads a campaign for the
 * given view, show triggers the holder's onCreate, and destroy detaches the view listener and then
 * clears the view reference, holder and metadata.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class MintegralNativeAd extends BaseNativeBannerAd {
    public final MintegralCampaignHolder nativeAdObject;
    public final WeakReference<Object> adViewRef;
    public final AdMetadata adWrapper;

    public MintegralNativeAd(Object ad, AdMetadata adWrapper) {
        adViewRef = new WeakReference<>(ad);
        this.adWrapper = adWrapper;
        // The registry entry for Mintegral native must be a MintegralAdapter, or the cast throws
        // ClassCastException during construction.
        nativeAdObject = new MintegralCampaignHolder(
                (MintegralAdapter) AdSdkRegistry.getInstance().getAdapter(AdSdk.MINTEGRAL, AdFormat.NATIVE),
                adWrapper.getSdk(), AdFormat.NATIVE, AdDataKeys.MINTEGRAL_NATIVE_OBJECT);
    }

    @Override
    public AdRenderer getRenderer() {
        return nativeAdObject;
    }

    @Override
    public void show() {
        nativeAdObject.onCreate();
    }

    @Override
    public AdEventListener getAdEventType() {
        return AdEventListener.NATIVE_AD;
    }

    @Override
    public AdSdk getNetwork() {
        return adWrapper.getSdk();
    }

    @Override
    @NonNull
    public AdSdk getAdSdk() {
        return AdSdk.MINTEGRAL;
    }

    @Override
    public String getAdHtml() {
        return nativeAdObject.getAdHtml();
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adWrapper.getAdUnitId();
    }

    @Override
    public String getRequestId() {
        return nativeAdObject.getRequestId();
    }

    @Override
    public Object getAdView() {
        return adViewRef.get();
    }

    @Override
    public void registerView(Object view) {
        nativeAdObject.loadCampaign(new WeakReference<>(view));
    }

    @Override
    public String getCreativeInfo(Object localAdView) {
        // A non-empty mediation name from the metadata wins; otherwise the campaign holder's
        // creative id is used.
        return !TextUtils.isEmpty(adWrapper.resolveMediationName(getNetwork(), getAdSdk())) ? adWrapper.resolveMediationName(getNetwork(), getAdSdk()) : nativeAdObject.getCreativeId();
    }


    @Override
    public String getPlacementId() {
        return adWrapper.getPlacementId();
    }

    @Override
    public ViewGroup getMediaView() {
        // Reads the ad stored in the metadata, not adViewRef, and returns it only when it is a
        // ViewGroup; anything else gives null.
        return adWrapper.getAd() instanceof ViewGroup ? ((ViewGroup) adWrapper.getAd()) : null;
    }

    @Override
    public void onHide() {

    }

    @NonNull
    @Override
    public AdSize getAdSize() {
        return adWrapper.getAdSizeOrDefault(AdFormat.NATIVE);
    }

    @Override
    public void destroy() {
        // The weak reference may already be cleared, so it is checked before use, and only a
        // ViewGroup has its hierarchy change listener removed.
        if (adViewRef.get() != null) {
            if (adViewRef.get() instanceof ViewGroup) {
                (((ViewGroup) adViewRef.get())).setOnHierarchyChangeListener(null);
            }
        }
        // Clearing comes after the listener removal, because the view is reached through this
        // reference.
        adViewRef.clear();
        nativeAdObject.clear();
        adWrapper.reset();
    }

    @Override
    public void attachActivity(Activity activity) {

    }

    @Override
    public String getAdMarkup() {
        return null;
    }
}
