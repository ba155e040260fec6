package mobi.garlavel.analytics

/**
 * Defaults for batching analytics events before they are sent.
 */
object AnalyticsSendingParams {

    /**
     * How long events may accumulate before a batch goes out, when no interval is configured.
     */
    const val DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC = 60
}
