/*
 * Chooses which ad network SDK handles an ad and builds the matching per-network adapter for
 * interstitial, rewarded, banner, app-open and native formats. Each long-form creator first runs
 * resolveAdSdk. That method trusts the caller's SDK on reflective calls; otherwise it maps the
 * placement through the loaded configuration and then the registry, and it reports an
 * AD_NETWORK_NOT_SUPPORTED event when the result is NONE. A null from resolution makes the creator
 * return null; otherwise the short-form overload records the network on the context's tracker and
 * switches on the SDK. Configuration is read from SdkConfigHolder.INSTANCE on every call, so
 * results follow whatever configuration is current.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.AHSdkConfiguration;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.List;
import java.util.Map;

public class AdNetworkFactory {

    /**
     * Returns the SDK to use, or null when none can be used. Example: a non-reflective banner
     * request whose placement is listed under APPLOVIN in the specific-networks map resolves to
     * APPLOVIN without asking the registry for a mapping, then survives only if the registry
     * reports APPLOVIN available. The adSdk argument is used directly only on reflective calls;
     * otherwise it serves just as the network named in any unsupported report.
     */
    public static AdSdk resolveAdSdk(
            @NonNull AdSdk adSdk,
            String adId,
            boolean isReflectiveCall,
            @NonNull String adUnitId,
            AdFormat format
    ) {
        AdSdk selectedSdk;

        // On a reflective call the caller already knows the SDK, so no placement lookup is done.
        if (isReflectiveCall) {
            selectedSdk = adSdk;
        } else {
            selectedSdk = findAdSdkForPlacement(adUnitId, format);
            if (selectedSdk == null) {
                // placement not mapped in the configuration, ask the registry instead
                selectedSdk = AdSdkRegistry.getInstance().getSdkForPlacement(adUnitId, format);
                // A registry-supplied SDK must also pass the configuration check. When it fails,
                // NONE is reported here and the method returns before the shared NONE check below,
                // so nothing is reported twice.
                if (!isSdkConfigured(selectedSdk, format)) {
                    if (selectedSdk == AdSdk.NONE) {
                        reportUnsupportedAdSdk(adSdk, adId, adUnitId, format);
                    }
                    return null;
                }
            }
        }

        // Reached by reflective calls, by configured placements and by registry results that
        // passed the check, so a NONE from any of those paths is reported here before the
        // availability test.
        if (selectedSdk == AdSdk.NONE) {
            reportUnsupportedAdSdk(adSdk, adId, adUnitId, format);
        }

        // Even a resolved SDK yields null unless the registry says that SDK is available at
        // runtime.
        return AdSdkRegistry.getInstance().isAvailable(selectedSdk) ? selectedSdk : null;
    }

    /**
     * Resolves the SDK for the INTERSTITIAL format, then delegates to the two-argument overload; a
     * null from either step is returned as is, so callers must handle a null adapter.
     */
    public static AdLifecycle createInterstitialAdapter(
            @NonNull AdSdk adSdk,
            String adId,
            boolean isReflectiveCall,
            @NonNull String adUnitId,
            @NonNull AdAdapterContext context
    ) {
        AdSdk selectedSdk = resolveAdSdk(adSdk, adId, isReflectiveCall, adUnitId, AdFormat.INTERSTITIAL);
        if (selectedSdk == null) return null;
        return createInterstitialAdapter(selectedSdk, context);
    }

    // 🔹 Rewarded
    public static AdLifecycle createRewardedAdapter(
            @NonNull AdSdk adSdk,
            String adId,
            boolean isReflectiveCall,
            @NonNull String adUnitId,
            @NonNull AdAdapterContext context
    ) {
        // Same flow as the interstitial creator, with REWARDED used for the placement lookup and
        // the format check.
        AdSdk selectedSdk = resolveAdSdk(adSdk, adId, isReflectiveCall, adUnitId, AdFormat.REWARDED);
        if (selectedSdk == null) return null;
        return createRewardedAdapter(selectedSdk, context);
    }

    public static AdLifecycle createInterstitialAdapter(@NonNull AdSdk adSdk, @NonNull AdAdapterContext context) {
        // The tracker is tagged with the network before the switch, so it is set even when the SDK
        // has no interstitial adapter and null is returned.
        context.getTracker().setNetwork(adSdk);
        switch (adSdk) {
            case ADMOB:
                return new AdMobInterstitialAdapter(context);
            case GAM:
                return new GamInterstitialAdapter(context);
            case APPLOVIN:
                // AppLovin, Fyber and Chartboost go through a factory object whose create call
                // supplies the adapter, instead of a direct constructor.
                return new AppLovinInterstitialFactory().create(context);
            case IRONSOURCE:
                return new IronSourceInterstitialAdapter(context);
            case FYBER:
                return new FyberInterstitialFactory().create(context);
            case INMOBI:
                return new InMobiInterstitialAdapter(context);
            case UNITY:
                return new UnityInterstitialAdapter(context);
            case FACEBOOK:
                return new FacebookInterstitialAdapter(context);
            case VUNGLE:
                return new VungleInterstitialAdapter(context);
            case MINTEGRAL:
                return new MintegralInterstitialAdapter(context);
            case ADCOLONY:
                return new AdColonyInterstitialAdapter(context);
            case CHARTBOOST:
                return new ChartboostInterstitialFactory().create(context);
            // SDKs without an interstitial adapter, including NONE and MESON, produce null.
            default:
                return null;
        }
    }

    public static AdLifecycle createRewardedAdapter(@NonNull AdSdk adSdk, @NonNull AdAdapterContext context) {
        context.getTracker().setNetwork(adSdk);
        switch (adSdk) {
            case ADMOB:
                return new AdMobRewardedAdapter(context);
            case GAM:
                return new GamRewardedAdapter(context);
            case APPLOVIN:
                return new AppLovinRewardedFactory().create(context);
            case FYBER:
                return new FyberRewardedFactory().create(context);
            case IRONSOURCE:
                return new IronSourceRewardedAdapter(context);
            case UNITY:
                return new UnityRewardedAdapter(context);
            case INMOBI:
                return new InMobiRewardedAdapter(context);
            case FACEBOOK:
                return new FacebookRewardedAd(context);
            case VUNGLE:
                return new VungleRewardedAdapter(context);
            case MINTEGRAL:
                return new MintegralRewardedAd(context);
            case ADCOLONY:
                return new AdColonyRewardedAdapter(context);
            case CHARTBOOST:
                return new ChartboostRewardedFactory().create(context);
            default:
                return null;
        }
    }

    /**
     * Builds app-open adapters, which exist only for ADMOB and GAM; every other SDK gets null
     * after the tracker has still been tagged. It takes an already chosen SDK and does no
     * resolution of its own.
     */
    public static AdLifecycle createAdMobFamilyAdapter(@NonNull AdSdk adSdk, @NonNull AdAdapterContext context) {
        context.getTracker().setNetwork(adSdk);
        switch (adSdk) {
            case ADMOB:
                return new AdMobAppOpenAdapter(context);
            case GAM:
                return new GamAppOpenAdapter(context);
            default:
                return null;
        }
    }

    /**
     * Sends an AD_NETWORK_NOT_SUPPORTED event whose message embeds the ad unit id, with the ad id,
     * network and format carried on a fresh report object.
     */
    public static void reportUnsupportedAdSdk(@NonNull AdSdk adSdk, String adId, @NonNull String adUnitId, AdFormat format) {
        AdReportData reportData = new AdReportData(adId, null);
        reportData.setNetwork(adSdk);
        reportData.setFormat(format);
        AdEventTracker.trackEvent(ErrorType.AD_NETWORK_NOT_SUPPORTED, "Do not support Ad Network with this description: " + adUnitId, reportData);
    }

    public static AdLifecycle createBannerAdapter(
            @NonNull AdSdk adSdk,
            String adId,
            boolean isReflectiveCall,
            @NonNull String adUnitId,
            @NonNull AdAdapterContext context
    ) {
        AdSdk selectedSdk = resolveAdSdk(adSdk, adId, isReflectiveCall, adUnitId, AdFormat.BANNER);
        if (selectedSdk == null) return null;
        return createBannerAdapter(selectedSdk, context);
    }

    /**
     * Banner adapters cover MESON, which the full-screen creators lack; Mintegral is served by
     * constructing MintegralBannerFactory directly, and that object is itself returned as the
     * banner adapter.
     */
    public static BannerNetworkAdapter createBannerAdapter(@NonNull AdSdk adSdk, @NonNull AdAdapterContext context) {
        context.getTracker().setNetwork(adSdk);
        switch (adSdk) {
            case ADMOB:
                return new AdMobBannerAdapter(context);
            case GAM:
                return new GamBannerAdapter(context);
            case APPLOVIN:
                return new AppLovinBannerAdapter(context);
            case IRONSOURCE:
                return new IronSourceBannerAdapter(context);
            case FYBER:
                return new FyberBannerAdapter(context);
            case INMOBI:
                return new InMobiBannerAdapter(context);
            case UNITY:
                return new UnityBannerAdapter(context);
            case FACEBOOK:
                return new FacebookBannerAdapter(context);
            case ADCOLONY:
                return new AdColonyBannerAdapter(context);
            case MESON:
                return new MesonBannerAdapter(context);
            case VUNGLE:
                return new VungleBannerAdapter(context);
            case MINTEGRAL:
                return new MintegralBannerFactory(context);
            case CHARTBOOST:
                return new ChartboostBannerAdapter(context);
            default:
                return null;
        }
    }

    /**
     * With no configuration loaded every SDK counts as configured, and an SDK missing from the
     * monitored-networks list never does; the last step returns the negation of isFormatEnabled
     * for this SDK and format.
     */
    public static boolean isSdkConfigured(AdSdk adSdk, AdFormat format) {
        if (SdkConfigHolder.INSTANCE.getConfiguration() == null) {
            return true;
        }
        if (!isSdkSupported(SdkConfigHolder.INSTANCE.getConfiguration(), adSdk)) {
            return false;
        }
        return !isFormatEnabled(adSdk, format);
    }

    /**
     * Unlike the other creators, the native path sets nothing on a tracker and returns null for
     * any SDK other than ADMOB, GAM, APPLOVIN, FACEBOOK, INMOBI and MINTEGRAL.
     */
    public static NativeAdAdapter createNativeAdapter(
            @NonNull AdSdk adSdk,
            String adId,
            boolean isReflectiveCall,
            @NonNull String adUnitId,
            @NonNull AdMetadata adMetadata,
            @NonNull Object nativeAd) {
        AdSdk selectedSdk = resolveAdSdk(adSdk, adId, isReflectiveCall, adUnitId, AdFormat.NATIVE);
        if (selectedSdk == null) return null;
        switch (selectedSdk) {
            case ADMOB:
            case GAM:
                // For ADMOB and GAM the branch depends on the runtime type of nativeAd. A NativeAd
                // and any unrecognised object both use UnifiedNativeAd but read different JSON
                // keys, while a NativeCustomFormatAd uses the custom-format adapter and key. Every
                // inner branch returns, so control never falls through into the APPLOVIN case.
                if (nativeAd instanceof NativeAd) {
                    return new NativeAdAdapter(
                            new AdMobNativeViewFactory(),
                            new UnifiedNativeAd(
                                    selectedSdk,
                                    adMetadata,
                                    new NativeAdParams(
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_JSON,
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_OBJECT,
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_CUSTOM_OBJECT
                                    )
                            )
                    );
                } else if (nativeAd instanceof NativeCustomFormatAd) {
                    return new NativeAdAdapter(
                            new AdMobNativeViewFactory(),
                            new AdMobCustomNativeAdapter(
                                    selectedSdk,
                                    adMetadata,
                                    new NativeAdParams(
                                            AdDataKeys.ADMOB_GAM_UNIFIED_CUSTOM_FORMAT_NATIVE_JSON,
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_OBJECT,
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_CUSTOM_OBJECT
                                    )
                            )
                    );
                } else {
                    return new NativeAdAdapter(
                            new AdMobNativeViewFactory(),
                            new UnifiedNativeAd(
                                    selectedSdk,
                                    adMetadata,
                                    new NativeAdParams(
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_JSON_2,
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_OBJECT,
                                            AdDataKeys.ADMOB_GAM_UNIFIED_NATIVE_CUSTOM_OBJECT
                                    )
                            )
                    );
                }
            // AppLovin, InMobi and Mintegral adapters receive the native ad object itself;
            // Facebook receives only the metadata, and the ADMOB and GAM adapters above get
            // neither.
            case APPLOVIN:
                return new NativeAdAdapter(
                        new AppLovinNativeViewFactory(),
                        new AppLovinNativeAdapter(nativeAd, adMetadata)
                );
            case FACEBOOK:
                return new NativeAdAdapter(
                        new FacebookNativeViewFactory(),
                        new FacebookNativeAdapter(adMetadata)
                );
            case INMOBI:
                return new NativeAdAdapter(
                        new InMobiNativeViewFactory(),
                        new InMobiNativeAdapter(nativeAd, adMetadata)
                );
            case MINTEGRAL:
                return new NativeAdAdapter(
                        new MintegralNativeViewFactory(),
                        new MintegralNativeAd(nativeAd, adMetadata)
                );
            default:
                return null;
        }
    }

    /**
     * Scans the specific-networks map (SDK to format to placement list) and returns the first SDK
     * whose list for this format contains the placement. If a placement is listed under two SDKs,
     * the map's iteration order picks the winner. Returns null when no configuration is loaded,
     * when placement is null, or when nothing matches.
     */
    public static AdSdk findAdSdkForPlacement(@NonNull String placement, AdFormat format) {
        if (SdkConfigHolder.INSTANCE.getConfiguration() != null && placement != null) {
            for (Map.Entry<AdSdk, Map<AdFormat, List<String>>> entry : SdkConfigHolder.INSTANCE.getConfiguration().getSpecificAdNetworks().entrySet()) {
                Map<AdFormat, List<String>> formatMap = entry.getValue();
                if (formatMap.containsKey(format)) {
                    List<String> placements = formatMap.get(format);
                    if (placements != null && placements.contains(placement)) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    public static boolean isSdkSupported(@NonNull AHSdkConfiguration configuration, AdSdk adSdk) {
        // Delegates to ClassChecker with the configuration's list of networks to monitor.
        return ClassChecker.isSdkAllowed(configuration.getAdNetworksToMonitor(), adSdk);
    }

    /**
     * True only when a configuration is loaded, it has an entry for this SDK, and that entry holds
     * a key for the format; the key alone counts, even if its placement list is empty. Example:
     * {ADMOB: {BANNER: []}} gives true for ADMOB with BANNER and false for ADMOB with NATIVE.
     */
    public static boolean isFormatEnabled(AdSdk sdk, AdFormat format) {
        if (SdkConfigHolder.INSTANCE.getConfiguration() == null) {
            return false;
        }
        if (!SdkConfigHolder.INSTANCE.getConfiguration().getSpecificAdNetworks().containsKey(sdk)) {
            return false;
        }
        return SdkConfigHolder.INSTANCE.getConfiguration().getSpecificAdNetworks().get(sdk).containsKey(format);
    }

}
