/*
 * Values recorded when an adapter's keywords request is logged.
 */
package co.`milavia`.bricks.ads.headerbidding.logs

data class KeywordsRequestLogParams(
    val mopubViewId: String,
    val userSex: String,
    val userBirthdayTimestamp: Long
)
