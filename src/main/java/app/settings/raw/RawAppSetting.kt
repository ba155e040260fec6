/*
 * Holds a setting's name and two mutable parameter maps, named for JSON by annotations; params and
 * mutableInternalParamsView return those same maps, while mutableCopy gives the copy its own maps.
 */
package app.settings.raw

import serialization.JsonFieldName

/**
 * App setting raw representation.
 */
data class RawAppSetting(
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("mutableParams") val mutableParams: MutableMap<String, Any?>,
    @field:JsonFieldName("mutableInternalParams") val mutableInternalParams: MutableMap<String, Any?>
) {

    val params: Map<String, Any?>
        get() = mutableParams

    val mutableInternalParamsView: MutableMap<String, Any?>
        get() = mutableInternalParams

    /**
     * Copies the setting with its own mutable parameter maps.
     */
    fun mutableCopy(): RawAppSetting =
        RawAppSetting(name, mutableParams.toMutableMap(), mutableInternalParams.toMutableMap())
}
