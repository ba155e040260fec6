/*
 * Same enabled flag, timeout and app ID as the primary settings, but implements BaseSdkSettings
 * with the secondary key.
 */
package ads.config

internal object SdkSettingsSecondary: BaseSdkSettings {
    override fun isEnabled() = true
    override fun timeout() = 120000L
    override fun appId() = "<app-id>"
    override fun appKey() = "<secondary-app-key>"
}
