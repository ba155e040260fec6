package mobi.garlavel.util.locale.ifn

import java.util.Locale
import mobi.garlavel.util.locale.LocalUtils

/**
 * Formats in the device's locale.
 */
class LocalUtilsIfn : LocalUtils {
    override fun getLocale(): Locale = Locale.getDefault()
}
