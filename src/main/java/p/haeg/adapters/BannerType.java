/*
 * Maps each supported banner integration to the AdSdk network that BannerAdCreator passes, through
 * getSdk, to the adapter factory.
 */
package p.haeg.adapters;

import com.appharbr.sdk.engine.AdSdk;

/**
 * The banner integration of one network, and the network it belongs to.
 */
public enum BannerType {
    ADCOLONY_BANNER(AdSdk.ADCOLONY),
    ADMOB_BANNER(AdSdk.ADMOB),
    APPDEAL_BANNER(AdSdk.APPODEAL),
    XMEDIATOR_BANNER(AdSdk.XMEDIATOR),
    FACEBOOK_BANNER(AdSdk.FACEBOOK),
    FYBER_BANNER(AdSdk.FYBER),
    IRONSOURCE_BANNER(AdSdk.IRONSOURCE),
    GAM_BANNER(AdSdk.GAM),
    INMOBI_BANNER(AdSdk.INMOBI),
    MAX_BANNER(AdSdk.APPLOVIN),
    MESON_BANNER(AdSdk.MESON),
    MINTEGRAL_BANNER(AdSdk.MINTEGRAL),
    UNITY_BANNER(AdSdk.UNITY),
    VUNGLE_BANNER(AdSdk.VUNGLE),
    /**
     * VUNGLE_BANNER and VUNGLE_NATIVE_BANNER share AdSdk.VUNGLE, so getSdk, and the adapter lookup
     * built on it, cannot tell them apart.
     */
    VUNGLE_NATIVE_BANNER(AdSdk.VUNGLE);

    private final AdSdk sdk;

    BannerType(AdSdk sdk) {
        this.sdk = sdk;
    }

    public AdSdk getSdk() {
        return sdk;
    }
}
