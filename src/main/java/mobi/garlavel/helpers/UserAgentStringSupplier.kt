/*
 * Builds a user agent string on each call. It combines a fixed app name, version and build number
 * with the platform label and the device release, brand, model and manufacturer from Build.
 */
package mobi.garlavel.helpers

import android.os.Build

internal class UserAgentStringSupplier private constructor() : () -> String {

    /**
     * Gives, for example, "garlaVelX/7.13.5(1120077) Android/<release> (brand; model; manufacturer)"
     * with a fixed version.
     */
    override fun invoke(): String =
        String.format(
            "%s/%s(%s) %s/%s (%s; %s; %s)",
            "garlaVelX",
            "7.13.5",
            1120077,
            UserAgentProviderImpl.USER_AGENT_PLATFORM,
            Build.VERSION.RELEASE,
            Build.BRAND,
            Build.MODEL,
            Build.MANUFACTURER
        )

    companion object {
        val instance = UserAgentStringSupplier()
    }

}
