package ads.bidding

import waterfall.StringProvider
import criteria.InHouseNativeCriterion

class InHouseNativeCriterionKeyProvider(
    private val inHouseNativeCriterion: InHouseNativeCriterion,
) : StringProvider {
    override fun getValue(): String {
        // This asks the criterion on every call and caches nothing.
        return inHouseNativeCriterion.criterionValue()
    }
}
