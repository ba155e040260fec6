package mobi.garlavel.app.start.regular

import android.app.Application
import co.`milavia`.bricks.SoftAssert
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup

/**
 * Brings the device's security provider (TLS) up to date through Play Services before the app's
 * first request. Without Play Services the platform's provider stays.
 */
class SecurityProviderStartup(private val application: Application) : MainProcessOnlyStartup(application) {

    override suspend fun initializeInMainProcess() {
        try {
            ProviderInstaller.installIfNeeded(application)
        } catch (e: GooglePlayServicesRepairableException) {
            SoftAssert.fail(e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // No Play Services: nothing to update.
        }
    }
}
