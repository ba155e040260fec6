/*
 * Native bid keywords and local extras, empty by default, compared by value.
 */
package co.`milavia`.bricks.ads.headerbidding.keywords

data class NativeHeaderBiddingKeywords(val keywords: String = "",
                                       val localExtras: Map<String, Any> = emptyMap())
