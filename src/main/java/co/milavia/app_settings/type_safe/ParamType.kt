package co.`milavia`.app_settings.type_safe

/**
 * The type of one setting parameter, as the app.settings layer records it: it tells whether a raw
 * value fits and turns it into the typed value. [Type] gives the four supported kinds.
 */
interface ParamType<T : Any> {
    fun convert(value: Any): T
    fun isOfType(value: Any): Boolean
}
