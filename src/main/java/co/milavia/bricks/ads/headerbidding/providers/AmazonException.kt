package co.`milavia`.bricks.ads.headerbidding.providers

/**
 * A Amazon header bid or SDK start that failed; the message says why.
 */
class AmazonException(message: String?) : Exception(message)
