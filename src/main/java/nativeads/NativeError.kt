package nativeads

/**
 * A native ad failure: its code and the network's own message.
 */
class NativeError(val code: NativeErrorCode, val message: String?) {
    override fun toString(): String = "NativeError(code=$code, message=$message)"
}
