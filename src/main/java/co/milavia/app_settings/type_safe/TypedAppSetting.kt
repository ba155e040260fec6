/*
 * Wraps a RawAppSetting so subclasses can declare typed parameters as delegated properties.
 * Declaring a parameter records its Type in paramsTypes or internalParamsTypes. It also writes the
 * default into the raw setting's matching mutable map. Reading the property later returns whatever
 * value that map currently holds. Replacing rawAppSetting changes what the properties read, but
 * not the recorded types.
 */
package co.`milavia`.app_settings.type_safe

import androidx.collection.ArrayMap
import co.`milavia`.app_settings.entities.RawAppSetting
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class TypedAppSetting(var rawAppSetting: RawAppSetting) {

    constructor(name: String) : this(
        RawAppSetting(
            name,
            ArrayMap<String, Any>(),
            ArrayMap<String, Any>()
        )
    )

    val name: String
        get() = rawAppSetting.name

    val params: Map<String, Any>
        get() = rawAppSetting.params
    val internalParams: Map<String, Any>
        get() = rawAppSetting.internalParams

    private fun getParams(isInternal: Boolean) = if (isInternal) {
        rawAppSetting.mutableInternalParams
    } else {
        rawAppSetting.mutableParams
    }

    val paramsTypes: MutableMap<String, Type<*>> = ArrayMap()

    val internalParamsTypes: MutableMap<String, Type<*>> = ArrayMap()

    private fun registerType(name: String, type: Type<*>, isInternal: Boolean) {
        if (isInternal) {
            internalParamsTypes[name] = type
        } else {
            paramsTypes[name] = type
        }
    }

    protected fun <T : Any> parameter(name: String, defaultValue: T): ReadOnlyProperty<TypedAppSetting, T> {
        return createParameterDelegatedField(name, defaultValue, false)
    }

    protected fun <T : Any> internalParameter(name: String, defaultValue: T): ReadOnlyProperty<TypedAppSetting, T> {
        return createParameterDelegatedField(name, defaultValue, true)
    }

    // Registers the parameter's type and default, then reads the current raw value (or the default) on access
    private fun <T : Any> createParameterDelegatedField(
        name: String,
        defaultValue: T,
        isInternal: Boolean
    ): ReadOnlyProperty<TypedAppSetting, T> {
        // The type comes from the default's runtime class, so only Long, Double, Boolean or String
        // defaults work. An Int default, for example, throws IllegalArgumentException.
        val type = Type.fromKClass(defaultValue::class)

        registerType(name, type, isInternal)

        // Overwrites any value already stored under this name with the default.
        getParams(isInternal)[name] = defaultValue

        return object : ReadOnlyProperty<TypedAppSetting, T> {
            /**
             * Looks up the map on every read, so a replaced rawAppSetting is honoured, and a
             * missing key falls back to the default.
             */
            override fun getValue(
                    thisRef: TypedAppSetting,
                    property: KProperty<*>
            ) = @Suppress("UNCHECKED_CAST") (getParams(isInternal)[name] ?: defaultValue) as T
        }
    }
}
