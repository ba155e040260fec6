/*
 * Ad size plus a VAST URL and its parameter string, held separately.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters.data

data class AmazonVastHBSettings(
  val adWidth: Int,
  val adHeight: Int,
  val vastUrl: String,
  val vastUrlParams: String

)
