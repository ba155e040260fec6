/*
 * Builders for styled text: each method wraps a string in a Spannable and attaches spans over a
 * range, such as a foreground colour, a medium typeface or a click action. A further helper clears
 * a TextView's selection.
 */
package mobi.garlavel.messenger.ui.utils;

import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class SpannableUtils {

    /**
     * A single span object, shared by every getMediumTypefaceSpan call.
     */
    private static final TypefaceSpan mediumTypefaceSpan = new TypefaceSpan("sans-serif-medium");

    private SpannableUtils() {}

    public static Spannable getColorSpan(String text, @ColorInt int color) {
        return getColorSpan(text, color, 0, text.length());
    }

    public static Spannable getColorSpan(String text, @ColorInt int color, int start, int end) {
        ForegroundColorSpan spanForeground = new ForegroundColorSpan(color);
        Spannable spannable = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= text length, or setSpan throws.
        spannable.setSpan(spanForeground, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable getMediumTypefaceSpan(String text, int end) {
        Spannable spannable = new SpannableString(text);
        // Styles characters from 0 up to end; for example, end 5 on "Hello world" makes "Hello"
        // medium.
        spannable.setSpan(mediumTypefaceSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @NonNull
    public static Spannable makeTextClickable(@NonNull final CharSequence text, final boolean underLine, @NonNull final Runnable onclickAction) {
        // A SpannableStringBuilder copy, so the caller's text is not changed. INCLUSIVE_EXCLUSIVE
        // lets text inserted at the start join the clickable span.
        Spannable spannable = new SpannableStringBuilder(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onclickAction.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the link colour and an underline, and the flag then overrides the
                // underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(underLine);
            }
        };
        spannable.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void removeSelection(TextView textView) {
        // valueOf copies the text into a SpannableString unless it already is one; the text is set
        // back so the view reflects the removed selection.
        Spannable text = SpannableString.valueOf(textView.getText());
        Selection.removeSelection(text);
        textView.setText(text);
    }

    public static void setSpans(Spannable spannable, int start, int end, int flags, Object... spans) {
        // Every span gets the same range and flags; an empty spans array changes nothing.
        for (Object span : spans) {
            spannable.setSpan(span, start, end, flags);
        }
    }
}
