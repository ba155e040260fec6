/*
 * Writes settings log messages through Timber under one fixed tag, and logs a setting update only
 * when a subclass lists that setting's name.
 */
package mobi.garlavel.app.settings.facade.logger

import co.`milavia`.app_settings.entities.RawAppSetting
import timber.log.Timber

abstract class AppSettingsLogger(val tag: String) {

    /**
     * Only names in this array pass the filter in logSettingsUpdate, so an empty array turns off
     * all update logging.
     */
    abstract val updateSettingsNames: Array<String>

    fun log(message: String) {
        Timber.tag(tag).i(message)
    }

    fun debug(message: String) {
        Timber.tag(tag).d(message)
    }

    fun error(throwable: Throwable, message: String) {
        Timber.tag(tag).e(throwable, message)
    }

    fun logSettingsUpdate(settings: RawAppSetting) {
        if (settings.name in updateSettingsNames) {
            Timber.tag(tag).i("${settings.name} was updated $settings")
        }
    }
}
