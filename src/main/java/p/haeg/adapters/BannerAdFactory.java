/*
 * Maps an AdSdk value to a BannerType and hands the ad object, listener and config to
 * BannerAdCreator.create, which builds the BannerAd. Some SDK cases check the integration first.
 * ADCOLONY, FACEBOOK, FYBER and VUNGLE require a non-null listener, and FYBER also requires the
 * object to be a FyberBannerWrapper. Each failed check throws an AdIntegrationException naming
 * what is missing. An SDK without a case is rejected the same way, so nothing is created unless
 * the switch assigns a path.
 */
package p.haeg.adapters;

import static p.haeg.adapters.BannerType.*;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.listeners.AHListener;
import com.appharbr.sdk.engine.mediators.fyber.banner.FyberBannerWrapper;
import com.appharbr.sdk.engine.mediators.vungle.banner.VungleNativeAdWrapper;
import com.vungle.warren.VungleBanner;

public class BannerAdFactory {

    /**
     * Throws AdIntegrationException before any creation when the SDK, listener and object
     * combination is not accepted. The final argument passed to create is null.
     */
    public static BannerAd createBannerAd(
            @NonNull AdSdk adSdk,
            @NonNull AdConfig2 adConfig2,
            @NonNull Object object,
            Object listener,
            AHListener ahListener) throws AdIntegrationException {
        BannerType type;
        switch (adSdk) {
            case ADCOLONY:
                if (listener != null) {
                    type = ADCOLONY_BANNER;
                } else {
                    throw new AdIntegrationException("AdColony Banner Ad Integration must have 'AdColonyAdViewListener' listener");
                }
                break;
            case ADMOB:
                type = ADMOB_BANNER;
                break;
            case APPODEAL:
                type = APPDEAL_BANNER;
                break;
            case XMEDIATOR:
                type = XMEDIATOR_BANNER;
                break;
            case FACEBOOK:
                if (listener != null) {
                    type = FACEBOOK_BANNER;
                } else {
                    throw new AdIntegrationException("Facebook Banner Ad Integration must have 'AdListener' listener");
                }
                break;
            case FYBER:
                if (listener != null) {
                    if (object instanceof FyberBannerWrapper) {
                        type = FYBER_BANNER;
                    } else {
                        throw new AdIntegrationException("Fyber Banner Ad Integration must have 'FyberBannerWrapper' container View");
                    }
                } else {
                    throw new AdIntegrationException("Fyber Banner Ad Integration must have 'BannerListener' listener");
                }
                break;
            case IRONSOURCE:
                type = IRONSOURCE_BANNER;
                break;
            case GAM:
                type = GAM_BANNER;
                break;
            case INMOBI:
                type = INMOBI_BANNER;
                break;
            // MAX and APPLOVIN share one banner type.
            case MAX:
            case APPLOVIN:
                type = MAX_BANNER;
                break;
            case MESON:
                type = MESON_BANNER;
                break;
            case MINTEGRAL:
                type = MINTEGRAL_BANNER;
                break;
            case UNITY:
                type = UNITY_BANNER;
                break;
            case VUNGLE:
                // For VUNGLE, the object's class chooses between the classic and the native banner
                // type. An object of neither class leaves type null, and that null is still passed
                // to BannerAdCreator.create.
                if (listener != null) {
                    if (object instanceof VungleBanner) {
                        type = VUNGLE_BANNER;
                    } else if (object instanceof VungleNativeAdWrapper) {
                        type = VUNGLE_NATIVE_BANNER;
                    } else {
                        type = null;
                    }
                } else {
                    throw new AdIntegrationException("Vungle Banner Ad Integration must have 'PlayAdCallback' listener");
                }
                break;
            default:
                // Reached for any AdSdk value without a case above; the message includes the enum
                // name.
                throw new AdIntegrationException("Unexpected value: " + adSdk);
        }
        return BannerAdCreator.create(type, adConfig2, object, listener, ahListener, null);
    }

}
