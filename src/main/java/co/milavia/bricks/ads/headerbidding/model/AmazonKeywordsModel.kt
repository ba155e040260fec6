package co.`milavia`.bricks.ads.headerbidding.model

import android.os.Bundle

/**
 * creativeId is empty when the Amazon response has no crid. extras carries the response's
 * rendering data, null when the response has none.
 */
data class AmazonKeywordsModel(
    val creativeId: String,
    val keywords: String,
    val extras: Bundle? = null
)
