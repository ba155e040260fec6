/*
 * Builds the debug panel's settings objects twice, once under the Features qualifier and once
 * under the Experiments qualifier, so the two sets are separate Dagger bindings. For each
 * qualifier, a singleton snapshot holder comes from Application, Prefs, Gson and a FEATURES or
 * EXPERIMENTS type. A singleton default snapshot provider wraps the helper's default snapshot
 * provider together with the custom defaults provider. An unscoped with-test-params provider
 * combines that default snapshot provider with the parser, facade, request provider, test values
 * provider and helper. The ads module and the flags module of the same qualifier are both built
 * from that qualifier's holder and with-test-params provider, so they share one holder instance.
 */
package mobi.garlavel.debugpanel.app.settings.di

import android.app.Application
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder.Type.EXPERIMENTS
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder.Type.FEATURES
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelCustomDefaultsProvider
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelDefaultSnapshotProvider
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelTestValuesProvider
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule
import mobi.garlavel.debugpanel.modules.AppSettingsModule
import mobi.garlavel.debugpanel.modules.AppSettingsModule.AppSettingsModuleUI
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Module that provides [AppSettingsModule] related instances with needed qualifiers.
 */
@Module
class DebugPanelAppSettingsModule {
    /*
    Disable ads module
     */
    @Provides
    @Features
    fun provideFeaturesAdsSettingsModule(
        @Features debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
        @Features debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
        disableAdsPanelStateController: DisableAdsPanelStateController,
        adsIdChoiceNotifier: AdsIdChoiceNotifier,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): AdsAppSettingsModule =
        AdsAppSettingsModule(
            debugPanelMutableSnapshotHolder,
            debugPanelSettingsWithTestParamsProvider,
            disableAdsPanelStateController,
            adsIdChoiceNotifier,
            appExperimentsHelper
        )

    /**
     * Only the qualified holder and with-test-params provider differ from the Features ads module.
     * DisableAdsPanelStateController, AdsIdChoiceNotifier and GarlaVelAppExperimentsHelper are
     * unqualified, so both ads modules receive the same bindings for them. Because the method is
     * unscoped, each injection builds a new AdsAppSettingsModule, but the holder it gets is the
     * Experiments singleton.
     */
    @Provides
    @Experiments
    fun provideExperimentsAdsSettingsModule(
        @Experiments debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
        @Experiments debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
        disableAdsPanelStateController: DisableAdsPanelStateController,
        adsIdChoiceNotifier: AdsIdChoiceNotifier,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): AdsAppSettingsModule =
        AdsAppSettingsModule(
            debugPanelMutableSnapshotHolder,
            debugPanelSettingsWithTestParamsProvider,
            disableAdsPanelStateController,
            adsIdChoiceNotifier,
            appExperimentsHelper
        )

    /*
    Flags module
     */
    @Provides
    @Features
    fun provideFeaturesAppSettingsModule(
        @Features provider: DebugPanelSettingsWithTestParamsProvider,
        @Features holder: DebugPanelMutableSnapshotHolder,
        runner: JobRunnerProxy,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): AppSettingsModule = AppSettingsModule(
        holder,
        provider,
        runner,
        AppSettingsModuleUI(
            R.string.features_module_title,
            R.string.are_features_overridden,
            R.string.save_features_button_text
        ),
        appExperimentsHelper

    )

    /**
     * Differs from the Features flags module only in its qualified holder and provider and its UI
     * strings. JobRunnerProxy and GarlaVelAppExperimentsHelper are unqualified, so both flags
     * modules share their bindings.
     */
    @Provides
    @Experiments
    fun provideExperimentsAppSettingsModule(
        @Experiments provider: DebugPanelSettingsWithTestParamsProvider,
        @Experiments holder: DebugPanelMutableSnapshotHolder,
        runner: JobRunnerProxy,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): AppSettingsModule = AppSettingsModule(
        holder,
        provider,
        runner,
        AppSettingsModuleUI(
            R.string.ab_experiment_module_title,
            R.string.are_experiments_overridden,
            R.string.save_experiments_button_text
        ),
        appExperimentsHelper

    )

