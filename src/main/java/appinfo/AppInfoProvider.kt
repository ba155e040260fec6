package appinfo

import mobi.garlavel.config.Project

/**
 * App-wide facts shared by the menu, the feeds and analytics: which app of the family this is,
 * and whether the hardcoded featured feed is on. That feed is off until turned on, and a warm
 * start turns it off.
 */
object AppInfoProvider {

    @Volatile
    private var hardcodeFeatureEnabled = false

    /**
     * The app's id in analytics: the flavor of the current project.
     */
    @JvmStatic
    fun getAppId(): String = Project.current.flavor

    @JvmStatic
    fun isEnabled(): Boolean = hardcodeFeatureEnabled

    @JvmStatic
    fun updateHardcodeFeatureState(enabled: Boolean) {
        hardcodeFeatureEnabled = enabled
    }
}
