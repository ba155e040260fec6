package mobi.garlavel.international.manager

import mobi.garlavel.rest.content.Region

/**
 * Told by RegionManager when the user's region was identified: once when it changed, and once
 * when the identification is complete.
 */
interface RegionIdentifyListener {

    fun onIdentifiedCountryChanged(region: Region)

    fun onIdentifiedCountryComplete(region: Region)
}
