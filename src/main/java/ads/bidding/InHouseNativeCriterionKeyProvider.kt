/*
 * Returns the in-house native criterion's current value as this StringProvider's string, asking
 * for it again on every call.
 */
package ads.bidding

import waterfall.StringProvider
import inhouse.InHouseNativeCriterion

class InHouseNativeCriterionKeyProvider(
    private val inHouseNativeCriterion: InHouseNativeCriterion,
) : StringProvider {
    override fun getValue(): String {
        return inHouseNativeCriterion.criterionValue()
    }
}
