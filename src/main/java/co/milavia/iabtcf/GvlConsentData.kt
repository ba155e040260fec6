/*
 * Holds the inputs ConsentStringCreator encodes: vendor-list and policy versions, plus five lists
 * of numeric ids.
 */
package co.`milavia`.iabtcf

internal data class GvlConsentData(
    val vendorListVersion: Int,
    val tcfPolicyVersion: Int,
    val specialFeatureOptIns: List<Int>,
    val purposesConsent: List<Int>,
    val purposesLITransparency: List<Int>,
    val vendorConsent: List<Int>,
    val vendorLegitimateInterest: List<Int>
)
