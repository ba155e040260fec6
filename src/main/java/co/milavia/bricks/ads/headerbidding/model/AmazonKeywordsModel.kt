package co.`milavia`.bricks.ads.headerbidding.model

/**
 * creativeId is empty when the Amazon response has no crid.
 */
data class AmazonKeywordsModel(
    val creativeId: String,
    val keywords: String
)
