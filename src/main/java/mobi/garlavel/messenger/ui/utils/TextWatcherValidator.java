/*
 * Abstract TextWatcher that shapes digits typed into an editable to a mask, where '#' marks a
 * digit slot and any other character is a literal. beforeTextChanged classifies each edit as a
 * deletion, a single insert or a multi-character insert such as a paste. afterTextChanged then
 * trims trailing literals on delete, drops non-digit keystrokes, adds literals around single
 * digits, or reformats the whole text through normalizeInput and formatWithMask. Subclasses supply
 * normalizeInput and are told through onTextFormatted after each handled change.
 */
package mobi.garlavel.messenger.ui.utils;

import android.text.Editable;
import android.text.TextUtils;

import mobi.garlavel.messenger.ui.common.SimpleTextWatcher;

public abstract class TextWatcherValidator extends SimpleTextWatcher {

    private final String mask;
    /**
     * Guards against re-entry: edits made here fire the watcher again, and those nested calls
     * return at once.
     */
    private boolean formatting = false;
    private boolean isDeleting = false;
    private boolean isMultiCharInsert = false;

    public TextWatcherValidator(String mask) {
        this.mask = mask;
    }

    /**
     * Puts the next input character into each '#' slot and copies literals; non-digits are dropped
     * but still use up their slot, and input left over past the mask is appended. With mask "###
     * ###", "123456" gives "123 456", "12" gives "12" and "1234567" gives "123 4567". phone must
     * be non-empty.
     */
    private String formatWithMask(String phone) {
        StringBuilder result = new StringBuilder();
        char[] allowedChars = mask.toCharArray();
        int iteration = 0;
        for (char allowedChar : allowedChars) {
            if (allowedChar == '#') {
                char c = phone.charAt(iteration);
                if (Character.isDigit(c)) {
                    result.append(c);
                }

                iteration++;
                if (iteration >= phone.length()) {
                    break;
                }
            } else {
                result.append(allowedChar);
            }
        }
        if (iteration < phone.length()) {
            result.append(phone.substring(iteration));
        }
        return result.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        if (formatting || TextUtils.isEmpty(s)) {
            return;
        }

        int length = s.length();
        int lastElement = length - 1;

        if (isDeleting) {
            if (length < mask.length()) {
                // Cuts a literal left at the end: with mask "### ###", deleting "4" from "123 4"
                // leaves "123 ", which becomes "123".
                if (length > 0 && mask.charAt(lastElement) != '#') {
                    s.delete(lastElement, length);
                }
            }
        } else {
            formatting = true;

            if (isMultiCharInsert) {
                String text = normalizeInput(s.toString().trim());

                s.clear();
                if (!text.isEmpty()) {
                    s.append(formatWithMask(text));
                }
            } else if (!Character.isDigit(s.charAt(lastElement))) {
                s.delete(lastElement, length);
            } else {
                if (length < mask.length()) {
                    // With mask "(###) ###", typing the third digit gives "(123", and the literals
                    // ") " up to the next slot are appended. Whitespace literals wait for the next
                    // digit instead.
                    if (mask.charAt(length) != '#' && !Character.isWhitespace(mask.charAt(length))) {
                        s.append(mask.substring(length, nextSlot(length)));
                    } else if (mask.charAt(lastElement) != '#' && s.charAt(lastElement) != mask.charAt(lastElement)) {
                        s.insert(lastElement, mask, lastElement, nextSlot(lastElement));
                    }
                }
            }

            formatting = false;
        }

        onTextFormatted();
    }

    /** Index of the next '#' slot at or after from, or the mask length if there is none. */
    private int nextSlot(int from) {
        int next = mask.indexOf('#', from);
        return next < 0 ? mask.length() : next;
    }

    protected abstract void onTextFormatted();

    protected abstract String normalizeInput(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        // count > after marks a deletion. A net growth of more than one character, such as pasting
        // ten digits into empty text (count 0, after 10), marks a multi-character insert.
        isDeleting = count > after;
        isMultiCharInsert = (after - count) > 1;
    }
}
