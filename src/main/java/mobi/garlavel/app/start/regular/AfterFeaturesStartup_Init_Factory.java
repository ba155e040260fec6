/*
 * Supplies AfterFeaturesStartup.Init objects for Dagger from six providers. get() resolves each
 * provider once per call, in declaration order, and hands the values to newInstance, which calls
 * the Init constructor. create() builds the factory from the same six providers. newInstance also
 * serves callers that already hold the objects. Nothing is cached, so each get() yields a fresh
 * Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerStatIntervalManager;
import mobi.garlavel.analytics.logs.LogsManager;
import mobi.garlavel.analytics.threads.ThreadPoolTrimResultSender;
import mobi.garlavel.analytics.threads.ThreadsInfoSender;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.cache.MediaCacheManager;

@DaggerGenerated
public final class AfterFeaturesStartup_Init_Factory implements Factory<AfterFeaturesStartup.Init> {
    /**
     * The six fields match the constructor parameters one to one. Adding a dependency to Init
     * means adding a field, a constructor parameter and a create() parameter, plus an argument in
     * get() and in newInstance, all at the same position.
     */
    private final Provider<LogsManager> logsManagerProvider;
    private final Provider<MediaCacheManager> mediaCacheManagerProvider;
    private final Provider<ThreadPoolTrimResultSender> threadPoolTrimResultSenderProvider;
    private final Provider<ThreadsInfoSender> threadsInfoSenderProvider;
    private final Provider<InnerStatIntervalManager> innerStatIntervalManagerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public AfterFeaturesStartup_Init_Factory(Provider<LogsManager> logsManagerProvider,
                                             Provider<MediaCacheManager> mediaCacheManagerProvider,
                                             Provider<ThreadPoolTrimResultSender> threadPoolTrimResultSenderProvider,
                                             Provider<ThreadsInfoSender> threadsInfoSenderProvider,
                                             Provider<InnerStatIntervalManager> innerStatIntervalManagerProvider,
                                             Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.logsManagerProvider = logsManagerProvider;
        this.mediaCacheManagerProvider = mediaCacheManagerProvider;
        this.threadPoolTrimResultSenderProvider = threadPoolTrimResultSenderProvider;
        this.threadsInfoSenderProvider = threadsInfoSenderProvider;
        this.innerStatIntervalManagerProvider = innerStatIntervalManagerProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public AfterFeaturesStartup.Init get() {
        // Each provider.get() runs here, eagerly and left to right, before the Init constructor.
        // If one throws, no Init is built and the providers after it are never asked. Argument
        // order follows the Init constructor, and since all six types differ, a swapped pair fails
        // to compile rather than passing the wrong object.
        return newInstance(logsManagerProvider.get(), mediaCacheManagerProvider.get(), threadPoolTrimResultSenderProvider.get(), threadsInfoSenderProvider.get(), innerStatIntervalManagerProvider.get(), appFeaturesHelperProvider.get());
    }

    public static AfterFeaturesStartup_Init_Factory create(Provider<LogsManager> logsManagerProvider,
                                                           Provider<MediaCacheManager> mediaCacheManagerProvider,
                                                           Provider<ThreadPoolTrimResultSender> threadPoolTrimResultSenderProvider,
                                                           Provider<ThreadsInfoSender> threadsInfoSenderProvider,
                                                           Provider<InnerStatIntervalManager> innerStatIntervalManagerProvider,
                                                           Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new AfterFeaturesStartup_Init_Factory(logsManagerProvider, mediaCacheManagerProvider, threadPoolTrimResultSenderProvider, threadsInfoSenderProvider, innerStatIntervalManagerProvider, appFeaturesHelperProvider);
    }

    /**
     * Static and free of providers, so tests can build an Init from plain objects without a Dagger
     * graph.
     */
    public static AfterFeaturesStartup.Init newInstance(LogsManager logsManager,
                                                        MediaCacheManager mediaCacheManager,
                                                        ThreadPoolTrimResultSender threadPoolTrimResultSender,
                                                        ThreadsInfoSender threadsInfoSender,
                                                        InnerStatIntervalManager innerStatIntervalManager,
                                                        GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return new AfterFeaturesStartup.Init(logsManager, mediaCacheManager, threadPoolTrimResultSender, threadsInfoSender, innerStatIntervalManager, appFeaturesHelper);
    }
}
