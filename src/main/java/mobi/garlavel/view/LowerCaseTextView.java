/*
 * A text view that lowercases all text passed to setText, and also resolves a text attribute given
 * as a raw resource reference.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Class changes all capital letters in string to lower case and replaces value with resource if it's necessary
 */
public class LowerCaseTextView extends AppCompatTextView {
	public LowerCaseTextView(Context context) {
		super(context);
	}

	public LowerCaseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readTextAttribute(context, attrs);
	}

	public LowerCaseTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readTextAttribute(context, attrs);
	}

	private void readTextAttribute(Context context, AttributeSet attrs) {
		// Reads the raw attribute value, which can hold a reference in the form "@" plus a numeric
		// id.
		final String text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
		if (text != null && text.startsWith("@")) {
			try {
				// "@2131755" parses to id 2131755 and is loaded as a string; a non-numeric value
				// after "@" makes parseInt throw.
				final int textRes = Integer.parseInt(text.substring(1, text.length()));
				if (textRes > 0) {
					setText(context.getString(textRes));
				}
			} catch (NumberFormatException ignored) {
				// The unparsed value, including the "@", is shown as text, lowercased by the
				// override below.
				setText(text);
			}
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// "Hello World" becomes "hello world"; null passes through unchanged.
		super.setText(text == null ? null : text.toString().toLowerCase(), type);
	}
}
