/*
 * Lists five ad partners; their declaration order sets each ordinal.
 */
package bidding

internal enum class AdPartner {
    SMAATO,
    AMAZON,
    PREBID,
    NIMBUS,
    GRAVITE,
}
