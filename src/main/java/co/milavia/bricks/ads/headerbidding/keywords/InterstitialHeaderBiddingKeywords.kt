/*
 * Interstitial bid keywords and local extras, compared by value as a data class.
 */
package co.`milavia`.bricks.ads.headerbidding.keywords

data class InterstitialHeaderBiddingKeywords(val keywords: String = "",
                                             val localExtras: Map<String, Any> = emptyMap())
