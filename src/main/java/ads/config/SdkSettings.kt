package ads.config

/**
 * The defaults leave an SDK disabled with a zero timeout, so an implementation that overrides
 * nothing stays off.
 */
interface SdkSettings {

    /**
     * A method that indicates whether SDK is enabled or not
     * @return true if SDK is enabled
     */
    fun isEnabled() = false
    /**
     * A method that returns a timeout (in millis) for SDK's requests
     */
    fun timeout() = 0L
    /**
     * ID of the app in SDK
     * @return ID of the app in SDK
     */
    fun appId() = ""
    /**
     * Key of the app
     * @return Key of the app
     */
    fun appKey() = ""
}
