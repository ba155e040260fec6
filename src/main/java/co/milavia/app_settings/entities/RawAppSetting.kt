/*
 * Holds one named setting with public and internal parameter maps; the read-only views expose the
 * same maps that merging writes into, while deepCopy copies them.
 */
package co.`milavia`.app_settings.entities

data class RawAppSetting(
    val name: String,
    internal val mutableParams: MutableMap<String, Any> = mutableMapOf(),
    internal val mutableInternalParams: MutableMap<String, Any> = mutableMapOf(),
) {

    val params: Map<String, Any> get() = mutableParams
    val internalParams: Map<String, Any> get() = mutableInternalParams

    fun deepCopy(): RawAppSetting = RawAppSetting(
        name,
        mutableParams.toMutableMap(),
        mutableInternalParams.toMutableMap(),
    )
}
