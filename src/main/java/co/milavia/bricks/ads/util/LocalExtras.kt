package co.`milavia`.bricks.ads.util

import android.location.Location
import java.util.Calendar

private const val USER_SEX = "USER_SEX"
private const val USER_BIRTHDAY_TIMESTAMP = "USER_BIRTHDAY_TIMESTAMP"
private const val LOCATION_KEY = "LOCATION_KEY"

/**
 * The user's sex put into an ad request's local extras, or null when it is not there.
 */
fun getSexFromLocalExtras(localExtras: Map<String, Any?>): String? = localExtras[USER_SEX] as? String

/**
 * The user's age in full years, from the birthday timestamp (milliseconds) in the local extras;
 * 0 when there is none or it is not in the past.
 */
fun getAgeFromLocalExtras(localExtras: Map<String, Any?>): Int {
    val birthday = (localExtras[USER_BIRTHDAY_TIMESTAMP] as? Long)?.takeIf { it > 0 } ?: return 0
    val now = Calendar.getInstance()
    val born = Calendar.getInstance().apply { timeInMillis = birthday }
    if (born.after(now)) {
        return 0
    }
    var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
    if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
        (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
            now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
        age--
    }
    return age.coerceAtLeast(0)
}

/**
 * The user's location put into the local extras, or null.
 */
fun getLocationExtras(localExtras: Map<String, Any?>): Location? = localExtras[LOCATION_KEY] as? Location
