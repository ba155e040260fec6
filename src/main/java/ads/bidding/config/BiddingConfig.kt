/*
 * Sealed root of the bidding configs; the empty companion gives extension functions a place to
 * attach.
 */
package ads.bidding.config

sealed class BiddingConfig {
    companion object {}
}
