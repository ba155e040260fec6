/*
 * Builds the localized strings for ban and strike popups from BanInfo and StrikeInfo values,
 * choosing string or plural resources by ban type, active state and reason. Server times arrive in
 * seconds and are converted to milliseconds before formatting dates or measuring the time left
 * against the device clock. The two private helpers turn a remaining duration into weeks, days or
 * hours, and getConditionTextForBan picks one of them by ban type.
 */
package mobi.garlavel.bans

import android.content.Context
import android.text.format.DateUtils
import mobi.garlavel.R
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.bans.user.StrikeInfo
import mobi.garlavel.util.GarlaVelUtils
import java.util.concurrent.TimeUnit

object BanViewUtils {

    /**
     * Picks the largest unit the remaining time exceeds and rounds up. For example, 10 days left
     * gives ceil(10/7) = 2 weeks, 30 hours gives ceil(30/24) = 2 days, and 90 minutes gives 2
     * hours.
     */
    private fun getCommentBanTimeLeftText(context: Context, until: Long): String {
        val restTime = until - System.currentTimeMillis()
        val text: String
        // The comparison is strict, so exactly seven days left falls to the day branch and reads
        // as 7 days.
        if (restTime > DateUtils.WEEK_IN_MILLIS) {
            text = GarlaVelUtils.getStringFromPlurals(context, R.plurals.ban_popup_delete_comment_to_unban_weeks, Math.ceil(restTime.toDouble() / DateUtils.WEEK_IN_MILLIS).toInt())
        } else if (restTime > DateUtils.DAY_IN_MILLIS) {
            text = GarlaVelUtils.getStringFromPlurals(context, R.plurals.ban_popup_delete_comment_to_unban_days, Math.ceil(restTime.toDouble() / DateUtils.DAY_IN_MILLIS).toInt())
        } else {
            var hours = Math.ceil(restTime.toDouble() / DateUtils.HOUR_IN_MILLIS).toInt()
            // A deadline already passed yields a negative count, which is clamped to zero so the
            // plain hours string is used instead of a plural.
            hours = if (hours > 0) hours else 0
            text = if (hours > 0)
                GarlaVelUtils.getStringFromPlurals(context, R.plurals.ban_popup_delete_comment_to_unban_hours, hours)
            else
                context.getString(R.string.ban_popup_delete_comment_to_unban_hours)
        }
        return text
    }

    /**
     * Uses the same unit selection and rounding as the comment variant, with the content-deletion
     * resources.
     */
    private fun getContentBanTimeLeftText(context: Context, until: Long): String {
        val restTime = until - System.currentTimeMillis()
        val text: String
        if (restTime > DateUtils.WEEK_IN_MILLIS) {
            text = GarlaVelUtils.getStringFromPlurals(context, R.plurals.ban_popup_delete_content_to_unban_weeks, Math.ceil(restTime.toDouble() / DateUtils.WEEK_IN_MILLIS).toInt())
        } else if (restTime > DateUtils.DAY_IN_MILLIS) {
            text = GarlaVelUtils.getStringFromPlurals(context, R.plurals.ban_popup_delete_content_to_unban_days, Math.ceil(restTime.toDouble() / DateUtils.DAY_IN_MILLIS).toInt())
        } else {
            var hours = Math.ceil(restTime.toDouble() / DateUtils.HOUR_IN_MILLIS).toInt()
            hours = if (hours > 0) hours else 0
            text = if (hours > 0)
                GarlaVelUtils.getStringFromPlurals(context, R.plurals.ban_popup_delete_content_to_unban_hours, hours)
            else
                context.getString(R.string.ban_popup_delete_content_to_unban_hours)
        }
        return text
    }

