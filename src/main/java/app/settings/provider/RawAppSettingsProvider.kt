package app.settings.provider

import app.settings.raw.RawAppSetting
import app.settings.raw.RawAppSettingsSnapshot
import io.reactivex.Observable

/**
 * Hands out the declared settings with their default values as a snapshot. Every call copies the
 * settings, so a consumer that rewrites a snapshot never changes the declared defaults.
 */
class RawAppSettingsProvider(private val rawSettings: List<RawAppSetting>) {

    fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot> =
        Observable.fromCallable { RawAppSettingsSnapshot(rawSettings.map { it.mutableCopy() }) }
}
