package mobi.garlavel.app.settings.entities

import app.settings.raw.RawAppSetting
import co.`milavia`.app_settings.type_safe.ParamType
import co.`milavia`.app_settings.type_safe.Type
import kotlin.properties.ReadOnlyProperty

/**
 * A setting of the app.settings layer (experiments and feature params declared by
 * app.settings.helper.BaseAppSettingsHelper). Delegated properties register each parameter's type
 * and write its default into the raw setting; reads go to the raw setting, so values that replace
 * it (from the backend or the debug panel) show at once.
 */
abstract class AppSetting(
    val name: String,
    isEnabledByDefault: Boolean = false
) {

    private val rawAppSetting = RawAppSetting(name, HashMap(), HashMap())

    val paramsTypes: MutableMap<String, ParamType<*>> = HashMap()
    val internalParamsTypes: MutableMap<String, ParamType<*>> = HashMap()

    /**
     * Backed by the internal "is_enabled" parameter.
     */
    private val enabled: Boolean by internalParameter(IS_ENABLED_PARAM_NAME, isEnabledByDefault)

    fun getRawAppSetting(): RawAppSetting = rawAppSetting

    open fun isEnabled(): Boolean = enabled

    protected fun <T : Any> parameter(name: String, default: T): ReadOnlyProperty<AppSetting, T> =
        createParameter(name, default, false)

    protected fun <T : Any> internalParameter(name: String, default: T): ReadOnlyProperty<AppSetting, T> =
        createParameter(name, default, true)

    private fun params(isInternal: Boolean): MutableMap<String, Any?> =
        if (isInternal) rawAppSetting.mutableInternalParams else rawAppSetting.mutableParams

    private fun <T : Any> createParameter(
        name: String,
        default: T,
        isInternal: Boolean
    ): ReadOnlyProperty<AppSetting, T> {
        // The type comes from the default's runtime class: Long, Double, Boolean or String.
        val type = Type.fromKClass(default::class)
        if (isInternal) internalParamsTypes[name] = type else paramsTypes[name] = type
        params(isInternal)[name] = default

        return ReadOnlyProperty { _, _ ->
            @Suppress("UNCHECKED_CAST")
            (params(isInternal)[name] ?: default) as T
        }
    }

    companion object {
        const val IS_ENABLED_PARAM_NAME = "is_enabled"
        const val VARIANT_PARAM_NAME = "id"
    }
}
