/*
 * Lets subclasses declare typed settings as delegated properties and exposes them through three
 * lazily built views: a raw settings provider, and two type providers that look up a parameter's
 * type in the named setting's public or internal type map. Each declareSetting call adds the
 * setting to one name map and its raw form to one list, and the three views are constructed from
 * those same collections on first access.
 */
package app.settings.helper

import app.settings.provider.RawAppSettingsProvider
import app.settings.raw.RawAppSetting
import co.`milavia`.app_settings.type_safe.ParamType
import co.`milavia`.app_settings.type_safe.TypeResolver
import kotlin.properties.ReadOnlyProperty
import mobi.garlavel.app.settings.entities.AppSetting

@Suppress("UNCHECKED_CAST")
abstract class BaseAppSettingsHelper {

    private val rawSettingsProvider = lazy { createRawSettingsProvider() }
    private val paramsTypes = lazy { createParamsTypes() }
    private val internalParamsTypes = lazy { createInternalParamsTypes() }

    private var hasStoredValues: Boolean = false
    private val settingsByName: MutableMap<String, AppSetting> = HashMap()
    private val rawSettings = mutableListOf<RawAppSetting>()

    fun getRawSettingsProvider(): RawAppSettingsProvider = rawSettingsProvider.value
    fun getParamsTypes(): TypeResolver.TypesProvider = paramsTypes.value
    fun getInternalParamsTypes(): TypeResolver.TypesProvider = internalParamsTypes.value
    fun getSettingsByName(): Map<String, AppSetting> = settingsByName

    private fun createRawSettingsProvider(): RawAppSettingsProvider = RawAppSettingsProvider(rawSettings)

    private fun createParamsTypes() = ParamsTypes(settingsByName)

    private fun createInternalParamsTypes() = InternalParamsTypes(settingsByName)

    protected fun <T : AppSetting> declareSetting(instance: T): ReadOnlyProperty<BaseAppSettingsHelper, T> {
        // Names must be unique; a repeat throws before anything is stored, so the name map and the
        // raw list stay in step.
        if (instance.name in settingsByName) {
            throw IllegalArgumentException("Setting with name=${instance.name} is already declared")
        }
        settingsByName[instance.name] = instance
        rawSettings.add(instance.getRawAppSetting())

        // Once hasStoredValues is true, the delegate returns the map entry for this name cast to
        // T; until then it returns the declared instance.
        return ReadOnlyProperty { _, _ ->
            if (hasStoredValues) {
                settingsByName[instance.name] as T
            } else {
                instance
            }
        }
    }

    private class InternalParamsTypes(
        private val typedHelpers: Map<String, AppSetting>
    ) : TypeResolver.TypesProvider {
        override fun getType(appSettingName: String, parameterName: String): ParamType<*>? {
            // Returns null when no setting has that name or its internal type map lacks the
            // parameter.
            return typedHelpers[appSettingName]?.internalParamsTypes?.get(parameterName)
        }
    }

    private class ParamsTypes(
        private val typedHelpers: Map<String, AppSetting>
    ) : TypeResolver.TypesProvider {
        override fun getType(appSettingName: String, parameterName: String): ParamType<*>? {
            return typedHelpers[appSettingName]?.paramsTypes?.get(parameterName)
        }
    }
}
