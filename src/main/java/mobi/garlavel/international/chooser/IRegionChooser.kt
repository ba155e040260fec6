package mobi.garlavel.international.chooser

import mobi.garlavel.rest.content.Region

/**
 * Decides how the app's region is chosen once an approximate region is known.
 */
interface IRegionChooser {

    /**
     * The region used when none is chosen.
     */
    fun getDefaultRegion(): Region

    fun makeAChoise(region: Region): RegionChooseAction

    /**
     * Whether the user may pick the region.
     */
    fun isRegionChoiseAvailable(): Boolean
}
