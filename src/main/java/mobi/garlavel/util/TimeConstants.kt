/*
 * Millisecond durations typed as Long for delay and timeout arguments.
 */
package mobi.garlavel.util

object TimeConstants {
    const val HALF_SECOND_MS: Long = 500

    const val ONE_SECOND_MS: Long = 1000

    const val TWO_SECONDS_MS: Long = 2000

    const val THREE_SECONDS_MS: Long = 3000
}
