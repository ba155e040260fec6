/*
 * Banner bid keywords plus local extras, both empty by default.
 */
package co.`milavia`.bricks.ads.headerbidding.keywords

class BannerKeywordsData(
    val keywords: String = "",
    val localExtras: Map<String, Any> = emptyMap()
)
