package co.`milavia`.bricks.ads.headerbidding.providers

import com.amazon.device.ads.AdError

/**
 * An Amazon header bid or SDK start that failed; the message says why.
 */
class AmazonException(message: String?) : Exception(message) {

    constructor(errorCode: AdError.ErrorCode) : this(errorCode.name)
}
