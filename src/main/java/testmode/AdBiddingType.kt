package testmode

/**
 * The header bidding placements whose test mode can be switched on in the debug panel.
 */
enum class AdBiddingType {
    AMAZON_BIDDING_BANNER,
}
