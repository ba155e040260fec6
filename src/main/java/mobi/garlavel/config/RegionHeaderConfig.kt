/*
 * Base class for a project's header settings: a header name and a region header value, both of
 * which subclasses can override.
 */
package mobi.garlavel.config

import mobi.garlavel.international.manager.RegionManager

abstract class RegionHeaderConfig {

    open val name: String = "garlaVel-Project-Id"
    private val regionHeader = "garlaVel"
    /**
     * The default ignores regionManager and always returns the fixed value.
     */
    open fun getRegionHeader(regionManager: RegionManager): String {
        return regionHeader
    }
}
