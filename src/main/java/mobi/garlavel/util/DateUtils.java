/*
 * Formats timestamps for display, schedules, logs and timezone labels using shared static
 * SimpleDateFormat instances, and builds chat-style relative date labels. formatDateTime tests its
 * ranges in a fixed order (today, yesterday, within 7 days, within 180 days, older), and the first
 * match picks the pattern. The day comparisons use Calendar in the default time zone, while the
 * range checks use whole days of elapsed milliseconds.
 */
package mobi.garlavel.util;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.messenger.ui.utils.SpannableUtils;

public class DateUtils {
    /**
     * Divisor for hasTimeDiffMoreThanHalfHour.
     */
    private static final long halfHourMillis = TimeUnit.MINUTES.toMillis(30L);
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1L);

    private static final SimpleDateFormat timeFormat = GarlaVelUtils.getDateFormat("hh:mm a");
    private static final SimpleDateFormat dateTimeFormat = GarlaVelUtils.getDateFormat("dd MMM yyyy hh:mm a");
    private static final SimpleDateFormat dateOnlyFormat = GarlaVelUtils.getDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat dateOnlySlashesFormat = GarlaVelUtils.getDateFormat("yyyy/MM/dd");
    private static final SimpleDateFormat weekdayDateTimeFormat = GarlaVelUtils.getDateFormat("EEE, dd MMM hh:mm a");
    private static final SimpleDateFormat shortDateTimeFormat = GarlaVelUtils.getDateFormat("dd MMM hh:mm a");
    private static final SimpleDateFormat scheduleDateTimeFormat = GarlaVelUtils.getDateFormat("MMM dd, hh:mm a");

    public static final SimpleDateFormat LOGS_HEADER_DATE_FORMAT = GarlaVelUtils.getDateFormatWithUsLocale("EEE, dd MMM yyyy HH:mm:ss z");
    public static final SimpleDateFormat LOGS_DATE_FORMAT = GarlaVelUtils.getDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat TIMEZONE_FORMAT = GarlaVelUtils.getDateFormat("z");

    private DateUtils() {
    }

    private static String formatWeekdayDateTime(long timeMillis) {
        return weekdayDateTimeFormat.format(timeMillis);
    }

    private static String formatShortDateTime(long timeMillis) {
        return shortDateTimeFormat.format(timeMillis);
    }

    private static boolean isWithinLastWeek(long timeMillis) {
        long age = System.currentTimeMillis() - timeMillis;
        // toDays truncates, so an age of 7 days 23 hours still counts as 7 and passes. A future
        // timestamp has a negative age and also passes.
        return TimeUnit.MILLISECONDS.toDays(age) <= 7;
    }

    public static Calendar createCalendar(long timestamp) {
        return createCalendar(new Date(timestamp));
    }

    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }

    private static boolean isSameDay(long timeMillisA, long timeMillisB) {
        Calendar calendarA = createCalendar(timeMillisA);
        Calendar calendarB = createCalendar(timeMillisB);

        // The same year and day-of-year means the same calendar day; comparing DAY_OF_YEAR alone
        // would match the same date in different years.
        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
                && calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isWithinLast180Days(long timeMillis) {
        long age = System.currentTimeMillis() - timeMillis;
        return TimeUnit.MILLISECONDS.toDays(age) <= 180;
    }

    private static boolean isToday(long timeMillis) {
        return isSameDay(timeMillis, System.currentTimeMillis());
    }

    public static String formatDate(long timeMillis) {
        return dateTimeFormat.format(timeMillis);
    }

    public static String formatDateForSchedule(long timeMillis) {
        return scheduleDateTimeFormat.format(timeMillis);
    }

    public static String formatDateForLogs(long timeMillis) {
        return LOGS_DATE_FORMAT.format(timeMillis);
    }

    public static String formatDateOnly(long timeMillis) {
        return dateOnlyFormat.format(timeMillis);
    }

    public static String formatDateOnlyWithSlashes(long timeMillis) {
        return dateOnlySlashesFormat.format(timeMillis);
    }

    public static CharSequence formatDateTime(Resources resources, long timeMillis) {
        String text;
        if (isToday(timeMillis)) {
            text = resources.getString(R.string.chat_message_today_date, formatTime(timeMillis));

        } else if (isYesterday(timeMillis)) {
            text = resources.getString(R.string.chat_message_yesterday_date, formatTime(timeMillis));

        } else if (isWithinLastWeek(timeMillis)) {
            text = formatWeekdayDateTime(timeMillis);

        } else if (isWithinLast180Days(timeMillis)) {
            text = formatShortDateTime(timeMillis);

        } else {
            text = formatDate(timeMillis);
        }

        // typefaceEnd is where the trailing time starts when it is 8 characters long, as in "09:30
        // PM"; this lines up for every branch because each pattern ends with "hh:mm a".
        int typefaceEnd = text.length() - 8;
        return SpannableUtils.getMediumTypefaceSpan(text, typefaceEnd);
    }

    public static String formatTime(long timeMillis) {
        return timeFormat.format(timeMillis);
    }

    private static boolean isYesterday(long timeMillis) {
        // Shifting the timestamp forward one day turns the check into "same day as now"; for
        // example 23:00 yesterday plus 24 hours is 23:00 today, which matches.
        return isSameDay(timeMillis + dayMillis, System.currentTimeMillis());
    }

    public static long getMillisFromDateOnly(String dateOnly) {
        try {
            // A parse failure, including a null input, is swallowed and reported as -1.
            return dateOnlyFormat.parse(dateOnly).getTime();
        } catch (Exception ignored) {
        }
        return -1L;
    }

    public static String getTimezone(long timeMillis) {
        return TIMEZONE_FORMAT.format(timeMillis);
    }

    public static boolean hasTimeDiffMoreThanHalfHour(long thisTimeMillis, long thatTimeMillis) {
        // Integer division, so a 45-minute difference gives 1 (true) and 29 minutes gives 0
        // (false). The difference is signed, so a thatTimeMillis later than thisTimeMillis gives
        // false.
        return (thisTimeMillis - thatTimeMillis) / halfHourMillis >= 1L;
    }

    /**
     * Uses the default time zone and locale of the device.
     */
    public static Calendar createCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
