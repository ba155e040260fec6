/*
 * Formats tags: hashtag turns any run of leading hashes into exactly one, optionally colouring
 * that hash, and unmark strips a single leading hash from one tag or from each tag in an array.
 */
package mobi.garlavel.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public final class TagUtils extends ExploreFeedItemUtils {

	/**
	 * Matches zero or more hashes, so replaceFirst also adds a hash where none exists.
	 */
	private final static Pattern leadingHashesPattern = Pattern.compile("^#*");

	public static String hashtag(String tag) {
		// Example: " ##cats " gives "#cats", and "cats" gives "#cats"; a null tag throws.
		return leadingHashesPattern.matcher(tag.trim()).replaceFirst("#");
	}

	@Nullable
	public static String[] unmark(String[] tags) {
		if (tags == null) {
			return null;
		} else {
			final String[] unmarkedTags = new String[tags.length];
			for (int i = 0; i < tags.length; ++i) {
				unmarkedTags[i] = unmark(tags[i]);
			}
			return unmarkedTags;
		}
	}

	/**
	 * Provides colored tag text
	 *
	 * @param tag   raw tag text
	 * @param color color to set
	 * @return colored text({@link SpannableString} with {@link ForegroundColorSpan})
	 */
	public static SpannableString hashtag(String tag, @ColorInt int color) {
		String hashed = hashtag(tag);
		SpannableString spannableString = new SpannableString(hashed);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		// Only the first character, the hash, is coloured.
		spannableString.setSpan(foregroundColorSpan, 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static String unmark(String tag) {
		// Removes one hash only: "##a" gives "#a"; a null tag throws.
		if (tag.startsWith("#")) {
			return tag.substring(1);
		}
		return tag;
	}
}
