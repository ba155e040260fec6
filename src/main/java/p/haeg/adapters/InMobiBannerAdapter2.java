/*
 * Tracks an InMobi banner. Identity values come from the shared AdMetadata. The creative id, HTML
 * and request id come from a BannerDelegate, which reads them from the ad that onAdLoaded hands
 * over. The delegate is also returned as the tracker. release detaches the hierarchy listener from
 * a view-group ad, drops the weak handle, and clears both the delegate and the metadata.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class InMobiBannerAdapter2 extends BaseAdHolder {

    /**
     * Separate from adInfo's own weak handle: getAd reads this one, while getContainer reads
     * adInfo's.
     */
    public final WeakReference<Object> adReference;
    public final AdMetadata adInfo;
    public final BannerDelegate bannerDelegate;

    public InMobiBannerAdapter2(Object ad, AdMetadata adInfo, AdBannerConfig adBannerConfig) {
        this.adReference = new WeakReference<>(ad);
        this.adInfo = adInfo;
        this.bannerDelegate = new BannerDelegate(adBannerConfig, adInfo.getSdk(), AdFormat.BANNER, AdDataKeys.INMOBI_BANNER_JSON);
    }

    @Override
    @NonNull
    public AdSdk getSdk() {
        return AdSdk.INMOBI;
    }

    @Override
    public String getCreativeId() {
        return bannerDelegate.getCreativeId();
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adInfo.getAdUnitId();
    }

    @Override
    public String getHtml() {
        return bannerDelegate.getHtml();
    }

    @Override
    public Object getAd() {
        return adReference.get();
    }

    @Override
    public String getPlacementId() {
        return adInfo.getPlacementId();
    }

    @Override
    public ViewGroup getContainer() {
        return adInfo.getAd() instanceof ViewGroup ? (ViewGroup) adInfo.getAd() : null;
    }

    @Override
    public AdRenderer getTracker() {
        return bannerDelegate;
    }

    @Override
    public String resolveCacheKey(Object adResult) {
        // Uses the mediation name when the metadata's network is INMOBI and the name is non-empty;
        // otherwise it uses the delegate's request id, which comes from the ad handed over by
        // onAdLoaded.
        return !TextUtils.isEmpty(adInfo.resolveMediationName(getAdSdk(), getSdk())) ? adInfo.resolveMediationName(getAdSdk(), getSdk()) : bannerDelegate.getRequestId();
    }

    @Override
    @NonNull
    public AdSize getAdSize() {
        return adInfo.getAdSizeOrDefault(AdFormat.BANNER);
    }

    @Override
    public void onAdLoaded(Object ad) {
        bannerDelegate.loadCampaign(new WeakReference<>(ad));
    }

    @Override
    public void onAdAttached(Activity activity) {
    }

    @Override
    public void release() {
        // Removes any hierarchy listener from the banner view before the handle is dropped.
        if (adReference.get() != null && adReference.get() instanceof ViewGroup)
            ((ViewGroup) adReference.get()).setOnHierarchyChangeListener(null);
        adReference.clear();
        bannerDelegate.clear();
        adInfo.reset();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public AdSdk getAdSdk() {
        return adInfo.getSdk();
    }

}
