/*
 * Keeps the current region in memory and persists it to Prefs under PREF_COUNTRY on every
 * identification, then fans the region out to registered listeners as changed and complete
 * callbacks.
 */
package mobi.garlavel.international.manager

import java.util.concurrent.CopyOnWriteArraySet
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.rest.content.Region

/**
 * Manages regions.
 *
 * When a region is identified, it notifies all listeners
 * implementing RegionIdentifyListener that were previously registered
 * with registerRegionIdentifyCallback.
 */

open class RegionManager(
    private val privacyController: PrivacyController,
    private val prefs: Prefs
) {

    open var currentRegion: Region? = null
        protected set

    /**
     * A copy-on-write set lets listeners register or unregister during a notification loop without
     * a ConcurrentModificationException, and it ignores duplicate registrations.
     */
    private val regionListeners = CopyOnWriteArraySet<RegionIdentifyListener>()


    private fun notifyCountryChanged(identifiedRegion: Region) {
        for (regionIdentifyListener in regionListeners) {
            regionIdentifyListener.onIdentifiedCountryChanged(identifiedRegion)
        }
    }

    private fun notifyCountryComplete(identifiedRegion: Region) {
        // Starts the FULL time gap only when it is stopped, so repeated identifications do not
        // restart a running measurement.
        if (TimeToStartController.get().isStopped(TimeGapType.FULL)) {
            TimeToStartController.get().start(TimeGapType.FULL)
        }

        for (regionIdentifyListener in regionListeners) {
            regionIdentifyListener.onIdentifiedCountryComplete(identifiedRegion)
        }
    }

    private fun saveCurrentRegion() {
        prefs.putObject("PREF_COUNTRY", currentRegion)
    }

    private fun storeRegion(region: Region) {
        currentRegion = region
        saveCurrentRegion()
    }

    @JvmOverloads
    fun identifyRegion(region: Region, isChanged: Boolean = true) {
        storeRegion(region)
        if (isChanged) {
            notifyCountryChanged(region)
        }
        notifyCountryComplete(region)
    }

    fun registerRegionIdentifyCallback(regionCallback: RegionIdentifyListener) {
        regionListeners.add(regionCallback)
    }

    /**
     * A saved region makes the privacy controller report the region zone as unavailable and is
     * re-identified without a changed callback; when nothing is saved, nothing happens.
     */
    open fun restore() {
        val restoredRegion = prefs.getObject("PREF_COUNTRY", Region::class.java)
        if (restoredRegion != null) {
            privacyController.onRegionZoneUnavailable()
            identifyRegion(restoredRegion, false)
        }
    }

    fun unregisterRegionIdentifyCallback(regionCallback: RegionIdentifyListener) {
        regionListeners.remove(regionCallback)
    }
}
