package ads.nativead2

/**
 * Local extras that put a native ad request into the networks' test mode; empty when test mode is
 * off.
 */
interface TestModeExtrasProvider {
    fun extras(): Map<String, Any>
}
