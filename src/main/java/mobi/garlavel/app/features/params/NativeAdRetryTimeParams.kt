package mobi.garlavel.app.features.params

import java.util.concurrent.TimeUnit
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Retry delays of native ad requests.
 */
class NativeAdRetryTimeParams : GarlaVelTypedAppSetting("native_ad_retry_time") {
    val retryTimeArray by parameter("retry_time", "[5, 10, 30]")
    /**
     * Retry delays given in seconds, as a list like "[5, 10, 30]".
     */
    val retryTimeArrayInMillis: List<Long>
        get() = retryTimeArray.trim('[', ']').split(",").mapNotNull { it.trim().toLongOrNull() }
            .map { TimeUnit.SECONDS.toMillis(it) }
}
