/*
 * Passes breadcrumb logs, custom keys and named non-fatal reports straight to CrashesTrackers.
 */
package mobi.garlavel.analytics.answers

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.util.crashlytics.CrashesTrackers

@Singleton
class CrashlyticsFacade @Inject constructor() {

    fun log(message: String) {
        CrashesTrackers.log(message)
    }

    fun setString(key: String, value: String?) = CrashesTrackers.setCustomParam(key, value)

    private fun logAttributes(numberValues: Map<String, Number>?, stringValues: Map<String, String>?) {
        numberValues?.forEach { (key, value) ->
            CrashesTrackers.log(String.format("%s : %d", key, value.toInt()))
        }
        stringValues?.forEach { (key, value) -> CrashesTrackers.log(String.format("%s : %s", key, value)) }
    }

    /**
     * The attributes are written as log lines before the exception whose message is name is
     * reported. A null map adds no lines.
     */
    fun log(name: String, numberValues: Map<String, Number>?, stringValues: Map<String, String>?) {
        logAttributes(numberValues, stringValues)
        CrashesTrackers.logException(Exception(name))
    }
}
