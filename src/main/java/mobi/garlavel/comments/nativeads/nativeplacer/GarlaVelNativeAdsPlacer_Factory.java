/*
 * Builds a GarlaVelNativeAdsPlacer for an item type T from nine providers. The constructor or the
 * static create stores the providers, and get asks each one for a value and passes all nine to
 * newInstance. newInstance hands them unchanged to the placer's constructor. Because newInstance
 * calls new, every get returns a fresh placer. Whether its dependencies are shared depends only on
 * what the providers return.
 */
package mobi.garlavel.comments.nativeads.nativeplacer;

import com.mopub.nativeads.NativeAdViewBinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.report.NativeReportListener;
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator;
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor;
import mobi.garlavel.main.ad.NativeAdAnalytics;

/**
 * Factory class for {@link GarlaVelNativeAdsPlacer}
 */
@DaggerGenerated
public final class GarlaVelNativeAdsPlacer_Factory<T> implements Factory<GarlaVelNativeAdsPlacer<T>> {

    /**
     * Providers are stored here, not resolved. Nothing is fetched until get runs, so a provider
     * that fails surfaces on get rather than at construction.
     */
    private final Provider<NativeAdsStreamInteractor> streamInteractorProvider;
    private final Provider<NativeAdFactory> adFactoryProvider;
    private final Provider<NativeAdAnalytics> adAnalyticsProvider;
    private final Provider<WatchdogNativeAdManager> watchdogAdManagerProvider;
    /**
     * These two providers carry T, which ties positioning and ad model creation to the same item
     * type as the placer being built, so one factory instance serves one item type.
     */
    private final Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider;
    private final Provider<NativeAdModelCreator<T>> adModelCreatorProvider;
    private final Provider<NativeAdViewBinder> adViewBinderProvider;
    private final Provider<RecyclerAdsSettings> recyclerAdsSettingsProvider;
    private final Provider<NativeReportListener> reportListenerProvider;

    public GarlaVelNativeAdsPlacer_Factory(
            Provider<NativeAdsStreamInteractor> streamInteractorProvider, Provider<NativeAdFactory> adFactoryProvider,
            Provider<NativeAdAnalytics> adAnalyticsProvider,
            Provider<WatchdogNativeAdManager> watchdogAdManagerProvider,
            Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider,
            Provider<NativeAdModelCreator<T>> adModelCreatorProvider,
            Provider<NativeAdViewBinder> adViewBinderProvider,
            Provider<RecyclerAdsSettings> recyclerAdsSettingsProvider,
            Provider<NativeReportListener> reportListenerProvider) {
        this.streamInteractorProvider = streamInteractorProvider;
        this.adFactoryProvider = adFactoryProvider;
        this.adAnalyticsProvider = adAnalyticsProvider;
        this.watchdogAdManagerProvider = watchdogAdManagerProvider;
        this.positioningHelperProvider = positioningHelperProvider;
        this.adModelCreatorProvider = adModelCreatorProvider;
        this.adViewBinderProvider = adViewBinderProvider;
        this.recyclerAdsSettingsProvider = recyclerAdsSettingsProvider;
        this.reportListenerProvider = reportListenerProvider;
    }

    /**
     * Static counterpart of the constructor with the same argument order. T is inferred from the
     * two T-typed providers.
     */
    public static <T> GarlaVelNativeAdsPlacer_Factory<T> create(
            Provider<NativeAdsStreamInteractor> streamInteractorProvider, Provider<NativeAdFactory> adFactoryProvider,
            Provider<NativeAdAnalytics> adAnalyticsProvider,
            Provider<WatchdogNativeAdManager> watchdogAdManagerProvider,
            Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider,
            Provider<NativeAdModelCreator<T>> adModelCreatorProvider,
            Provider<NativeAdViewBinder> adViewBinderProvider,
            Provider<RecyclerAdsSettings> recyclerAdsSettingsProvider,
            Provider<NativeReportListener> reportListenerProvider) {
        return new GarlaVelNativeAdsPlacer_Factory<>(streamInteractorProvider, adFactoryProvider, adAnalyticsProvider,
                watchdogAdManagerProvider, positioningHelperProvider, adModelCreatorProvider, adViewBinderProvider,
                recyclerAdsSettingsProvider, reportListenerProvider);
    }

    /**
     * Arguments are passed straight through in the order of GarlaVelNativeAdsPlacer's constructor.
     */
    public static <T> GarlaVelNativeAdsPlacer<T> newInstance(NativeAdsStreamInteractor streamInteractor,
            NativeAdFactory adFactory, NativeAdAnalytics adAnalytics, WatchdogNativeAdManager watchdogAdManager,
            NativeAdsPositioningHelper<T> positioningHelper, NativeAdModelCreator<T> adModelCreator,
            NativeAdViewBinder adViewBinder, RecyclerAdsSettings recyclerAdsSettings,
            NativeReportListener reportListener) {
        return new GarlaVelNativeAdsPlacer<>(streamInteractor, adFactory, adAnalytics, watchdogAdManager,
                positioningHelper, adModelCreator, adViewBinder, recyclerAdsSettings, reportListener);
    }

    @Override
    public GarlaVelNativeAdsPlacer<T> get() {
        // Providers are queried in constructor order, from the stream interactor to the report
        // listener, so any side effects of their get methods happen in that fixed sequence.
        return newInstance(streamInteractorProvider.get(), adFactoryProvider.get(), adAnalyticsProvider.get(),
                watchdogAdManagerProvider.get(), positioningHelperProvider.get(), adModelCreatorProvider.get(),
                adViewBinderProvider.get(), recyclerAdsSettingsProvider.get(), reportListenerProvider.get());
    }
}
