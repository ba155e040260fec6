/*
 * Configures the shared AppsFlyerLib instance. It initialises the library with the stored key and
 * the given listener, turns off debug logging and Android ID, IMEI and OAID collection, and
 * enables TCF data collection. It also marks upgrades and, when allowed, sets a customer user id
 * from the installation hash.
 */
package attribution.appsflyer

import android.content.Context
import android.text.TextUtils
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.enableTCFDataCollection
import mobi.garlavel.app.installation.InstallationRepository
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.secretKeeper.SecretKeeper

class DefaultAppsFlyerFactory(
    private val applicationContext: Context,
    private val secretKeeper: SecretKeeper,
    private val installationRepository: InstallationRepository
) :
    AppsFlyerFactory {

    override fun createLib(appsFlyerConversionListener: AppsFlyerConversionListener): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
            .init(secretKeeper.appsFlyerKey, appsFlyerConversionListener, applicationContext)
            .apply {
                setAppInviteOneLink("ONELINK_TEMPLATE_ID")
                setDebugLog(false)
                enableTCFDataCollection(true)
                setCollectAndroidID(false)
                setCollectIMEI(false)
                setCollectOaid(false)

                // Only ever sets the update flag to true; otherwise the library's own setting is
                // left untouched.
                if (InstallationHelper.isUpdatedFromOldVersion()) {
                    setIsUpdate(true)
                }

                if (shouldSetUserId(installationRepository.secureIdInstHash)) {
                    // The hash is lowercased first, so a stored "AB12" is sent as "ab12".
                    setCustomerUserId(installationRepository.secureIdInstHash.lowercase())
                }
            }
    }

    // Sets the user id only when none is set yet
    private fun shouldSetUserId(secureIdInstHash: String): Boolean {
        // An empty hash also skips it, so a blank id is never set.
        return TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))
            && secureIdInstHash.isNotEmpty()
    }
}
