/*
 * Keeps an editable copy of one Type of app settings (experiments or features), stores it in a
 * type-specific PrefsEditor and serves it as a settings snapshot. The set is loaded from storage
 * when the holder is built. fillSettings replaces it from a TypeSnapshot, updateParamsFrom
 * refreshes its params, and saveSettings writes it back. getSnapshot emits only the settings
 * picked by two override flags. Those flags live in Prefs under keys that include the type, so
 * experiments and features are switched separately.
 */
package mobi.garlavel.debugpanel.app.settings

import android.app.Application
import android.util.ArrayMap

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.bricks.extras.prefs.PrefsEditor

import com.google.gson.Gson

import io.reactivex.Observable

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelParameter
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.debugpanel.view.isAdSetting

class DebugPanelMutableSnapshotHolder(
    application: Application,
    private val type: Type,
    private val prefs: Prefs,
    private val gson: Gson
) : SettingsSnapshotProvider {

    /**
     * With FEATURES this key becomes "debug_panel.should_override_features".
     */
    private val overrideSettingsKey = "debug_panel.should_override_${type.stringType}"
    private val overrideAdsSettingsKey = "debug_panel.should_override_ads_${type.stringType}"
    private val forceTestAdsSettingsKey = "debug_panel.should_force_test_${type.stringType}"

    /**
     * blockingAwait blocks the building thread until the store is ready. This must finish before
     * mutableParams reads editor.all, and Kotlin ensures that because this property is declared
     * first.
     */
    private val editor = PrefsEditor(gson, "debug_panel_${type.stringType}").apply {
        init(application).blockingAwait()
    }

    var mutableParams: Set<MutableDebugPanelSetting> = restoreSettings()
        private set

    private fun toParameters(map: Map<String, Any>): Collection<MutableDebugPanelParameter> {
        return map.map { (name, value) ->
            MutableDebugPanelParameter(name, value)
        }
    }

    /**
     * Each stored value is turned into a string and parsed as JSON. The sorted set compares only
     * names, so two entries with the same name collapse into one.
     */
    private fun restoreSettings(): Set<MutableDebugPanelSetting> {
        return editor.all.values
            .map { gson.fromJson(it.toString(), MutableDebugPanelSetting::class.java) }
            .sortedBy { it.name }
            .toSortedSet(NAME_COMPARATOR)
    }

    private fun toParamMap(collection: Collection<MutableDebugPanelParameter>): MutableMap<String, Any> {
        // If two parameters share a name, the later one overwrites the earlier.
        val map = ArrayMap<String, Any>()
        for (parameter in collection) {
            map[parameter.name] = parameter.value
        }
        return map
    }

    fun fillSettings(snapshot: TypeSnapshot) {
        // Replaces the whole set in memory. Nothing is stored until saveSettings runs.
        mutableParams = snapshot.settings.values.map { rawSetting ->
            MutableDebugPanelSetting(
                rawSetting.name,
                type.isExperiment,
                toParameters(rawSetting.params),
                toParameters(rawSetting.internalParams)
            )
        }.toSortedSet(NAME_COMPARATOR)
    }

    var shouldForceTestAdsSettings: Boolean
        get() = prefs.getBoolean(forceTestAdsSettingsKey, false)
        set(testAds) {
            prefs.putBoolean(forceTestAdsSettingsKey, testAds)
        }

    var shouldOverrideAdsSettings: Boolean
        get() = prefs.getBoolean(overrideAdsSettingsKey, false)
        set(testAds) {
            prefs.putBoolean(overrideAdsSettingsKey, testAds)
        }

    var shouldOverrideSettings: Boolean
        get() = prefs.getBoolean(overrideSettingsKey, false)
        set(override) {
            prefs.putBoolean(overrideSettingsKey, override)
        }

    override fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot> {
        // Both flags are read once, so every setting is filtered against the same values.
        val overrideSettings = shouldOverrideSettings
        val overrideAdsSettings = shouldOverrideAdsSettings
        val settings = mutableParams
            .filter { setting -> matches(setting, overrideSettings, overrideAdsSettings) }
            .map { setting ->
                RawAppSetting(
                    setting.name,
                    toParamMap(setting.params),
                    toParamMap(setting.internalParams)
                )
            }
        return Observable.just(RawAppSettingsSnapshot(settings))
    }

    // Ad settings follow the ads override flag, all other settings follow the general override flag
    private fun matches(
        setting: MutableDebugPanelSetting,
        overrideSettings: Boolean,
        overrideAdsSettings: Boolean
    ): Boolean {
        // With the general flag on and the ads flag off, only non-ad settings pass. With both on,
        // all pass. With both off, none pass.
        return (overrideSettings && overrideAdsSettings)
                || (overrideAdsSettings && setting.isAdSetting())
                || (overrideSettings && !setting.isAdSetting())
    }

    fun saveSettings() {
        // Turning the general override on makes getSnapshot start serving the saved non-ad
        // settings.
        shouldOverrideSettings = true
        for (mutableParam in mutableParams) {
            // Each setting is written under its own name and replaces any stored entry with that
            // name.
            editor.putObjectImmediately(mutableParam.name, mutableParam)
        }
    }

    fun updateParamsFrom(
        snapshot: TypeSnapshot,
        paramsFilter: ((MutableDebugPanelSetting) -> Boolean)? = null
    ) {
        // A null filter keeps every setting.
        val filteredParams = mutableParams.filter { paramsFilter?.invoke(it) ?: true }
        for (mutableParam in filteredParams) {
            val rawSetting = snapshot.settings[mutableParam.name]
            // Settings missing from the snapshot keep their values. Only params are replaced, and
            // internalParams stay as they are.
            if (rawSetting != null) {
                mutableParam.params.clear()
                mutableParam.params.addAll(toParameters(rawSetting.params))
            }
        }
    }

    enum class Type(
        val stringType: String,
        val isExperiment: Boolean
    ) {
        EXPERIMENTS("experiments", true),
        FEATURES("features", false)
    }

    private companion object {

        /**
         * Orders by name alone, which also makes the name the identity within the sorted sets.
         */
        private val NAME_COMPARATOR = Comparator<MutableDebugPanelSetting> { setting1, setting2 ->
            setting1.name.compareTo(setting2.name)
        }
    }

}
