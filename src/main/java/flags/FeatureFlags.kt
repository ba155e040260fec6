package flags

import java.util.Locale

object FeatureFlags {

    private const val BRAZIL_COUNTRY = "BR"

    /**
     * True when the device is set to Brazil, so a region without its own values takes the
     * Brazilian ones. Read anew on every call.
     */
    @JvmStatic
    fun isBrazilFallbackEnabled(): Boolean = Locale.getDefault().country == BRAZIL_COUNTRY
}
