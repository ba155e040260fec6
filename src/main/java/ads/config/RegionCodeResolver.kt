package ads.config

import mobi.garlavel.rest.content.Region

/**
 * Callers may pass null and must handle a null result.
 */
fun interface RegionCodeResolver {

    /**
     * A method that returns a region code by [Region]
     * @return Region code
     */
    fun getRegionCode(region: Region?): String?
}
