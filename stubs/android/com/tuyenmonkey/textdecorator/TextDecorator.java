/*
 * Stand-in for TextDecorator (com.tuyenmonkey.textdecorator), which is not served by the registry:
 * only the members the app calls. Styles ranges of a TextView's text with spans.
 */
package com.tuyenmonkey.textdecorator;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class TextDecorator {

    private final TextView textView;
    private final SpannableString text;

    private TextDecorator(TextView textView, String text) {
        this.textView = textView;
        this.text = new SpannableString(text);
    }

    public static TextDecorator decorate(TextView textView, String text) {
        return new TextDecorator(textView, text);
    }

    /**
     * Gives the characters from start (inclusive) to end (exclusive) the style of
     * android.graphics.Typeface (BOLD, ITALIC...).
     */
    public TextDecorator setTextStyle(int style, int start, int end) {
        text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Sets the styled text on the view.
     */
    public void build() {
        textView.setText(text);
    }
}
