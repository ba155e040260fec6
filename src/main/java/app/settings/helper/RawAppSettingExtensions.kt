/*
 * Reads the id parameter and an internal flag, which counts as enabled only when exactly true.
 */
package app.settings.helper

import app.settings.raw.RawAppSetting

fun RawAppSetting.getId(): String? =
    params["id"]?.toString()

fun RawAppSetting.isEnabled(): Boolean =
    mutableInternalParams["is_enabled"] == true
