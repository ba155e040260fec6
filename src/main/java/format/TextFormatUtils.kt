package format

import android.content.Context
import mobi.garlavel.util.GarlaVelUtils

/**
 * Texts of the comment rows: short counts (1.2K) and dates relative to now.
 */
object TextFormatUtils {

    fun formatCount(count: Int): String = GarlaVelUtils.numberShortyConvert(count.toLong())

    fun formatLikes(likes: Int): String = GarlaVelUtils.numberShortyConvert(likes.toLong())

    fun formatDate(dateInMillis: Long, context: Context): String = GarlaVelUtils.relativeDateString(dateInMillis, context)
}
