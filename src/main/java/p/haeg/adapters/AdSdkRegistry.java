package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What is known about each ad network: whether its SDK is in the app, its version, its default ad
 * sizes, and its per-format config, read from the remote config object named after the network.
 */
public class AdSdkRegistry {
    private static volatile AdSdkRegistry instance;

    /**
     * A class of each network's SDK; the network is available when that class can be loaded.
     */
    private static final Map<AdSdk, String> sdkClasses = new EnumMap<>(AdSdk.class);

    static {
        sdkClasses.put(AdSdk.ADMOB, "com.google.android.gms.ads.MobileAds");
        sdkClasses.put(AdSdk.GAM, "com.google.android.gms.ads.MobileAds");
        sdkClasses.put(AdSdk.APPLOVIN, "com.applovin.sdk.AppLovinSdk");
        sdkClasses.put(AdSdk.MAX, "com.applovin.sdk.AppLovinSdk");
        sdkClasses.put(AdSdk.IRONSOURCE, "com.ironsource.mediationsdk.IronSource");
        sdkClasses.put(AdSdk.FYBER, "com.fyber.inneractive.sdk.external.InneractiveAdManager");
        sdkClasses.put(AdSdk.INMOBI, "com.inmobi.sdk.InMobiSdk");
        sdkClasses.put(AdSdk.UNITY, "com.unity3d.ads.UnityAds");
        sdkClasses.put(AdSdk.FACEBOOK, "com.facebook.ads.AudienceNetworkAds");
        sdkClasses.put(AdSdk.VUNGLE, "com.vungle.warren.Vungle");
        sdkClasses.put(AdSdk.MINTEGRAL, "com.mbridge.msdk.MBridgeSDK");
        sdkClasses.put(AdSdk.ADCOLONY, "com.adcolony.sdk.AdColony");
        sdkClasses.put(AdSdk.CHARTBOOST, "com.chartboost.sdk.Chartboost");
        sdkClasses.put(AdSdk.MESON, "ai.meson.sdk.MesonSdk");
    }

    private final Map<AdSdk, String> versions = new ConcurrentHashMap<>();
    private final Map<String, Object> configs = new ConcurrentHashMap<>();
    private final DefaultSizes defaultSizes = new DefaultSizes();

    public static AdSdkRegistry getInstance() {
        if (instance == null) {
            synchronized (AdSdkRegistry.class) {
                if (instance == null) {
                    instance = new AdSdkRegistry();
                }
            }
        }
        return instance;
    }

    public boolean isAvailable(AdSdk sdk) {
        String className = sdk != null ? sdkClasses.get(sdk) : null;
        return className != null && ClassChecker.isClassAvailable(className);
    }

    /**
     * A network is supported when its SDK is in the app and the configuration allows it.
     */
    public boolean isSupported(AdSdk sdk) {
        if (!isAvailable(sdk)) {
            return false;
        }
        return SdkConfigHolder.INSTANCE.getConfiguration() == null
                || AdNetworkFactory.isSdkSupported(SdkConfigHolder.INSTANCE.getConfiguration(), sdk);
    }

    public boolean isSdkSupported(AdSdk sdk) {
        return isSupported(sdk);
    }

    public void setSdkVersion(@NonNull AdSdk sdk, String version) {
        if (version != null) {
            versions.put(sdk, version);
        }
    }

    public String getVersion(@NonNull AdSdk sdk) {
        return versions.get(sdk);
    }

    /**
     * Guesses the network from the form of the placement id: Google ids start with "ca-app-pub"
     * (AdMob) or "/" (Ad Manager). Anything else gives NONE.
     */
    @NonNull
    public AdSdk getSdkForPlacement(String placement, AdFormat format) {
        if (placement == null) {
            return AdSdk.NONE;
        }
        if (placement.startsWith("ca-app-pub")) {
            return AdSdk.ADMOB;
        }
        if (placement.startsWith("/")) {
            return AdSdk.GAM;
        }
        return AdSdk.NONE;
    }

    @NonNull
    public DefaultSizes getDefaultSizes() {
        return defaultSizes;
    }

    /**
     * The config of a network and format, built from the remote config on first use; null when the
     * pair has no config.
     */
    public Object getAdNetworkConfig(@NonNull AdSdk sdk, @NonNull AdFormat format) {
        String key = sdk.name() + "_" + format.name();
        Object config = configs.get(key);
        if (config == null) {
            config = createConfig(sdk, format, RemoteConfig.instance.getConfig().getJsonObject(sdk.getName()));
            if (config != null) {
                configs.put(key, config);
            }
        }
        return config;
    }

    public Object getAdapter(@NonNull AdSdk sdk, @NonNull AdFormat format) {
        return getAdNetworkConfig(sdk, format);
    }

    /**
     * Drops the built configs, so they are read again from the current remote config.
     */
    public void clearConfigs() {
        configs.clear();
    }

    private static Object createConfig(AdSdk sdk, AdFormat format, JSONObject json) {
        switch (sdk) {
            case ADMOB:
            case GAM:
                AdMobHelper helper = new AdMobHelper(format == AdFormat.REWARDED ? AdDataKeys.UNCACHEABLE : AdDataKeys.ADMOB_INTERSTITIAL_JSON,
                        json, format.name().toLowerCase(Locale.ROOT));
                helper.loadConfig();
                return helper;
            case IRONSOURCE:
                return format == AdFormat.INTERSTITIAL ? new IronSourceInterstitialConfig(json) : null;
            case APPLOVIN:
                return format == AdFormat.INTERSTITIAL ? new ApplovinInterstitialConfig(json) : null;
            case FACEBOOK:
                return format == AdFormat.REWARDED ? new FacebookRewardedConfig(json) : null;
            case CHARTBOOST:
                return format == AdFormat.INTERSTITIAL ? new ChartboostVastAdapter(json) : null;
            case MINTEGRAL:
                if (format == AdFormat.NATIVE) {
                    return new MintegralAdapter(json);
                }
                return format == AdFormat.REWARDED ? new MintegralRewardedAdapter(json) : null;
            default:
                return null;
        }
    }

    /**
     * Default ad sizes in dp, in portrait: banner 320x50, native 300x250, full screen 320x480.
     */
    public static class DefaultSizes {
        private final Map<AdFormat, int[]> sizes = new HashMap<>();

        DefaultSizes() {
            sizes.put(AdFormat.BANNER, new int[]{320, 50});
            sizes.put(AdFormat.NATIVE, new int[]{300, 250});
            sizes.put(AdFormat.INTERSTITIAL, new int[]{320, 480});
            sizes.put(AdFormat.REWARDED, new int[]{320, 480});
        }

        public int getWidth(AdFormat format) {
            int[] size = sizes.get(format);
            return size != null ? size[0] : 0;
        }

        public int getHeight(AdFormat format) {
            int[] size = sizes.get(format);
            return size != null ? size[1] : 0;
        }
    }
}
