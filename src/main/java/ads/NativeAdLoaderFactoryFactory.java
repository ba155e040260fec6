/*
 * Produces the NativeAdLoaderFactory, itself a factory type, through
 * ApiModule.createNativeAdLoaderFactory. Each get() builds Lazy wrappers around the UI event
 * adapter, the impression provider, the native ad repository and the native ads experiment, and it
 * resolves the native ad settings, the source type and the ad rules provider eagerly, interleaved
 * in argument order. The wrappers call their providers only when the produced factory first asks,
 * and then once each; this class keeps no state beyond the module and its providers.
 */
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
import dagger.Lazy;

public final class NativeAdLoaderFactoryFactory implements Factory<NativeAdLoaderFactory> {
    private final ApiModule module;
    private final javax.inject.Provider<UiEventAdapter> uiEventAdapterProvider;
    /**
     * Yields NativeAdImpressionProvider instances and is wrapped, not resolved, in get().
     */
    private final javax.inject.Provider<NativeAdImpressionProvider> impressionProvider;
    private final javax.inject.Provider<NativeAdSettings> nativeAdSettingsProvider;
    private final javax.inject.Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider;
    private final javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider;
    /**
     * Typed Provider<AdRulesProvider>; unlike the adjacent experiment provider, it is resolved
     * eagerly in get().
     */
    private final javax.inject.Provider<AdRulesProvider> adRulesProvider;
    private final javax.inject.Provider<NativeAdsExperiment> nativeAdsExperimentProvider;

    /**
     * Stores the seven providers without calling any.
     */
    public NativeAdLoaderFactoryFactory(ApiModule module, javax.inject.Provider<UiEventAdapter> uiEventAdapterProvider, javax.inject.Provider<NativeAdImpressionProvider> impressionProvider, javax.inject.Provider<NativeAdSettings> nativeAdSettingsProvider, javax.inject.Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider, javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider, javax.inject.Provider<AdRulesProvider> adRulesProvider, javax.inject.Provider<NativeAdsExperiment> nativeAdsExperimentProvider) {
        this.module = module;
        this.uiEventAdapterProvider = uiEventAdapterProvider;
        this.impressionProvider = impressionProvider;
        this.nativeAdSettingsProvider = nativeAdSettingsProvider;
        this.nativeAdMiteZaRepositoryProvider = nativeAdMiteZaRepositoryProvider;
        this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
        this.adRulesProvider = adRulesProvider;
        this.nativeAdsExperimentProvider = nativeAdsExperimentProvider;
    }

    @Override
    public NativeAdLoaderFactory get() {
        // Argument evaluation runs left to right: two wrappers, nativeAdSettingsProvider.get(), a
        // wrapper, nativeAdSourceTypeProvider.get(), adRulesProvider.get(), then a last wrapper.
        // Only those three providers run here; if nativeAdSourceTypeProvider throws,
        // adRulesProvider is never asked, and the wrappers already made are discarded.
        return provideNativeAdLoaderFactory(module, dagger.internal.DoubleCheck.lazy(uiEventAdapterProvider), dagger.internal.DoubleCheck.lazy(impressionProvider), nativeAdSettingsProvider.get(), dagger.internal.DoubleCheck.lazy(nativeAdMiteZaRepositoryProvider), nativeAdSourceTypeProvider.get(), adRulesProvider.get(), dagger.internal.DoubleCheck.lazy(nativeAdsExperimentProvider));
    }

    /**
     * Same eight arguments as the constructor in the same order; every Provider parameter has its
     * own type, so a swap does not compile.
     */
    public static NativeAdLoaderFactoryFactory create(ApiModule module, javax.inject.Provider<UiEventAdapter> uiEventAdapterProvider, javax.inject.Provider<NativeAdImpressionProvider> impressionProvider, javax.inject.Provider<NativeAdSettings> nativeAdSettingsProvider, javax.inject.Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider, javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider, javax.inject.Provider<AdRulesProvider> adRulesProvider, javax.inject.Provider<NativeAdsExperiment> nativeAdsExperimentProvider) {
        return new NativeAdLoaderFactoryFactory(module, uiEventAdapterProvider, impressionProvider, nativeAdSettingsProvider, nativeAdMiteZaRepositoryProvider, nativeAdSourceTypeProvider, adRulesProvider, nativeAdsExperimentProvider);
    }

    /**
     * NativeAdSettings, NativeAdSourceType and AdRulesProvider are resolved; the UI event adapter,
     * impression provider, repository and experiment stay Lazy wrappers and are not obtained here.
     */
    public static NativeAdLoaderFactory provideNativeAdLoaderFactory(ApiModule module, Lazy<UiEventAdapter> uiEventAdapterProvider, Lazy<NativeAdImpressionProvider> impressionProvider, NativeAdSettings nativeAdSettings, Lazy<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider, NativeAdSourceType nativeAdSourceType, AdRulesProvider adRulesProvider, Lazy<NativeAdsExperiment> nativeAdsExperimentProvider) {
        // A null result from the module raises NullPointerException, so the loader factory handed
        // out is never null.
        return Preconditions.checkNotNullFromProvides(module.createNativeAdLoaderFactory(uiEventAdapterProvider, impressionProvider, nativeAdSettings, nativeAdMiteZaRepositoryProvider, nativeAdSourceType, adRulesProvider, nativeAdsExperimentProvider));
    }
}
