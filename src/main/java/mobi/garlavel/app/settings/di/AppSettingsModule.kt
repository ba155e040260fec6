/*
 * Builds two parallel app-settings stacks, one for experiments and one for features, each kept
 * apart by its @Experiments or @Features qualifier. For each stack, a singleton facade merges
 * snapshots from built-in defaults, a backend provider that feeds requests through the matching
 * parser, and, when the debug panel is on, a debug holder. Storage, analytics and logger also come
 * from the same qualifier. The two stacks share the request provider, Gson and Prefs, and they
 * differ only in their helper, tag, storage name and qualified bindings.
 */
package mobi.garlavel.app.settings.di

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.snapshot.backend.BackendSettingsSnapshotProvider
import com.google.gson.Gson
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.app.settings.analytics.GarlaVelFeaturesAnalytics
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.settings.facade.logger.AppSettingsLogger
import mobi.garlavel.app.settings.facade.logger.ExperimentAppSettingsLogger
import mobi.garlavel.app.settings.facade.logger.FeatureAppSettingsLogger
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder

@Module(includes = [AppSettingsModule.Bindings::class])
internal class AppSettingsModule {

    @Provides
    @Singleton
    @Experiments
    fun provideExperimentsAppSettingsManagerFacade(
        debugPanelCriterion: DebugPanelCriterion,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        @Experiments debug: Lazy<DebugPanelMutableSnapshotHolder>,
        @Experiments parser: GarlaVelAppSettingsParser,
        @Experiments processAppSettingsStorage: GarlaVelAppSettingsStorage,
        @Experiments appSettingsAnalytics: AppSettingsAnalytics,
        @Experiments appSettingsLogger: AppSettingsLogger
    ): AppSettingsManagerFacade {
        // The debug source is passed as Lazy, so the holder is built only when the facade asks for
        // it. When the debug panel is off it is null, and only defaults and backend feed the
        // snapshot.
        return AppSettingsManagerFacade(
            snapshotProviders = AppSettingsManagerFacade.createSnapshotProviders(
                defaults = appExperimentsHelper.defaultSnapshotProvider,
                backend = BackendSettingsSnapshotProvider(requestProvider, parser),
                debug = if (debugPanelCriterion.isDebugPanelEnabled()) debug else null
            ),
            appSettingsAnalytics = appSettingsAnalytics,
            storage = processAppSettingsStorage,
            settingsHelper = appExperimentsHelper,
            logger = appSettingsLogger
        )
    }

    @Provides
    @Experiments
    fun provideExperimentsGarlaVelAppSettingsParser(
        gson: Gson,
        experimentsAnalytics: GarlaVelExperimentsAnalytics,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): GarlaVelAppSettingsParser {
        // The EXPERIMENTS_SELECTOR tag and the experiments helper are the only things that make
        // this parser differ from the features one.
        return GarlaVelAppSettingsParser(
            appSettingsHelper = appExperimentsHelper,
            appSettingsAnalytics = experimentsAnalytics,
            gson = gson,
            tag = GarlaVelAppSettingsParser.EXPERIMENTS_SELECTOR
        )
    }

    /**
     * The storage is unscoped, so each injection builds a new wrapper over the shared Prefs.
     */
    @Provides
    @Experiments
    fun provideExperimentsGarlaVelAppSettingsStorage(prefs: Prefs): GarlaVelAppSettingsStorage {
        // The two storages differ only in this first argument, "experiments" here and "features"
        // below, over the same Prefs.
        return GarlaVelAppSettingsStorage(
            "experiments",
            prefs
        )
    }

    @Provides
    @Singleton
    @Features
    fun provideFeaturesAppSettingsManagerFacade(
        debugPanelCriterion: DebugPanelCriterion,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        @Features debug: Lazy<DebugPanelMutableSnapshotHolder>,
        @Features parser: GarlaVelAppSettingsParser,
        @Features processAppSettingsStorage: GarlaVelAppSettingsStorage,
        @Features appSettingsAnalytics: AppSettingsAnalytics,
        @Features appSettingsLogger: AppSettingsLogger
    ): AppSettingsManagerFacade {
        // The debug source follows the same rule as for experiments: a Lazy holder only when the
        // debug panel is enabled, and null otherwise.
        return AppSettingsManagerFacade(
            snapshotProviders = AppSettingsManagerFacade.createSnapshotProviders(
                defaults = appFeaturesHelper.defaultSnapshotProvider,
                backend = BackendSettingsSnapshotProvider(requestProvider, parser),
                debug = if (debugPanelCriterion.isDebugPanelEnabled()) debug else null
            ),
            appSettingsAnalytics = appSettingsAnalytics,
            storage = processAppSettingsStorage,
            settingsHelper = appFeaturesHelper,
            logger = appSettingsLogger
        )
    }

    /**
     * This is an unscoped features parser, built with GarlaVelFeaturesAnalytics and the features
     * helper.
     */
    @Provides
    @Features
    fun provideFeaturesGarlaVelAppSettingsParser(
        gson: Gson,
        featuresAnalytics: GarlaVelFeaturesAnalytics,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): GarlaVelAppSettingsParser {
        // FEATURES_SELECTOR is the tag that keeps this parser apart from the experiments one.
        return GarlaVelAppSettingsParser(
            appSettingsHelper = appFeaturesHelper,
            appSettingsAnalytics = featuresAnalytics,
            gson = gson,
            tag = GarlaVelAppSettingsParser.FEATURES_SELECTOR
        )
    }

    @Provides
    @Features
    fun provideFeaturesGarlaVelAppSettingsStorage(prefs: Prefs): GarlaVelAppSettingsStorage {
        // The "features" argument must stay different from "experiments" for the two storages to
        // be kept apart.
        return GarlaVelAppSettingsStorage(
            "features",
            prefs
        )
    }

    @Module
    abstract class Bindings {

        @Binds
        @Features
        abstract fun bindFeaturesAppSettingsAnalytics(appSettingsAnalytics: GarlaVelFeaturesAnalytics): AppSettingsAnalytics

        @Binds
        @Experiments
        abstract fun bindExperimentsAppSettingsAnalytics(appSettingsAnalytics: GarlaVelExperimentsAnalytics): AppSettingsAnalytics

        @Binds
        @Features
        abstract fun bindFeaturesAppSettingsLogger(appSettingsLogger: FeatureAppSettingsLogger): AppSettingsLogger

        @Binds
        @Experiments
        abstract fun bindExperimentsAppSettingsLogger(appSettingsLogger: ExperimentAppSettingsLogger): AppSettingsLogger
    }
}
