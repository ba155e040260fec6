package co.`milavia`.app_settings.type_safe

/**
 * Type lookup of the app.settings layer: a settings helper gives a [TypesProvider] over its
 * declared settings, by setting name and parameter name.
 */
object TypeResolver {

    interface TypesProvider {
        /**
         * Null when either the setting or the parameter is unknown.
         */
        fun getType(appSettingName: String, parameterName: String): ParamType<*>?
    }
}
