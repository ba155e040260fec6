package appinfo

import mobi.garlavel.config.ConfigProvider

/**
 * App-wide facts shared by the menu, the feeds and analytics: which app of the family this is,
 * and whether the hardcoded featured feed is on. That feed is off until turned on, and a warm
 * start turns it off.
 */
object AppInfoProvider {

    @Volatile
    private var hardcodeFeatureEnabled = false

    /**
     * The app's id in analytics: the project id of the current project's config.
     */
    @JvmStatic
    fun getAppId(): String = ConfigProvider.currentConfig.projectId

    @JvmStatic
    fun isEnabled(): Boolean = hardcodeFeatureEnabled

    @JvmStatic
    fun updateHardcodeFeatureState(enabled: Boolean) {
        hardcodeFeatureEnabled = enabled
    }
}
