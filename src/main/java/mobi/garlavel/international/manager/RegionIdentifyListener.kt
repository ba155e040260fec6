package mobi.garlavel.international.manager

import mobi.garlavel.rest.content.Region

/**
 * Told by RegionManager when the user's region is identified.
 */
interface RegionIdentifyListener {

    /**
     * The identified region differs from the one known before.
     */
    fun onIdentifiedCountryChanged(region: Region) {}

    /**
     * A region is identified (also a restored one, which is no change).
     */
    fun onIdentifiedCountryComplete(region: Region) {}
}
