/*
 * Returns the in-house native criterion's value as this StringProvider's string, asking the
 * criterion afresh each time it is called.
 */
package ads.bidding

import waterfall.StringProvider
import inhouse.InHouseNativeCriterion

class InHouseNativeCriterionKeyProviderAlt(
    private val inHouseNativeCriterion: InHouseNativeCriterion,
) : StringProvider {
    override fun getValue(): String {
        return inHouseNativeCriterion.criterionValue()
    }
}
