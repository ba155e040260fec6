/*
 * Common identity fields that the banner and native bid adapters both extend.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters

interface HeaderBiddingAdapter {
  val tag: String

  val tierName: String

  val sourceName: String? get() = null
}
