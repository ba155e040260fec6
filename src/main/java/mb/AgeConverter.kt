package mb

import java.util.Calendar

/**
 * Turns a birthday (epoch millis) into what the ad SDKs take.
 */
object AgeConverter {

    /**
     * The year of birth, such as 1990.
     */
    @JvmStatic
    fun convert(birthdayTimestampMillis: Long): Int =
        Calendar.getInstance().apply { timeInMillis = birthdayTimestampMillis }.get(Calendar.YEAR)

    /**
     * The age in years as of this year, counted from the year of birth only.
     */
    @JvmStatic
    fun toAge(birthdayTimestampMillis: Long): Int =
        Calendar.getInstance().get(Calendar.YEAR) - convert(birthdayTimestampMillis)
}
