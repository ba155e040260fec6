package co.`milavia`.bricks.ads.headerbidding.providers

/**
 * A Prebid header bid or SDK start that failed; the message says why.
 */
class PrebidException(message: String?) : Exception(message)
