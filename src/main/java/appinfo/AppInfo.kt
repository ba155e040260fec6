package appinfo

import javax.inject.Inject
import mobi.garlavel.helpers.VersionNameProvider

/**
 * Version facts of the running app. The version name is the one [VersionNameProvider] reports,
 * so a debug override of it shows here as well.
 */
class AppInfo @Inject constructor() {

    companion object {
        @JvmStatic
        fun getVersionName(): String = VersionNameProvider.versionName
    }
}
