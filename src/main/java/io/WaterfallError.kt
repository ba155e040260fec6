package io

/**
 * Why a waterfall of networks could not be loaded; the message is null when no reason is known.
 */
class WaterfallError(val message: String? = null) {
    override fun toString(): String = "WaterfallError(message=$message)"
}
