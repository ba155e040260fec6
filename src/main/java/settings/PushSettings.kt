package settings

/**
 * Applies the settings a push carries (its sound, colours...) before the push is handled.
 */
fun interface PushSettings {

    fun apply(data: Map<String, String>)
}
