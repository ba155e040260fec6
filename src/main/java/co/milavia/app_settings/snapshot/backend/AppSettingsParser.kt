package co.`milavia`.app_settings.snapshot.backend

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/**
 * Turns the raw settings payload of the backend into a snapshot.
 */
interface AppSettingsParser {
    fun parse(rawParams: String): RawAppSettingsSnapshot
}
