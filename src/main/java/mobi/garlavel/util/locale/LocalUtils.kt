package mobi.garlavel.util.locale

import java.util.Locale

/**
 * The locale that dates and numbers are formatted in for the current project.
 */
interface LocalUtils {
    fun getLocale(): Locale
}
