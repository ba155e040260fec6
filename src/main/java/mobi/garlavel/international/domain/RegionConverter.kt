/*
 * Maps a region to the name used for inner events: three regions get fixed names, all others get a
 * project-dependent default, and a null region yields null.
 */
package mobi.garlavel.international.domain

import javax.inject.Inject
import mobi.garlavel.config.Project
import mobi.garlavel.rest.content.Region

class RegionConverter @Inject constructor() {

    fun regionForInnerEvent(region: Region?): String? {
        if (region == null) {
            return null
        }
        return when (region.regionCode) {
            RegionCode.BRAZIL -> "garlaVelBrazil"
            RegionCode.UGANDA -> "Uganda"
            RegionCode.RUSSIA -> "Russia"
            else -> if (Project.isCurrentProjectGarlaVelX) "garlaVelX" else "garlaVel"
        }
    }
}
