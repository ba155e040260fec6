/*
 * Builds the same user agent format as UserAgentStringSupplier, but takes the version from
 * VersionNameProvider.versionName. Its single shared instance serves as a lazy initializer.
 */
package mobi.garlavel.helpers

import android.os.Build

internal class UserAgentVersionSupplier private constructor() : () -> String {

    override fun invoke(): String =
        String.format(
            "%s/%s(%s) %s/%s (%s; %s; %s)",
            "garlaVelX",
            VersionNameProvider.versionName,
            1120077,
            UserAgentProviderImpl.USER_AGENT_PLATFORM,
            Build.VERSION.RELEASE,
            Build.BRAND,
            Build.MODEL,
            Build.MANUFACTURER
        )

    companion object {
        val instance = UserAgentVersionSupplier()
    }

}
