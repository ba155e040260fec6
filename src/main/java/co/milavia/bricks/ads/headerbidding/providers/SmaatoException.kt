package co.`milavia`.bricks.ads.headerbidding.providers

/**
 * A Smaato header bid or SDK start that failed; the message says why.
 */
class SmaatoException(message: String?) : Exception(message)
