/*
 * Supplies the debug panel with four views of app settings (current, default, production and
 * test), each as a TypeSnapshot. Default, production and test values come from raw snapshots whose
 * settings are re-keyed by name through mapSnapshot, while current values are read from the
 * settings helper whenever the facade emits. Production values come from a private
 * AppSettingsManager that pairs the helper's default provider with a backend provider, and fall
 * back to the facade's restored parameters on error.
 */
package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.AppSettingsManager
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.app_settings.snapshot.backend.BackendSettingsSnapshotProvider
import co.`milavia`.app_settings.type_safe.TypedAppSetting

import io.reactivex.Observable

import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

class DebugPanelSettingsWithTestParamsProvider(
        parser: GarlaVelAppSettingsParser,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        baseAppSettingsHelper: BaseAppSettingsHelper,
        testValuesProvider: DebugPanelTestValuesProvider,
        appSettingsManagerFacade: AppSettingsManagerFacade,
        debugPanelDefaultSnapshotProvider: SettingsSnapshotProvider
) {
    private val settingsHelper = baseAppSettingsHelper
    private val testValuesProvider = testValuesProvider
    private val appSettingsManagerFacade = appSettingsManagerFacade
    private val defaultSnapshotProvider = debugPanelDefaultSnapshotProvider

    private val analytics = DebugPanelAppSettingsAnalytics()
    /**
     * Level 1 holds the helper's defaults and level 2 the backend snapshot; the merger combines
     * them according to these levels, and the manager is also given the analytics instance.
     */
    private val appSettingsManager = AppSettingsManager(
            mapOf(
                    1 to baseAppSettingsHelper.defaultSnapshotProvider,
                    2 to BackendSettingsSnapshotProvider(
                            requestProvider,
                            parser
                    )
            ),
            DefaultAppSettingsSnapshotMerger(),
            analytics
    )

    /**
     * The facade's emitted Unit carries no data, so each emission is replaced by the helper's
     * settings as they are at that moment.
     */
    private fun toCurrentSettingsSnapshot(@Suppress("UNUSED_PARAMETER") unit: Unit): TypeSnapshot =
            TypeSnapshot(settingsHelper.settings)

    private fun restoredParamsOnError(@Suppress("UNUSED_PARAMETER") it: Throwable): RawAppSettingsSnapshot =
            appSettingsManagerFacade.restoredParams

    /**
     * Each setting is keyed by its name, so if two share a name the later one in iteration order
     * wins; an empty snapshot yields an empty TypeSnapshot.
     */
    private fun mapSnapshot(snapshot: RawAppSettingsSnapshot): TypeSnapshot {
        val appSettingsMap = mutableMapOf<String, TypedAppSetting>()
        snapshot.appSettings.values.forEach {
            appSettingsMap[it.name] = TypedAppSetting(it)
        }
        return TypeSnapshot(appSettingsMap)
    }

    /**
     * Each of these getters builds a new Observable chain on every access rather than holding one.
     */
    val currentAppSnapshot: Observable<TypeSnapshot>
        get() = appSettingsManagerFacade.allAppSettings
                .map(this::toCurrentSettingsSnapshot)

    val defaultSnapshot: Observable<TypeSnapshot>
        get() = defaultSnapshotProvider.getSnapshot(true)
                .map(this::mapSnapshot)

    val prodSnapshot: Observable<TypeSnapshot>
        get() = appSettingsManager
                .getAppSettings(true)
                .onErrorReturn(this::restoredParamsOnError)
                .map(this::mapSnapshot)

    val testSnapshot: Observable<TypeSnapshot>
        get() = testValuesProvider
                .getSnapshot(true)
                .map(this::mapSnapshot)
}
