/*
 * Always-enabled SdkSettings with a 120000 ms (two-minute) timeout and the primary app key.
 */
package ads.config

internal object SdkSettingsPrimary: SdkSettings {
    override fun isEnabled() = true
    override fun timeout() = 120000L
    override fun appId() = "<app-id>"
    override fun appKey() = "<primary-app-key>"
}
