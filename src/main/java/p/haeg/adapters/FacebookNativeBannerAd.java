/*
 * Adapts a FACEBOOK native banner to the BaseNativeBannerAd contract by delegating most work to a
 * NativeBannerHolder. The holder is built for the NATIVE format and the
 * FACEBOOK_NATIVE_BANNER_JSON data key. It keeps the bound ad and supplies the renderer, tag and
 * per-ad unit id. The AdMetadata helper supplies the configured unit id, placement name, SDK and
 * banner size. Pause and release are forwarded to the holder, and release also resets the helper.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class FacebookNativeBannerAd extends BaseNativeBannerAd {
    public final NativeBannerHolder nativeBannerHolder;
    public final AdMetadata adHelper;


    public FacebookNativeBannerAd(AdMetadata adHelper) {
        this.adHelper = adHelper;
        // The holder takes the helper's SDK, so the helper must be ready before this constructor
        // runs.
        this.nativeBannerHolder = new NativeBannerHolder(adHelper.getSdk(), AdFormat.NATIVE, AdDataKeys.FACEBOOK_NATIVE_BANNER_JSON);
    }

    @Override
    public AdRenderer getRenderer() {
        return nativeBannerHolder;
    }

    @Override
    public void onPause() {
        nativeBannerHolder.pause();
    }

    @Override
    public AdFormatType getAdFormatType() {
        return AdFormatType.NATIVE_BANNER_AD;
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return AdSdk.FACEBOOK;
    }

    @Override
    public String getTag() {
        return nativeBannerHolder.getTag();
    }

    @Override
    public String getAdUnitName() {
        return adHelper.getPlacementId();
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public void bindAd(Object newObject) {
        // Only the holder receives the bound ad; getAd on this class still returns null.
        nativeBannerHolder.setAd(new WeakReference<Object>(newObject));
    }

    @Override
    public void onActivityAttached(Activity activity) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onRelease() {
        nativeBannerHolder.release();
        adHelper.reset();
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public String getCreativeId() {
        return null;
    }

    @Override
    public Object getAd() {
        return null;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adHelper.getAdUnitId();
    }

    @NonNull
    @Override
    public String getAdUnitIdFor(Object ad) {
        // Taken from the holder, so it reflects the bound ad rather than configuration; the ad
        // argument is not used.
        return nativeBannerHolder.getAdUnitId();
    }

    @NonNull
    @Override
    public AdSize getFormatConfig() {
        // Sized for the BANNER format even though the holder was created for NATIVE.
        return adHelper.getAdSizeOrDefault(AdFormat.BANNER);
    }

    @Override
    public AdSdk getHelperSdk() {
        return adHelper.getSdk();
    }
}