    /*
    Providers
     */
    @Provides
    @Features
    fun provideFeaturesDebugPanelFeaturesWithTestParamsProvider(
        @Features parser: GarlaVelAppSettingsParser,
        @Features appSettingsManagerFacade: AppSettingsManagerFacade,
        @Features debugPanelDefaultSnapshotProvider: DebugPanelDefaultSnapshotProvider,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        testValuesProvider: DebugPanelTestValuesProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): DebugPanelSettingsWithTestParamsProvider =
        DebugPanelSettingsWithTestParamsProvider(
            parser,
            requestProvider,
            appFeaturesHelper,
            testValuesProvider,
            appSettingsManagerFacade,
            debugPanelDefaultSnapshotProvider
        )

    /**
     * Apart from the Experiments qualifier on the parser, facade and default snapshot provider,
     * this differs from the Features version in one argument. The third constructor argument is
     * GarlaVelAppExperimentsHelper, where the Features version passes GarlaVelAppFeaturesHelper.
     * The request provider and test values provider are unqualified and shared. The method is
     * unscoped, so the Experiments ads module and the Experiments flags module each get their own
     * instance, built around the same singleton default snapshot provider.
     */
    @Provides
    @Experiments
    fun provideExperimentsDebugPanelFeaturesWithTestParamsProvider(
        @Experiments parser: GarlaVelAppSettingsParser,
        @Experiments appSettingsManagerFacade: AppSettingsManagerFacade,
        @Experiments debugPanelDefaultSnapshotProvider: DebugPanelDefaultSnapshotProvider,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        testValuesProvider: DebugPanelTestValuesProvider,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): DebugPanelSettingsWithTestParamsProvider =
        DebugPanelSettingsWithTestParamsProvider(
            parser,
            requestProvider,
            appExperimentsHelper,
            testValuesProvider,
            appSettingsManagerFacade,
            debugPanelDefaultSnapshotProvider
        )

    /**
     * Being a singleton, one instance serves every Features with-test-params provider built by
     * this module. Its first argument is read from appFeaturesHelper.defaultSnapshotProvider when
     * Dagger first creates this binding. DebugPanelCustomDefaultsProvider is unqualified, so this
     * provider and the Experiments one are handed the same custom defaults binding.
     */
    @Provides
    @Singleton
    @Features
    fun provideFeaturesDebugPanelDefaultSnapshotProvider(
        customDefaultsProvider: DebugPanelCustomDefaultsProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): DebugPanelDefaultSnapshotProvider =
        DebugPanelDefaultSnapshotProvider(
            appFeaturesHelper.defaultSnapshotProvider,
            customDefaultsProvider
        )

    /**
     * This is the Experiments counterpart of the Features default snapshot provider. Its first
     * argument comes from appExperimentsHelper.defaultSnapshotProvider instead. It is paired with
     * the same unqualified DebugPanelCustomDefaultsProvider binding as the Features provider.
     */
    @Provides
    @Singleton
    @Experiments
    fun provideExperimentsDebugPanelDefaultSnapshotProvider(
        customDefaultsProvider: DebugPanelCustomDefaultsProvider,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): DebugPanelDefaultSnapshotProvider =
        DebugPanelDefaultSnapshotProvider(
            appExperimentsHelper.defaultSnapshotProvider,
            customDefaultsProvider
        )

    /*
    Holder providers
     */
    @Provides
    @Singleton
    @Features
    fun provideFeaturesDebugPanelMutableSnapshotHolder(
        application: Application,
        prefs: Prefs,
        gson: Gson
    ): DebugPanelMutableSnapshotHolder =
        DebugPanelMutableSnapshotHolder(
            application,
            FEATURES,
            prefs,
            gson
        )

    /**
     * The type constant EXPERIMENTS is the only argument that differs from the Features holder,
     * which receives the same Application, Prefs and Gson bindings. The singleton scope means the
     * Experiments ads module and the Experiments flags module are handed this one holder instance.
     * Edits made to it through either module are therefore the state the other module sees.
     * Removing the scope would give each module its own holder.
     */
    @Provides
    @Singleton
    @Experiments
    fun provideExperimentsDebugPanelMutableSnapshotHolder(
        application: Application,
        prefs: Prefs,
        gson: Gson
    ): DebugPanelMutableSnapshotHolder =
        DebugPanelMutableSnapshotHolder(
            application,
            EXPERIMENTS,
            prefs,
            gson
        )
}
