/*
 * Computes net ad revenue. Gross passes through unchanged when the loaded network name contains
 * any comma-separated partner entry; otherwise it is reduced by scaleRate.
 */
package app.ads.nimbus

object PartnerRevenueCalculator {

    fun calculateNetRevenue(
        grossRevenue: Double,
        loadedNetworkName: String,
        scaleRate: Double,
        networkPartners: String
    ): Double {

        // An empty partner string becomes null, so no network counts as a partner.
        val partners = networkPartners
            .takeIf { it.isNotEmpty() }
            ?.split(",")

        // Revenue from a listed partner network is passed through unscaled
        val isPartner = partners?.any { loadedNetworkName.contains(it) } ?: false

        return if (isPartner) {
            grossRevenue
        } else {
            // Example: gross 10.0 with scaleRate 0.3 gives 7.0.
            grossRevenue * (1 - scaleRate)
        }
    }

}
