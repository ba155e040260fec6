/*
 * Assembles the debug panel's modules for one activity scope from the injected managers and
 * controllers. The modules getter builds the general list, which is what items hands to the panel
 * through DebugItemsProvider. adsModules builds a separate ads list that items does not include.
 * Both getters construct new module objects and call their Providers again on every read, so two
 * reads give two lists with distinct directly built modules. All the ads modules built by one
 * provider share its single TestModeChangeController and the injected
 * DisableAdsPanelStateController.
 */
package mobi.garlavel.debugpanel

import androidx.appcompat.app.AppCompatActivity

import app.debugpanel.DebugItemsProvider

import cn.zalrilin.breakpad.BreakpadManager

import io.palaima.debugdrawer.base.DebugModule
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.ads.TestModeChangeController
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.debugpanel.chuck.ChuckManager
import mobi.garlavel.debugpanel.modules.AdIdsModule
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule
import mobi.garlavel.debugpanel.modules.AdsDisablePanelModule
import mobi.garlavel.debugpanel.modules.AdsTestModeModule
import mobi.garlavel.debugpanel.modules.AnalyticsModule
import mobi.garlavel.debugpanel.modules.ApiSettingModule
import mobi.garlavel.debugpanel.modules.AppSettingsModule
import mobi.garlavel.debugpanel.modules.ChuckModule
import mobi.garlavel.debugpanel.modules.CrashTestModule
import mobi.garlavel.debugpanel.modules.GoogleTestModeModule
import mobi.garlavel.debugpanel.modules.InstantProductParamsModule
import mobi.garlavel.debugpanel.modules.LeakCanaryModule
import mobi.garlavel.debugpanel.modules.LogsModule
import mobi.garlavel.debugpanel.modules.NotificationsModule
import mobi.garlavel.debugpanel.modules.RegionChooseModule
import mobi.garlavel.debugpanel.modules.SettingsModule
import mobi.garlavel.debugpanel.modules.TapOverlayModule
import mobi.garlavel.debugpanel.modules.TilingModule
import mobi.garlavel.debugpanel.modules.VersionNameModule
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.gallery.sideTapController.tapoverlay.TapOverlayManager
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.rest.retrofit.RestDecoratorFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints

@ActivityScope
class DebugModulesProvider @Inject constructor(
    private val activity: AppCompatActivity,
    private val eventFilterController: EventFilterController,
    private val eventsNotificationController: EventsNotificationController,
    private val breakpadManager: BreakpadManager,
    private val restDecoratorFactory: RestDecoratorFactory,
    private val serverEndpoints: ServerEndpoints,
    private val regionManager: RegionManager,
    private val debugMopubManager: DebugMopubManager,
    private val adsIdChoiceNotifier: AdsIdChoiceNotifier,
    private val testModeMopubManager: TestModeMopubManager,
    private val instantProductParamsController: InstantProductParamsController,
    private val jobRunnerProxy: JobRunnerProxy,
    private val appServiceLocator: AppServiceLocator,
    private val tilingModuleProvider: Provider<TilingModule>,
    private val logsModuleProvider: Provider<LogsModule>,
    @Experiments private val experimentsModuleProvider: Provider<AppSettingsModule>,
    @Features private val featuresModuleProvider: Provider<AppSettingsModule>,
    @Experiments private val experimentsAdsModuleProvider: Provider<AdsAppSettingsModule>,
    @Features private val featuresAdsModuleProvider: Provider<AdsAppSettingsModule>,
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val debugParams: DebugParams,
    private val chuckManager: ChuckManager,
    private val userAgentProvider: UserAgentProvider,
    private val tapOverlayManager: TapOverlayManager,
    private val prefs: Prefs
) : DebugItemsProvider {
    // Created once per provider rather than injected, so every adsModules list built by this
    // instance hands the same controller to AdsTestModeModule.
    private val testModeChangeController = TestModeChangeController()

    // Not returned by items, so the ads modules are reachable only by reading this property. The
    // Features and Experiments qualifiers select two different AdsAppSettingsModule bindings of
    // the same type.
    val adsModules: List<GarlaVelDebugModule>
        get() = listOf(
            AdsDisablePanelModule(debugMopubManager, disableAdsPanelStateController),
            AdIdsModule(debugMopubManager, disableAdsPanelStateController, adsIdChoiceNotifier),
            AdsTestModeModule(
                testModeMopubManager, testModeChangeController, adsIdChoiceNotifier, disableAdsPanelStateController, debugMopubManager
            ),
            GoogleTestModeModule(disableAdsPanelStateController, prefs),
            InstantProductParamsModule(instantProductParamsController, disableAdsPanelStateController),
            featuresAdsModuleProvider.get(),
            experimentsAdsModuleProvider.get()
        )

    // Items exposes the modules in the order listed here. Several modules receive the activity or
    // its supportFragmentManager, which ties each list to the activity this provider was created
    // for.
    val modules: List<DebugModule>
        get() = listOf(
            ApiSettingModule(restDecoratorFactory, serverEndpoints, jobRunnerProxy, userAgentProvider),
            RegionChooseModule(activity, regionManager),
            LeakCanaryModule(appServiceLocator.leakCanaryManager),
            ChuckModule(chuckManager),
            logsModuleProvider.get(),
            tilingModuleProvider.get(),
            experimentsModuleProvider.get(),
            featuresModuleProvider.get(),
            AnalyticsModule(activity.supportFragmentManager, eventFilterController, eventsNotificationController),
            NotificationsModule(jobRunnerProxy),
            DeviceModule(),
            BuildModule(),
            VersionNameModule(),
            SettingsModule(activity),
            TapOverlayModule(tapOverlayManager),
            CrashTestModule(activity, breakpadManager, debugParams)
        )

    // Rebuilds modules on each read.
    override val items: List<DebugModule>
        get() = modules
}
