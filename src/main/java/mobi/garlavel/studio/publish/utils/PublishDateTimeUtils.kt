package mobi.garlavel.studio.publish.utils

import java.util.concurrent.TimeUnit

object PublishDateTimeUtils {
    /**
     * Intent extras cannot carry a null Long, so Long.MIN_VALUE marks "no date". A real value
     * equal to it would read back as null.
     */
    const val EMPTY_DATE_TIME = Long.MIN_VALUE
    private val tenMinutesMillis = TimeUnit.MINUTES.toMillis(10)

    /**
     * Converts publish date time moment to correctly pass it to intents
     *
     * @param publishDateTimeSec moment to convert
     * @return for non null moment returns the same value, for null returns [PublishDateTimeUtils.EMPTY_DATE_TIME] which is not
     * a valid date for the app
     */
    @JvmStatic
    fun convertDateTimeForIntent(publishDateTimeSec: Long?): Long = publishDateTimeSec ?: EMPTY_DATE_TIME

    /**
     * Converts publish date time moment from intent to correct use in the app
     *
     * @param publishDateTimeSec moment to convert
     * @return for moment [PublishDateTimeUtils.EMPTY_DATE_TIME] returns null, for other values returns the same values
     */
    @JvmStatic
    fun convertDateTimeFromIntent(publishDateTimeSec: Long): Long? = if (publishDateTimeSec == EMPTY_DATE_TIME) null else publishDateTimeSec

    /**
     * Get current date time in milliseconds + 10 minutes
     */
    @JvmStatic
    fun getTenMinutesPastDateTimeMillis() = System.currentTimeMillis() + tenMinutesMillis
}
