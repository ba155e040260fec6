package ads;

import com.miteza.native_ad.NativeAdMiteZaRepository;

import activityresult.UiEventAdapter;
import adexperiments.NativeAdsExperiment;
import adrules.AdRulesProvider;
import adsettings.NativeAdSettings;
import nativeads.NativeAdSourceType;
import co.milavia.bricks.ads.native_ad.NativeAdImpressionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.lanmelia.NativeAdLoaderFactory;
import xz.a_2;

/**
 * Builds the loader factory from settings, rules and several wrapped ad collaborators.
 */
public final class NativeAdLoaderFactoryFactory implements Factory<NativeAdLoaderFactory> {
    /**
     * NativeAdSettings, NativeAdSourceType and AdRulesProvider are resolved; the UI event adapter,
     * impression provider, repository and experiment stay a_2 wrappers and are not obtained here.
     */
    public static NativeAdLoaderFactory provideNativeAdLoaderFactory(ApiModule module, a_2<UiEventAdapter> uiEventAdapterProvider, a_2<NativeAdImpressionProvider> impressionProvider, NativeAdSettings nativeAdSettings, a_2<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider, NativeAdSourceType nativeAdSourceType, AdRulesProvider adRulesProvider, a_2<NativeAdsExperiment> nativeAdsExperimentProvider) {
        return Preconditions.d(module.createNativeAdLoaderFactory(uiEventAdapterProvider, impressionProvider, nativeAdSettings, nativeAdMiteZaRepositoryProvider, nativeAdSourceType, adRulesProvider, nativeAdsExperimentProvider));
    }
}
