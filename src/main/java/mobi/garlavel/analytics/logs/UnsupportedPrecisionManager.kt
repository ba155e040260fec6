package mobi.garlavel.analytics.logs

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Decides whether an impression's revenue may be tracked by the precision it came with. Revenue
 * whose precision is undisclosed can't be reported as a value, so such impressions are rejected and
 * logged; an impression without a precision (the fork's own reports) passes.
 */
@Singleton
class UnsupportedPrecisionManager @Inject constructor() {

    fun isPrecisionAllowed(precision: String?, tierName: String?, revenue: Double?): Boolean {
        if (precision == null) return true
        val allowed = precision.lowercase(Locale.ROOT) !in UNSUPPORTED_PRECISIONS
        if (!allowed) {
            Timber.tag(TAG).i("unsupported_precision precision=%s tier=%s revenue=%s", precision, tierName, revenue)
        }
        return allowed
    }

    private companion object {
        const val TAG = "UnsupportedPrecision"
        val UNSUPPORTED_PRECISIONS = setOf("undisclosed")
    }
}
