package mobi.garlavel.analytics.logs

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Technical log records of the MoPub SDK: when its initialization starts and how long it took.
 */
@Singleton
class MopubTechEventsLogger @Inject constructor() {

    fun sdkInitStarted() {
        log("mopub_init_started", "")
    }

    fun sdkInitFinished(durationMillis: Long) {
        log("mopub_init_finished", "time=$durationMillis")
    }

    private fun log(name: String, payload: String) {
        Timber.tag(TAG).i("%s %s", name, payload)
    }

    private companion object {
        const val TAG = "MopubTech"
    }
}
