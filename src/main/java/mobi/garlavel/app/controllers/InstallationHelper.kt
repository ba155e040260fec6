/*
 * Reports whether the app was updated from an earlier version, or is a new installation, using the
 * injected version manager.
 */
package mobi.garlavel.app.controllers

import mobi.garlavel.di.Injector

object InstallationHelper {
    @JvmStatic
    fun isUpdatedFromOldVersion(): Boolean {
        return Injector.getAppComponent().versionManager.isUpdatedVersion
    }

    fun isNewInstallation(): Boolean {
        return !isUpdatedFromOldVersion()
    }
}
