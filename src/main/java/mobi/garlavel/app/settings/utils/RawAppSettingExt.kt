/*
 * Reads a raw setting's enabled flag, true only for a stored Boolean true, and its variant id as
 * text.
 */
package mobi.garlavel.app.settings.utils

import co.`milavia`.app_settings.entities.RawAppSetting

fun RawAppSetting.isEnabled(): Boolean {
    return internalParams["is_enabled"] == true
}

fun RawAppSetting.getVariant(): String? {
    return params["id"]?.toString()
}
