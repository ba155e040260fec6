/*
 * Builds a registry of typed settings that subclasses declare through property delegates. Each
 * declaration stores the setting in a name-keyed map and adds its raw form to a list, and this
 * happens as soon as the subclass initializes the property. The lazy snapshot provider is built
 * from the raw list the first time it is read, so every declaration should come before that read.
 * The two schemas keep a reference to the live map and look up parameter types in it by setting
 * name.
 */
package mobi.garlavel.app.settings.utils

import androidx.annotation.VisibleForTesting
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.snapshot.preset.PresetSettingsSnapshotProvider
import co.`milavia`.app_settings.type_safe.Type
import co.`milavia`.app_settings.type_safe.TypeSafeAppSettingsParser.Schema
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import kotlin.properties.ReadOnlyProperty

abstract class BaseAppSettingsHelper {

    @VisibleForTesting
    var isInTestMode: Boolean = false

    val settings = hashMapOf<String, GarlaVelTypedAppSetting>()
    private val rawSettings = mutableListOf<RawAppSetting>()

    val defaultSnapshotProvider: PresetSettingsSnapshotProvider by lazy {
        PresetSettingsSnapshotProvider(rawSettings)
    }
    val parametersSchema: Schema by lazy { ParamsSchema(settings) }
    val internalParametersSchema: Schema by lazy { InternalParamsSchema(settings) }

    protected fun <T : GarlaVelTypedAppSetting> appSetting(
        instance: T
    ): ReadOnlyProperty<BaseAppSettingsHelper, T> {
        // A duplicate name throws IllegalArgumentException before either collection changes, so
        // the map and the raw list keep one entry per name.
        require(!settings.containsKey(instance.name)) {
            "Setting with name=${instance.name} is already declared"
        }
        settings[instance.name] = instance
        rawSettings.add(instance.rawAppSetting)

        return ReadOnlyProperty { _, _ ->
            // In test mode the value is read from the map, so tests can replace registered settings
            if (isInTestMode) {
                settings[instance.name] as T
            } else {
                instance
            }
        }
    }

    /**
     * Declares an experiment the same way as [appSetting].
     */
    protected fun <T : GarlaVelTypedAppSetting> settingDelegate(
        instance: T
    ): ReadOnlyProperty<BaseAppSettingsHelper, T> = appSetting(instance)

    /**
     * Returns the backing map itself with a read-only type, not a copy, so a setting that tests
     * replace in it shows up here too.
     */
    fun getSettings(): Map<String, GarlaVelTypedAppSetting> = settings

    private class ParamsSchema(
        private val typedHelpers: Map<String, GarlaVelTypedAppSetting>
    ) : Schema {
        /**
         * Returns null when no setting has that name or the setting declares no type for the
         * parameter.
         */
        override fun getType(appSettingName: String, parameterName: String): Type<*>? {
            val setting = typedHelpers[appSettingName]
            return setting?.paramsTypes?.get(parameterName)
        }
    }

    private class InternalParamsSchema(
        private val typedHelpers: Map<String, GarlaVelTypedAppSetting>
    ) : Schema {
        override fun getType(appSettingName: String, parameterName: String): Type<*>? {
            val setting = typedHelpers[appSettingName]
            // Unlike ParamsSchema, this reads internalParamsTypes, so a name can have different
            // types in the two parameter maps.
            return setting?.internalParamsTypes?.get(parameterName)
        }
    }
}
