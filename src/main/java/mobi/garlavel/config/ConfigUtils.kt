package mobi.garlavel.config

import mobi.garlavel.international.domain.RegionCode

object ConfigUtils {

    /**
     * The regions a flavor serves, in the given order. Extra debug regions come only from a debug
     * build, and this build has none, so the list is exactly the flavor's regions.
     */
    fun regionsWithDebug(vararg regions: RegionCode): List<RegionCode> = regions.toList()
}
