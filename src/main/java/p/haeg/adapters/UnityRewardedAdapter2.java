/*
 * Tracks a Unity rewarded ad by handing campaign work to a UnityAdRenderer, which also serves as
 * the tracker. Identity values come from the shared AdMetadata, and the size defaults to the
 * rewarded format.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class UnityRewardedAdapter2 extends AdBase {
    public final AdMetadata adInfo;
    public final UnityAdRenderer unityAd;

    public UnityRewardedAdapter2(Object object, AdMetadata adInfo) {
        setAdReference(new WeakReference<>(object));
        this.adInfo = adInfo;
        unityAd = new UnityAdRenderer(adInfo.getSdk());
    }

    @Override
    @NonNull
    public String resolveCacheKey(Object object){
        // Loads the campaign from the given object before reading the request id, so a key can be
        // produced even if onAdLoaded has not run.
        unityAd.loadCampaign(new WeakReference<>(object));
        return unityAd.getRequestId();
    }

    @Override
    @NonNull
    public AdSdk getSdk() {
        return AdSdk.UNITY;
    }

    @Override
    public void onShow() {
        unityAd.onShow();
    }

    @Override
    public void onAdLoaded(Object adResult) {
        // Uses the held weak reference rather than the load result argument.
        unityAd.loadCampaign(getAdReference());
    }

    @Override
    public String getCreativeId() {
        // Passes the current ad, which is null once the weak reference is cleared.
        return unityAd.getCreativeId(getAd());
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adInfo.getAdUnitId();
    }

    @Override
    public String getHtml() {
        return null;
    }

    @Override
    public AdRenderer getTracker() {
        return unityAd;
    }

    @Override
    @NonNull
    public AdSize getAdSize() {
        return adInfo.getAdSizeOrDefault(AdFormat.REWARDED);
    }

    @Override
    public String getPlacementId() {
        return adInfo.getPlacementId();
    }

    @Override
    public AdSdk getAdSdk() {
        return adInfo.getSdk();
    }

    @Override
    public void release() {
        // The base release runs first, then the renderer and the metadata are cleared.
        super.release();
        unityAd.clear();
        adInfo.reset();
    }

}
