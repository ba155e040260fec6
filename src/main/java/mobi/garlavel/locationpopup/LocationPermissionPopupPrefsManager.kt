/*
 * Keeps the re-show schedule for the location popup in Prefs: a pause start time, the last close
 * time and an index into the configured wait intervals. isShouldShowPopup reads this state,
 * moveShowIndexFurther advances it after a dismissal, and temporaryDisablePopup starts a pause.
 * startShowSequenceAgain and clearShowPopupData reset it.
 */
package mobi.garlavel.locationpopup

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import mobi.garlavel.app.features.params.disableTimeoutInMillis
import mobi.garlavel.app.features.params.freqArrayInMillis
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class LocationPermissionPopupPrefsManager @Inject constructor(private val prefs: Prefs,
                                                              appFeaturesHelper: GarlaVelAppFeaturesHelper) {
    companion object {
        const val DEFAULT_INDEX = -2
        const val EMPTY_TIMESTAMP = 0L

        private const val TIMESTAMP_START_DELAY_KEY = "TIMESTAMP_START_DELAY_LOCATION_PERMISSION_POPUP"
        private const val LAST_CLOSED_TIMESTAMP_KEY = "LAST_CLOSED_LOCATION_PERMISSION_POPUP_TIMESTAMP_KEY"
        private const val LAST_INDEX_KEY = "LAST_INDEX_LOCATION_PERMISSION_POPUP_KEY"
    }

    private val frequencyIntervalsMillis: List<Long> = appFeaturesHelper.geoBannerFreq.freqArrayInMillis
    @VisibleForTesting
    val temporaryDisableTimeInMillis = appFeaturesHelper.geoBannerFreq.disableTimeoutInMillis

    fun clearShowPopupData() {
        prefs.putLong(TIMESTAMP_START_DELAY_KEY, EMPTY_TIMESTAMP)
        prefs.putLong(LAST_CLOSED_TIMESTAMP_KEY, EMPTY_TIMESTAMP)
        prefs.putInt(LAST_INDEX_KEY, DEFAULT_INDEX)
    }

    @VisibleForTesting
    fun isPopupTemporaryDisabled(): Boolean {
        val timestampStart = prefs.getLong(TIMESTAMP_START_DELAY_KEY, EMPTY_TIMESTAMP)
        // Example: with a pause started at 1,000,000 and a timeout of 60,000, the popup is still
        // disabled at 1,050,000 because 50,000 < 60,000.
        return System.currentTimeMillis() - timestampStart < temporaryDisableTimeInMillis
    }

    fun isPopupWasTemporaryDisabled(): Boolean {
        return prefs.getLong(TIMESTAMP_START_DELAY_KEY, EMPTY_TIMESTAMP) != EMPTY_TIMESTAMP
    }

    val isShouldShowPopup: Boolean
        get() {
            if (isPopupTemporaryDisabled()) {
                return false
            }

            val lastIndex = prefs.getInt(LAST_INDEX_KEY, DEFAULT_INDEX)
            //index was never initialized
            if (lastIndex < 0) {
                return true
            }

            //sequence is ended
            return if (lastIndex >= frequencyIntervalsMillis.size) {
                clearShowPopupData()
                true
            } else {
                val lastClosedTimestamp = prefs.getLong(LAST_CLOSED_TIMESTAMP_KEY, EMPTY_TIMESTAMP)
                // Index i waits intervals[i] after the last close. If the popup was closed at T
                // with index 0 and a 1h interval, it shows only after T + 1h.
                lastClosedTimestamp + frequencyIntervalsMillis[lastIndex] < System.currentTimeMillis()
            }
        }

    fun moveShowIndexFurther() {
        var newIndex = prefs.getInt(LAST_INDEX_KEY, DEFAULT_INDEX) + 1

        //if show sequence ended we should start it again
        if (newIndex >= frequencyIntervalsMillis.size) {
            newIndex = 0
        }
        prefs.putInt(LAST_INDEX_KEY, newIndex)
        prefs.putLong(LAST_CLOSED_TIMESTAMP_KEY, System.currentTimeMillis())
    }

    fun startShowSequenceAgain() {
        prefs.putInt(LAST_INDEX_KEY, 0)
        prefs.putLong(LAST_CLOSED_TIMESTAMP_KEY, System.currentTimeMillis())
        prefs.putLong(TIMESTAMP_START_DELAY_KEY, EMPTY_TIMESTAMP)
    }

    fun temporaryDisablePopup() {
        clearShowPopupData()
        // Clearing first resets the index and close time; the stored start then drives both pause
        // checks.
        prefs.putLong(TIMESTAMP_START_DELAY_KEY, System.currentTimeMillis())
    }
}