    fun getBanText(context: Context, ban: BanInfo): String {
        // dateUntil is in seconds and is converted to milliseconds for the date formatter.
        val until = TimeUnit.SECONDS.toMillis(ban.dateUntil)
        var banTextSrc = ""
        if (ban.isActive) {
            val until_string = GarlaVelUtils.getFullMonthAndDayString(until)
            // A null banType throws here. Types not listed keep the empty string, and formatting
            // it also gives an empty string.
            when (ban.banType!!) {
                BanType.CONTENT -> banTextSrc = context.getString(R.string.ban_popup_content_creation_suspended)
                BanType.COMMENT -> banTextSrc = context.getString(R.string.ban_popup_commenting_suspended)
                BanType.SMILE -> banTextSrc = context.getString(R.string.ban_popup_smiling_suspended)
                BanType.REPUB -> banTextSrc = context.getString(R.string.ban_popup_republish_suspended)
                BanType.CHAT_ACCESS -> banTextSrc = context.getString(R.string.ban_popup_chat_suspended)
                else -> {}
            }
            // Active bans show only the end date, with the full month name.
            banTextSrc = String.format(banTextSrc, until_string)
        } else {
            // Inactive bans show both the creation date and the end date, with short month names.
            val from_string = GarlaVelUtils.getDayAndShortMonthString(TimeUnit.SECONDS.toMillis(ban.creationDate))
            val until_string = GarlaVelUtils.getDayAndShortMonthString(until)
            when (ban.banType!!) {
                BanType.CONTENT -> banTextSrc = context.getString(R.string.ban_popup_ban_closed_content_title_android)
                BanType.COMMENT -> banTextSrc = context.getString(R.string.ban_popup_ban_closed_commenting_title_android)
                BanType.SMILE -> banTextSrc = context.getString(R.string.ban_popup_ban_closed_smiling_title_android)
                BanType.REPUB -> banTextSrc = context.getString(R.string.ban_popup_ban_closed_republishing_title_android)
                BanType.CHAT_ACCESS -> banTextSrc = context.getString(R.string.ban_popup_ban_closed_chat_title_android)
                else -> {}
            }
            banTextSrc = String.format(banTextSrc, from_string, until_string)
        }
        return banTextSrc
    }

    fun getConditionTextForBan(context: Context, ban: BanInfo): String {
        val seconds = ban.dateUntilMinimum
        var banTextSrc = ""
        // dateUntilMinimum is in seconds. When present, the text is a countdown to that moment.
        // When null, it is a removal subtitle. In both cases only CONTENT and COMMENT bans produce
        // text, and any other type returns an empty string.
        if (seconds != null) {
            when (ban.banType!!) {
                BanType.CONTENT -> banTextSrc = getContentBanTimeLeftText(context, TimeUnit.SECONDS.toMillis(seconds))
                BanType.COMMENT -> banTextSrc = getCommentBanTimeLeftText(context, TimeUnit.SECONDS.toMillis(seconds))
                else -> {}
            }
        } else {
            when (ban.banType!!) {
                BanType.CONTENT -> banTextSrc = context.getString(R.string.ban_popup_content_removed_subtitle)
                BanType.COMMENT -> banTextSrc = context.getString(R.string.ban_popup_comment_removed_subtitle)
                else -> {}
            }
        }
        return banTextSrc
    }

    /**
     * Joins the active-strike count plural and the ban-length plural with one space. A null
     * banLength is treated as 0, and the value is truncated to an Int.
     */
    fun getConditionTextForStrike(context: Context, ban: StrikeInfo, strikesCount: Int): String {
        val conditionTextBuilder = StringBuilder()
        val formattedPlurals = GarlaVelUtils.getStringFromPlurals(context, R.plurals.plurals_active_strikes, strikesCount)
        conditionTextBuilder.append(formattedPlurals)
        conditionTextBuilder.append(" ")
        val banLength = GarlaVelUtils.getStringFromPlurals(context, R.plurals.plurals_strike_ban_length, ban.banLength?.toInt() ?: 0)
        conditionTextBuilder.append(banLength)

        return conditionTextBuilder.toString()
    }

    fun getReasonPrefixForBan(context: Context, ban: BanInfo): String {
        // A reason that maps to OTHER gets the automatic-ban prefix, and every other reason gets
        // the generic prefix.
        if (BanReason.getReasonByValue(ban.reason) == BanReason.OTHER) {
            return context.getString(R.string.ban_popup_system_autoban_reason_prefix)
        }
        return context.getString(R.string.ban_popup_reason_prefix)
    }

    fun getReasonPrefixForStrike(context: Context): String {
        return context.getString(R.string.strike_reason)
    }

    fun getStrikeHeaderText(context: Context): String {
        return context.getString(R.string.strike_received)
    }
}
