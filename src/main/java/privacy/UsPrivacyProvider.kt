package privacy

import android.content.Context
import co.`milavia`.bricks.ads.mopub.AdUtils

/**
 * The IAB US privacy (CCPA) string stored for the ad SDKs, or null when there is none.
 */
object UsPrivacyProvider {
    @JvmStatic
    fun getUsPrivacyString(context: Context): String? = AdUtils.getIabCcpaConsentString(context)
}
