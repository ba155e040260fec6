/*
 * Holds a MESON banner ad through a weak reference and answers the BaseAdHolder queries mostly
 * from the AdMetadata helper. The container view and the per-ad unit id both come from the helper,
 * not from the stored reference. The reference is used by getAd and by onRelease, which detaches
 * the view's hierarchy listener. bindAd does nothing, so the wrapped ad stays the one given to the
 * constructor.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class MesonBannerAd extends BaseAdHolder {
    public final WeakReference<Object> adRef;
    public final AdMetadata helper;
    public final AdViewState config;

    public MesonBannerAd(Object ad, AdMetadata helper, AdViewState config) {
        adRef = new WeakReference<>(ad);
        this.helper = helper;
        this.config = config;
    }

    @Override
    public void bindAd(Object newObject) {

    }

    @Override
    public @NonNull AdSdk getAdSdk() {
        return AdSdk.MESON;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getAdUnitName() {
        return helper.getPlacementId();
    }

    @Override
    public Object getAd() {
        return adRef.get();
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public void onActivityAttached(Activity activity) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onRelease() {
        // The hierarchy listener is cleared and the reference dropped only when the ad is still
        // alive and is a ViewGroup. The helper is reset in every case.
        if (adRef.get() != null && adRef.get() instanceof ViewGroup) {
            ((ViewGroup) adRef.get()).setOnHierarchyChangeListener(null);
            adRef.clear();
        }
        helper.reset();
    }

    @Override
    public void onPause() {

    }

    @Override
    public ViewGroup getContainer() {
        // Reads the helper's ad object rather than adRef, so the container can differ from what
        // getAd returns.
        if (helper.getAd() instanceof ViewGroup) {
            return (ViewGroup) helper.getAd();
        } else {
            return null;
        }
    }

    @Override
    public @NonNull String getAdUnitId() {
        return helper.getAdUnitId();
    }

    @NonNull
    @Override
    public String getAdUnitIdFor(Object ad) {
        // resolveMediationName is called a second time to return its value; an empty result
        // becomes null.
        return !TextUtils.isEmpty(helper.resolveMediationName(getHelperSdk(), getAdSdk()))
                ? helper.resolveMediationName(getHelperSdk(), getAdSdk()) : null;
    }

    @NonNull
    @Override
    public AdSize getFormatConfig() {
        return helper.getAdSizeOrDefault(AdFormat.BANNER);
    }

    @Override
    public AdRenderer getRenderer() {
        return null;
    }

    @Override
    public AdSdk getHelperSdk() {
        return helper.getSdk();
    }
}
