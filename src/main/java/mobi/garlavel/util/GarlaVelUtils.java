/*
 * Static helpers shared across the app. They turn counts into short or pluralized labels and
 * timestamps into relative or calendar date strings. They also compute smile totals from content
 * counters, classify MIME types, pick random colours and emoji, and adjust colours and strings.
 * The relative-date helpers compare a timestamp with the current clock and truncate the
 * millisecond difference to whole days, hours or minutes; most formatters come from getDateFormat,
 * so the locale is chosen in one place. All static state is set at class load: one number
 * formatter, one SecureRandom and the pictures subfolder from the current config.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.milavia.bricks.extras.utils.FileUtils;

import java.io.File;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Num;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.locale.LocalUtils;
import mobi.garlavel.util.locale.ifn.LocalUtilsIfn;

public class GarlaVelUtils {
	/**
	 * Millisecond lengths used as divisors by the *Between helpers and
	 * getDateTimeStringForLastMessage; integer division truncates, so 119 seconds counts as 1
	 * minute.
	 */
	public static final long SECOND = TimeUnit.SECONDS.toMillis(1);
	public static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
	public static final long HOUR = TimeUnit.HOURS.toMillis(1);
	public static final long DAY = TimeUnit.DAYS.toMillis(1);

	/**
	 * Thresholds for counter labels: the 100/99 and 1000/999 pairs feed getRoundedCounterString as
	 * big and small thresholds, and the others mark where K or M shortening starts.
	 */
	public static final int COUNTER_100 = 100;
	public static final int COUNTER_99 = 99;
	public static final int COUNTER_1K = 1000;
	public static final int COUNTER_999 = 999;
	public static final int COUNTER_10K = 10000;
	public static final int COUNTER_100K = 100000;
	public static final int COUNTER_1M = 1000 * 1000;

	/**
	 * Integer formatter for the default locale at class load, so grouping separators follow that
	 * locale: 12345 gives "12,345" in English.
	 */
	private static final NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	/**
	 * Single source behind randomFromTo, and through it every random colour and emoji pick.
	 */
	private static final Random secureRandom = new SecureRandom();

	/**
	 * Read once when the class loads, so later config changes do not reach the directory helpers.
	 */
	private static final String picturesSubfolder = ConfigProvider.getCurrentConfig().getPicturesSubfolder();

	private GarlaVelUtils() {
	}

	/**
	 * Uses a Calendar in the default time zone, set to midnight of the day that contains the
	 * timestamp.
	 */
	private static Calendar startOfDayMillis(long timeInMillis) {
		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(timeInMillis);
		instance.set(Calendar.HOUR_OF_DAY, 0);
		instance.set(Calendar.MINUTE, 0);
		instance.set(Calendar.SECOND, 0);
		instance.set(Calendar.MILLISECOND, 0);
		return instance;
	}

	private static Calendar startOfDayCalendar(Date date) {
		return startOfDayMillis(date.getTime());
	}

	private static Date startOfDayDate(Date date) {
		return startOfDayCalendar(date).getTime();
	}

	/**
	 * Counts whole 24-hour spans, truncating toward zero: 47 hours back gives 1, and a future date
	 * gives zero or a negative number. The three helpers below do the same in their own units.
	 */
	private static int daysBetween(Date d1, Date d2) {
		return (int) ((d2.getTime() - d1.getTime()) / DAY);
	}

	private static int secondsBetween(Date d1, Date d2) {
		return (int) ((d2.getTime() - d1.getTime()) / SECOND);
	}

	private static int minutesBetween(Date d1, Date d2) {
		return (int) ((d2.getTime() - d1.getTime()) / MINUTE);
	}

	private static int hoursBetween(Date d1, Date d2) {
		return (int) ((d2.getTime() - d1.getTime()) / HOUR);
	}

	/**
	 * Compares the calendar days of two timestamps.
	 *
	 * @return 1, -1 or 0 if the first day is later, earlier or the same
	 */
	public static int compareDays(long firstTime, long secondTime) {
		Calendar first = startOfDayMillis(firstTime);
		Calendar second = startOfDayMillis(secondTime);
		// Years are compared first because DAY_OF_YEAR restarts at 1 each year; day 1 of a later
		// year must still rank above day 365 of the year before.
		if (first.get(Calendar.YEAR) > second.get(Calendar.YEAR)) {
			return 1;
		}
		if (first.get(Calendar.YEAR) < second.get(Calendar.YEAR)) {
			return -1;
		}
		return Integer.compare(first.get(Calendar.DAY_OF_YEAR), second.get(Calendar.DAY_OF_YEAR));
	}

	// shortens counts from 1000 on, e.g. 1.5K, 12K, 3M
	@NonNull
	public static String numberShortyConvert(long inputCount) {
		// Zero and negative counts both become "0".
		if (inputCount <= 0) {
			return Integer.toString(0);
		} else if (inputCount < COUNTER_1K) {
			return Long.toString(inputCount);
		} else if (inputCount >= COUNTER_1K && inputCount < COUNTER_10K) {
			String s = String.valueOf(inputCount);
			StringBuilder numberToShow = new StringBuilder();
			numberToShow.append(s.charAt(0));
			if (s.charAt(1) == '0') {
				numberToShow.append("K");
			} else {
				numberToShow.append(".");
				numberToShow.append(s.charAt(1));
				numberToShow.append("K");
			}
			return numberToShow.toString();
		} else if (inputCount >= COUNTER_10K && inputCount < COUNTER_1M) {
			return Long.toString(inputCount / 1000) + "K";
		} else {
			return Long.toString(inputCount / 1000000) + "M";
		}
	}

	@NonNull
	public static String signedNumberShortyConvert(long inputCount) {
		// The magnitude is shortened and the sign added back, so -1500 gives "-1.5K".
		String s = numberShortyConvert(Math.abs(inputCount));
		return (inputCount < 0) ? "-" + s : s;
	}

	@Nullable
	public static String positiveNumberShortyConvert(int inputCount) {
		// Returns null for zero and negatives, so callers can tell that no label applies.
		return inputCount > 0 ? numberShortyConvert(inputCount) : null;
	}

	public static String roundedNumberWithWithSuffix(long count) {
		if (count < COUNTER_1K) {
			return "" + count;
		}
		double value = count;
		// The exponent counts powers of 1000: for 1500 the log ratio is about 1.06, giving
		// exponent 1, value 1.5 and suffix 'k', so "1.5k". For 2500000 the exponent is 2, giving
		// "2.5M". One decimal is rounded, so 1999 gives "2.0k", and String.format uses the default
		// locale's decimal separator.
		int exponent = (int) (Math.log(value) / Math.log(1000.0));
		return String.format("%.1f%c", value / Math.pow(1000.0, exponent), "kMGTPE".charAt(exponent - 1));
	}

	public static String removeEndOfLine(String str) {
		// Each CR and each LF becomes its own space, so a CRLF pair yields two spaces.
		return str == null ? null : str.replaceAll("(\\r|\\n)", " ");
	}

	public static int getRoundedCounter(int count) {
		// Counts of 100 or more become 99; zero and negatives become 0.
		return roundCounterValue(count, COUNTER_100, COUNTER_99);
	}

	@Nullable
	public static String getRoundedCounterString(int count, int bigThreshold, int smallThreshold) {
		// With thresholds 100 and 99, 150 gives "99+". 99 also gives "99+" because the test is
		// count >= smallThreshold. 42 gives "42", and zero or less gives null.
		int rounded = roundCounterValue(count, bigThreshold, smallThreshold);

		String roundedValue = null;
		if (rounded > 0) {
			roundedValue = count >= smallThreshold ? String.format("%d+", smallThreshold) : String.valueOf(count);
		}

		return roundedValue;
	}

	private static int roundCounterValue(int count, int bigThreshold, int smallThreshold) {
		if (count <= 0) {
			return 0;
		}
		// Any count at or above bigThreshold collapses to smallThreshold.
		return count >= bigThreshold ? smallThreshold : count;
	}

	public static String get2DigitRoundedCounterNews(int count) {
		return getRoundedCounterString(count, COUNTER_100, COUNTER_99);
	}

	public static String getRoundedCounterUnreadContent(int count) {
		return getRoundedCounterString(count, COUNTER_1K, COUNTER_999);
	}

	@Nullable
	public static String getRoundedThousandCounter(long count) {
		String roundedValue = null;
		if (count > 0) {
			// Thousands are truncated, then grouped: 1234567 gives "1,234K" in an English locale.
			roundedValue = count >= COUNTER_1K ? formatNumber(count / 1000) + "K" : String.valueOf(count);
		}
		return roundedValue;
	}

	public static String formatNumber(int number) {
		return numberFormat.format(number);
	}

	public static String formatNumber(long number) {
		return numberFormat.format(number);
	}

	public static String republishCountString(int count, boolean fullNumber) {
		// Only counts of 100000 or more are shortened, and only when fullNumber is false: 150400
		// gives "150K", while 99999 gives "99,999".
		return count >= COUNTER_100K && !fullNumber ? formatNumber(count / 1000) + "K" : formatNumber(count);
	}

	public static String getSearchCounterOrEmptyString(Resources r, int plurals, int empty, int count) {
		if (count <= 0) {
			return r.getString(empty);
		}
		// From 1000 on, the plural form is picked for quantity 1000 while the text shows truncated
		// thousands; 2500 shows "2K".
		return count >= COUNTER_1K ? r.getQuantityString(plurals, COUNTER_1K, formatNumber(count / 1000) + "K")
				: r.getQuantityString(plurals, count, String.valueOf(count));
	}

	/**
	 * if (count < 1000) $plural1
	 * if (1000 <= count) $plural1 shorten
	 */
	public static String pluralsInShortOrEmptyString(Resources r, @PluralsRes int ePlurals, int count) {
		// Negative counts also take this branch and are formatted unchanged.
		if (count < COUNTER_1K) {
			return r.getQuantityString(ePlurals, count, formatNumber(count));
		} else {
			// Quantity 1000 picks the plural form; numberShortyConvert supplies text such as
			// "1.5K".
			return r.getQuantityString(ePlurals, COUNTER_1K, numberShortyConvert(count));
		}
	}

	/**
	 * Returns the empty string resource if count equals 0
	 * if (count < 1000) $plural1
	 * if (1000 <= count) $plural1 shorten
	 */
	public static String pluralsInShortOrEmptyString(Resources r, @PluralsRes int plurals, @StringRes int empty, int count) {
		// Only exactly zero gives the empty string; negatives take the under-1000 branch.
		if (count != 0) {
			if (count < COUNTER_1K) {
				return r.getQuantityString(plurals, count, formatNumber(count));
			} else {
				return r.getQuantityString(plurals, COUNTER_1K, numberShortyConvert(count));
			}
		}
		return r.getString(empty);
	}

	public static String pluralsOrEmptyString(Resources r, int plurals, int empty, int count) {
		return pluralsOrEmptyString(r, plurals, empty, count, formatNumber(count));
	}

	public static String pluralsOrEmptyString(Resources r, int plurals, int empty, int count, String formattedCount) {
		// formattedCount lets the shown text differ from count, while count alone picks the plural
		// form.
		return count == 0 ? r.getString(empty) : r.getQuantityString(plurals, count, formattedCount);
	}

	public static String getUserStatusDateString(long timeInMilliseconds, Context context) {
		return getDateString(timeInMilliseconds, context, false);
	}

	public static String messengerToolbarDateString(long timeInMilliseconds, Context context) {
		return getDateString(timeInMilliseconds, context, true);
	}

	@NonNull
	public static SimpleDateFormat getDateFormat(String formatString) {
		Locale deviceLocale = Locale.getDefault();

		SimpleDateFormat format;
		// Portuguese devices format with the device locale. Every other language uses the locale
		// from a new LocalUtilsIfn, which may differ from the device locale.
		if (deviceLocale.getLanguage().equals("pt")) { // for Portuguese use device locale
			format = new SimpleDateFormat(formatString, deviceLocale);
		} else {
			format = new SimpleDateFormat(formatString, getLocalUtils().getLocale());
		}
		return format;
	}

	@NonNull
	public static SimpleDateFormat getDateFormatWithUsLocale(String formatString) {
		// Month names come out in US English whatever the device or app language.
		return new SimpleDateFormat(formatString, Locale.US);
	}

	public static String getDateString(long timeInMilliseconds, Context context, boolean isTimingView) {
		// Zero or negative timestamps give an empty string.
		if (timeInMilliseconds <= 0) {
			return "";
		}

		// New formatters are built on each call, so no SimpleDateFormat instance is shared between
		// callers.
		final SimpleDateFormat dayMonth = getDateFormat("d MMM");
		final SimpleDateFormat dayMonthYear = getDateFormat("d MMM yyyy");

		String result;
		Resources resources = context.getResources();

		Date date = new Date(timeInMilliseconds);
		final Date now = new Date(System.currentTimeMillis());

		// Over 180 full days shows day, month and year; 31 to 180 shows day and month; 1 to 30
		// shows days; otherwise hours, minutes or just now. With isTimingView, the result is
		// wrapped in the timing or "ago" template, so 3 hours back gives the hour text inside the
		// ago template.
		int daysDiff = daysBetween(date, now);
		if (daysDiff > 30 && daysDiff <= 180) {
			result = dayMonth.format(date).toLowerCase();
			return isTimingView ? String.format(resources.getString(R.string.messenger_toolbar_timing), result) : result;
		} else if (daysDiff > 180) {
			result = dayMonthYear.format(date).toLowerCase();
			return isTimingView ? String.format(resources.getString(R.string.messenger_toolbar_timing), result) : result;
		} else if (daysDiff > 0) {
			result = String.format(resources.getString(R.string.messenger_toolbar_timing_day), Integer.toString(daysDiff));
			return isTimingView ? String.format(resources.getString(R.string.messenger_toolbar_timing_ago), result) : result;
		} else {
			// A future timestamp makes every difference zero or negative and reaches the final
			// just-now branch.
			int hoursDiff = hoursBetween(date, now);
			if (hoursDiff > 0) {
				result = String.format(resources.getString(R.string.messenger_toolbar_timing_hour), Integer.toString(hoursDiff));
				return isTimingView ? String.format(resources.getString(R.string.messenger_toolbar_timing_ago), result) : result;
			} else {
				int minuteDiff = minutesBetween(date, now);
				if (minuteDiff > 0) {
					result = String.format(resources.getString(R.string.messenger_toolbar_timing_min), Integer.toString(minuteDiff));
					return isTimingView ? String.format(resources.getString(R.string.messenger_toolbar_timing_ago), result) : result;
				} else {
					return !isTimingView ? resources.getString(R.string.plurals_seconds_ago_count_zero_android) :
							resources.getString(R.string.messenger_toolbar_timing_ago_just_now);
				}
			}
		}
	}

	public static String relativeDateString(long timeInMilliseconds, Context context) {
		return relativeDateString(timeInMilliseconds, context, R.string.activity_timing_now);
	}

	public static String relativeDateString(long timeInMilliseconds, Context context, @StringRes int nowString) {
		final SimpleDateFormat dayMonth = getDateFormat("d MMM");
		Resources resources = context.getResources();

		Date date = new Date(timeInMilliseconds);
		final Date now = new Date(System.currentTimeMillis());

		int daysDiff = daysBetween(date, now);
		if (daysDiff > 30 && daysDiff <= 180) {
			return dayMonth.format(date).toLowerCase();
		}
		// This formatter is built only after the day-month range has been ruled out.
		final SimpleDateFormat dayMonthYear = getDateFormat("d MMM yyyy");
		if (daysDiff > 180) {
			return dayMonthYear.format(date).toLowerCase();
		}
		if (daysDiff > 0) {
			// The same number picks the plural form and fills the format, so 3 days back formats
			// the day plural with 3.
			return String.format(resources.getQuantityString(R.plurals.comments_comment_timing_day, daysDiff), daysDiff);
		}
		int hoursDiff = hoursBetween(date, now);
		if (hoursDiff > 0) {
			return String.format(resources.getQuantityString(R.plurals.comments_comment_timing_hour, hoursDiff), hoursDiff);
		}
		int minuteDiff = minutesBetween(date, now);
		if (minuteDiff > 0) {
			return String.format(resources.getQuantityString(R.plurals.comments_comment_timing_min, minuteDiff), minuteDiff);
		}
		// Seconds are clamped at zero, so a future timestamp counts as 0 and pluralsOrEmptyString
		// returns nowString; 42 seconds back gives the seconds plural with 42.
		return pluralsOrEmptyString(resources, R.plurals.comments_comment_timing_sec, nowString, Math.max(secondsBetween(date, now), 0));
	}

	public static boolean isDateNeedPrefix(long timeInMilliseconds) {
		Date date = new Date(timeInMilliseconds);
		final Date now = new Date(System.currentTimeMillis());
		// True exactly when the date strings above switch from relative text to calendar dates,
		// that is, after more than 30 full days.
		return daysBetween(date, now) > 30;
	}

	public static ColorDrawable getRandomThumbBackground(Context context) {
		return new ColorDrawable(getRandomThumbBackgroundColor(context));
	}

	@ColorInt
	public static int getRandomThumbBackgroundColor(@ColorInt int[] colors) {
		// An empty array gives bound 0, and SecureRandom.nextInt throws IllegalArgumentException.
		int index = randomFromTo(0, colors.length - 1);
		return colors[index];
	}

	/**
	 * Returns one of the six thumb colors at random.
	 */
	@Deprecated
	@ColorInt
	public static int getRandomThumbBackgroundColor(Context context) {
		// randomFromTo(0, 5) is uniform over six values, so each colour is equally likely; value 5
		// lands in default.
		switch (randomFromTo(0, 5)) {
			case 0:
				return context.getColor(R.color.thumb1);
			case 1:
				return context.getColor(R.color.thumb2);
			case 2:
				return context.getColor(R.color.thumb3);
			case 3:
				return context.getColor(R.color.thumb4);
			case 4:
				return context.getColor(R.color.thumb5);
			default:
				return context.getColor(R.color.thumb6);
		}
	}

	/**
	 * @param min start inclusive
	 * @param max end inclusive
	 * @return next random integer
	 */
	public static int randomFromTo(int min, int max) {
		// The range holds max - min + 1 values, so (0, 10) draws from 11. If max is below min, the
		// bound is 0 or less and nextInt throws.
		return secureRandom.nextInt((max - min) + 1) + min;
	}

	public static int getTotalSmiles(GarlaVel garlaVel) {
		// Raw smile counter only, without unsmiles or guest smiles.
		return garlaVel.num.smiles;
	}

	public static int calculateCommentSmiles(@NonNull Comment comment) {
		Num num = comment.num;
		// A comment the user has smiled shows at least 1: 2 smiles and 3 unsmiles give -1, which
		// is raised to 1; without is_smiled, it is clamped to 0.
		int smiles = num.smiles - num.unsmiles;
		if (smiles <= 0 && comment.is_smiled) {
			smiles = 1;
		}
		return Math.max(smiles, 0);
	}

	/**
	 * With both flags, 5 smiles, 2 guest smiles and 10 unsmiles give -3, which becomes 1 if
	 * isSmiled() is true and 0 otherwise.
	 */
	public static int calculateContentSmiles(@NonNull GarlaVel garlaVel, boolean withUnsmiles, boolean withGuest) {
		Num num = garlaVel.num;
		int smiles = num.smiles;
		if (withGuest) {
			smiles += num.guest_smiles;
		}
		if (withUnsmiles) {
			smiles -= num.unsmiles;
		}
		if (smiles <= 0 && garlaVel.isSmiled()) {
			smiles = 1;
		}
		return Math.max(smiles, 0);
	}

	public static void colorSwipeToRefresh(SwipeRefreshLayout swipeToRefreshLayout) {
		swipeToRefreshLayout.setColorSchemeResources(R.color.yellow);
		swipeToRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.deepBlue);
	}

	public static String getDuration(long time) {
		// The value is read as a Date in the default time zone, and only its minute and second
		// fields are printed.
		return getDateFormat("m:ss").format(new Date(time));
	}

	public static String getFormattedStringFromPlurals(Context context, @PluralsRes int resId, int number) {
		// Groups digits through formatNumber, while the next method uses plain digits: 1234 gives
		// "1,234" here in English and "1234" there.
		return context.getResources().getQuantityString(resId, number, formatNumber(number));
	}

	public static String getStringFromPlurals(Context context, @PluralsRes int resId, int number) {
		return context.getResources().getQuantityString(resId, number, Integer.toString(number));
	}

	/**
	 * Keeps red, green and blue and replaces alpha with the given 0–255 value.
	 */
	public static int setAlphaForColor(@ColorInt int color, int alpha) {
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		return Color.argb(alpha, r, g, b);
	}

	public static int setAlphaForColor(Context context, String html, int alpha) {
		int base;
		// A parse result of 0 is treated like an empty string: the result falls back to darkBlue,
		// returned without the requested alpha.
		if (!TextUtils.isEmpty(html) && (base = ColorUtils.safeParseColor(html)) != 0) {
			return setAlphaForColor(base, alpha);
		}
		return context.getResources().getColor(R.color.darkBlue);
	}

	public static boolean isContentDelayed(@Nullable GarlaVel content) {
		// Null content, and any state other than "delayed", give false.
		return content != null && TextUtils.equals("delayed", content.state);
	}

	public static boolean isGif(String type) {
		// TextUtils.equals accepts null, so a null type gives false.
		return TextUtils.equals("image/gif", type);
	}

	public static boolean isStatic(String imageType) {
		// A switch on a null String throws NullPointerException; matching is exact and
		// case-sensitive.
		switch (imageType) {
			case "image/png":
			case "image/jpg":
			case "image/jpeg":
			case "image/webp":
				return true;
			default:
				return false;
		}
	}

	public static boolean isVideo(String type) {
		switch (type) {
			case "video/mp4":
			case "video/mov":
			case "video/x-flv":
			case "video/quicktime":
			case "video/webm":
			// GIF also counts as video here, besides matching isGif.
			case "image/gif":
				return true;
			default:
				return false;
		}
	}

	/**
	 * The query a feed starts with: none, so the feed shows its unfiltered items.
	 */
	@Nullable
	public static String getDefaultQuery() {
		return null;
	}

	public static boolean isValidEmail(String email) {
		String pattern = "^.+@.+\\.([a-zA-Z0-9]{2,})$";
		return email.matches(pattern);
	}

	public static File getPicturesDirectory() {
		// Both directory helpers pass the same picturesSubfolder.
		return FileUtils.getPicturesDirectory(picturesSubfolder);
	}

	public static File getVideosDirectory() {
		return FileUtils.getVideosDirectory(picturesSubfolder);
	}

	public static String join(List<String> strings, String separator) {
		// The separator goes only between elements: an empty list gives "", one element gives it
		// alone, and a null element is appended as "null".
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String str : strings) {
			if (first) {
				first = false;
			} else {
				sb.append(separator);
			}
			sb.append(str);
		}
		return sb.toString();
	}

	public static long trimSecondsAndMilliseconds(long timeInMillis) {
		// Default time zone; hours and minutes are kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeInMillis);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static String getDateTimeStringForLastMessage(long time) {
		// 30 seconds gives "~1m", 90 minutes gives "1h", 3 days gives "3d", 20 days gives
		// lowercased day and month, and past 180 days the year is added. A future time gives a
		// negative delta and returns "~1m".
		long delta = System.currentTimeMillis() - time;
		long daysInDelta = TimeUnit.MILLISECONDS.toDays(delta);
		if (daysInDelta < 1) {
			if (delta < HOUR) {
				if (delta < MINUTE) {
					return "~1m";
				}
				return ((int) (delta / MINUTE)) + "m";
			}
			return ((int) (delta / HOUR)) + "h";
		} else if (daysInDelta <= 7) {
			return daysInDelta + "d";
		} else {
			Date d = new Date(time);
			String dateString;
			if (daysInDelta <= 180) {
				dateString = getDateFormat("d MMM").format(d).toLowerCase();
			} else {
				dateString = getDateFormat("d MMM yyyy").format(d).toLowerCase();
			}
			return dateString;
		}
	}

	public static String getDateTimeStringForDailySmiles(Resources resources, long time) {
		// One day is subtracted before normalising: any time today gives yesterday's midnight,
		// daysDiff 1 and the yesterday text. A time two days back gives daysDiff 3 and the date of
		// the day before it.
		Date date = new Date(time - DAY);
		Date dateStart = startOfDayDate(date);
		Date now = startOfDayDate(new Date(System.currentTimeMillis()));

		int daysDiff = daysBetween(dateStart, now);
		// Also covers zero and negative differences, that is, times up to tomorrow.
		if (daysDiff <= 1) {
			return resources.getString(R.string.activity_smile_tracker_yesterday_text);
		} else if (daysDiff <= 180) {
			String dateString = getDateFormat("d MMM").format(dateStart).toLowerCase();
			return resources.getString(R.string.activity_smile_tracker_text, dateString);
		} else {
			String dateString = getDateFormat("d MMM yyyy").format(dateStart).toLowerCase();
			return resources.getString(R.string.activity_smile_tracker_text, dateString);
		}
	}

	public static String getDayAndShortMonthString(long timestamp) {
		return getDateFormat("d MMM").format(new Date(timestamp));
	}

	public static String getFullMonthAndDayString(long timestamp) {
		return getDateFormat("MMMM d").format(new Date(timestamp));
	}


	public static String getRandomEmoji() {
		// Draws 0 to 10, eleven cases with the last one in default, so the range must match the
		// case count.
		int value = randomFromTo(0, 10); //NOTE: don't forget to change if emoji were added or removed
		switch (value) {
			case 0:
				return "\uD83D\uDE12"; //Unamused Face
			case 1:
				return "\uD83D\uDE14"; //Pensive Face
			case 2:
				return "\uD83D\uDE22"; //Crying Face
			case 3:
				return "\uD83D\uDE40"; //Weary Cat Face
			case 4:
				return "\uD83D\uDE11"; //Expressionless Face
			case 5:
				return "\uD83D\uDE15"; //Confused Face
			case 6:
				return "\uD83D\uDE27"; //Anguished Face
			case 7:
				return "\uD83D\uDE2F"; //Hushed Face
			case 8:
				return "\uD83D\uDE2D"; //Loudly Crying Face
			case 9:
				return "\uD83D\uDE33"; //Flushed Face
			default:
				return "\uD83D\uDE10"; //Neutral Face
		}
	}

	/**
	 * Analogue to {@link Math#round(float)} method but for 'alpha' value float to int conversion.
	 * Rounds the given alpha value towards zero by truncating.
	 *
	 * @param ratio this ratio will be converted to alpha int value
	 * @return ratio multiplied by 255 and truncated towards zero
	 */
	public static int convertAlphaFromFloatToInt(@FloatRange(from = 0f, to = 1.0f) float ratio) {
		// For example, 0.5 becomes 127.5 and then 127; 1.0 becomes 255.
		return (int) (ratio * 255.0f);
	}

	@NonNull
	private static LocalUtils getLocalUtils() {
		// A new instance is built on each call; nothing is cached.
		return new LocalUtilsIfn();
	}

	public static String cropStringIfNecessary(String source, int length) {
		return cropStringIfNecessary(source, length, "\u2026");
	}

	public static String cropStringIfNecessary(String source, int length, String suffix) {
		// The length includes the suffix: "Hello world" with 8 gives "Hello w…", 8 characters.
		// Null is returned as it is, and a length shorter than the suffix makes substring throw.
		if (source != null && source.length() > length) {
			source = source.substring(0, length - suffix.length()) + suffix;
		}
		return source;
	}

	public static boolean isLogged() {
		// Reports whether the current auth session is valid.
		return AuthSessionManager.getSession().isValid();
	}
}
