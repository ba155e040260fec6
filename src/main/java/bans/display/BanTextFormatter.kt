/*
 * Builds the ban and strike texts shown in the UI from string and plural resources. Ban subtitles
 * depend on the ban type: content and comment bans with an end time get a countdown from one of
 * two private helpers. These helpers share the same week, day and hour thresholds and differ only
 * in the resources they use. Profile-access and subscribing bans show the reason text instead.
 * Reasons are resolved through BanReason.fromJsonKey, so unknown or missing keys count as OTHER.
 */
package bans.display

import android.content.Context
import android.text.format.DateUtils
import com.gnext.x.R
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.bans.user.StrikeInfo
import ui.text.PluralsFormatter

/**
 * Object for formatting ban texts and subtitles to display in UI.
 */
object BanTextFormatter {
    private fun timeLeftForComment(context: Context, endAt: Long): String {
        // endAt is in milliseconds here; a past end time makes difference negative.
        val difference: Long = endAt - System.currentTimeMillis()
        val weekInMillis: Long = DateUtils.WEEK_IN_MILLIS
        val dayInMillis: Long = DateUtils.DAY_IN_MILLIS
        val hourInMillis: Long = DateUtils.HOUR_IN_MILLIS

        val timeLeftString: String = when {
            // Comparisons are strict: exactly one week falls to the day branch and shows 7 days,
            // and exactly one day falls to the hour branch and shows 24 hours.
            difference > weekInMillis -> {
                // Counts round up, so 8 days left gives ceil(8 / 7) = 2 weeks.
                val weeksLeft = ceil(difference / weekInMillis.toDouble()).toInt()
                PluralsFormatter.format(context, R.plurals.ban_popup_delete_comment_to_unban_weeks, weeksLeft)
            }
            difference > dayInMillis -> {
                val daysLeft = ceil(difference / dayInMillis.toDouble()).toInt()
                PluralsFormatter.format(context, R.plurals.ban_popup_delete_comment_to_unban_days, daysLeft)
            }
            else -> {
                // Any remainder rounds up to a whole hour, e.g. 90 minutes gives 2; a zero or past
                // end time gives 0 or less, which is clamped and shows the plain string with no
                // count.
                val hours = ceil(difference / hourInMillis.toDouble()).toInt()
                val hoursLeft = if (hours > 0) hours else 0
                if (hoursLeft > 0) PluralsFormatter.format(context, R.plurals.ban_popup_delete_comment_to_unban_hours, hoursLeft)
                else context.getString(R.string.ban_popup_delete_comment_to_unban_hours)
            }
        }
        return timeLeftString
    }

    private fun timeLeftForContent(context: Context, endAt: Long): String {
        // Uses the same thresholds and rounding as timeLeftForComment, only with content-deletion
        // resources.
        val difference: Long = endAt - System.currentTimeMillis()
        val weekInMillis: Long = DateUtils.WEEK_IN_MILLIS
        val dayInMillis: Long = DateUtils.DAY_IN_MILLIS
        val hourInMillis: Long = DateUtils.HOUR_IN_MILLIS

        val timeLeftString: String = when {
            difference > weekInMillis -> {
                val weeksLeft = ceil(difference / weekInMillis.toDouble()).toInt()
                PluralsFormatter.format(context, R.plurals.ban_popup_delete_content_to_unban_weeks, weeksLeft)
            }
            difference > dayInMillis -> {
                val daysLeft = ceil(difference / dayInMillis.toDouble()).toInt()
                PluralsFormatter.format(context, R.plurals.ban_popup_delete_content_to_unban_days, daysLeft)
            }
            else -> {
                val hours = ceil(difference / hourInMillis.toDouble()).toInt()
                val hoursLeft = if (hours > 0) hours else 0
                if (hoursLeft > 0) PluralsFormatter.format(context, R.plurals.ban_popup_delete_content_to_unban_hours, hoursLeft)
                else context.getString(R.string.ban_popup_delete_content_to_unban_hours)
            }
        }
        return timeLeftString
    }





    /**
     * Returns ban subtitle text depending on the ban type and ban reason
     */
    fun getBanSubtitle(context: Context, ban: BanInfo): String {
        // endAt is read as seconds and converted to milliseconds before the countdown helpers
        // compare it with the current time.
        val endAt: Long? = ban.endAt
        var text = ""
        // Types without a case in either branch, REPUB, CHAT_ACCESS, SMILE and OTHER, leave the
        // subtitle as the empty string.
        if (endAt != null) {
            when (ban.banType) {
                BanType.CONTENT -> text =
                    timeLeftForContent(context, TimeUnit.SECONDS.toMillis(endAt))
                BanType.COMMENT -> text =
                    timeLeftForComment(context, TimeUnit.SECONDS.toMillis(endAt))
                BanType.PROFILE_ACCESS -> BanReason.fromJsonKey(ban.banReason).let { banReason ->
                    text = context.getString(banReason.resourceId)
                }
                BanType.REPUB -> {}
                BanType.SUBSCRIBING -> BanReason.fromJsonKey(ban.banReason).let { banReason ->
                    text = context.getString(banReason.resourceId)
                }
                BanType.CHAT_ACCESS -> {}
                BanType.SMILE -> {}
                BanType.OTHER -> {}
            }
        } else when (ban.banType) {
            BanType.CONTENT -> {
                text = context.getString(R.string.ban_popup_content_removed_subtitle)
            }
            BanType.COMMENT -> {
                text = context.getString(R.string.ban_popup_comment_removed_subtitle)
            }
            BanType.PROFILE_ACCESS -> BanReason.fromJsonKey(ban.banReason).let { banReason ->
                text = context.getString(banReason.resourceId)
            }
            BanType.REPUB -> {}
            BanType.SUBSCRIBING -> BanReason.fromJsonKey(ban.banReason).let { banReason ->
                text = context.getString(banReason.resourceId)
            }
            BanType.CHAT_ACCESS -> {}
            BanType.SMILE -> {}
            BanType.OTHER -> {}
        }
        return text
    }

    fun getStrikeText(context: Context, ban: StrikeInfo, strikesCount: Int): String {
        // A missing ban length is formatted as 0; the result puts the active-strikes phrase first,
        // then the length phrase, separated by a space.
        val strikeTimes: String =
            PluralsFormatter.format(context, R.plurals.plurals_strike_ban_length, ban.banLength?.toInt() ?: 0)
        val weeks: String = PluralsFormatter.format(context, R.plurals.plurals_active_strikes, strikesCount)
        return "$weeks $strikeTimes"
    }

    /**
     * Returns ban reason text depending on the ban reason type [BanReason]
     */
    fun getBanReasonPrefix(context: Context, ban: BanInfo): String {
        var text = ""
        // fromJsonKey maps null and unknown keys to OTHER, so these also get the system autoban
        // prefix; every other reason gets the general prefix.
        if (BanReason.fromJsonKey(ban.banReason) === BanReason.OTHER) {
            text = context.getString(R.string.ban_popup_system_autoban_reason_prefix)
        } else {
            text = context.getString(R.string.ban_popup_reason_prefix)
        }
        return text
    }

    /**
     * Returns a fixed string that does not depend on any strike data.
     */
    fun getStrikeReason(context: Context): String {
        return context.getString(R.string.strike_reason)
    }

    fun getStrikeReceived(context: Context): String {
        return context.getString(R.string.strike_received)
    }
}
