package mobi.garlavel.international.chooser

import javax.inject.Inject
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

/**
 * Stub implementation: always uses the default region and offers no region choice.
 */
class RegionChooser @Inject constructor(): IRegionChooser {

    override fun getDefaultRegion(): Region = Region(RegionCode.USA)

    /**
     * The given region is ignored; every call returns CHOOSE_DEFAULT.
     */
    override fun makeAChoise(region: Region): RegionChooseAction = RegionChooseAction.CHOOSE_DEFAULT

    override fun isRegionChoiseAvailable(): Boolean = false
}
