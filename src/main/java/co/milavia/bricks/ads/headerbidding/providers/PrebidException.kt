package co.`milavia`.bricks.ads.headerbidding.providers

import org.prebid.mobile.ResultCode

/**
 * A Prebid header bid or SDK start that failed; the message says why.
 */
class PrebidException(message: String?) : Exception(message) {

    constructor(resultCode: ResultCode) : this(resultCode.name)
}
