/*
 * A single-line input field with a message line under it, built in code as an inner edit text, a
 * message text and a small progress bar. Each text change restarts a timer on a main-thread
 * handler, and the timer or a loss of focus calls endInput. After text changes, focus changes,
 * message changes and state changes, applyState works out whether the message shows and in which
 * colour, from the state, the focus, inputEnded and whether the message is empty. setDelayState
 * schedules a state change that any later setState or setDelayState cancels, and detaching drops
 * both pending callbacks.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Input field of the auth and email forms: an edit text with a message line under it, showing a
 * hint, an error or a check in progress depending on its {@link State}.
 * <p>
 * Typing reports {@link OnInputListener#onInputInProgress}; once the user pauses for
 * {@link #INPUT_END_DELAY_MILLIS} or leaves the field, {@link OnInputListener#onInputEnd} follows and
 * {@link #isInputEnded()} turns true.
 */
public class MultifunctionalEditText extends LinearLayout {

    /**
     * Every text change restarts this wait, so with keystrokes 300 ms apart the input only ends
     * 700 ms after the last one.
     */
    public static final long INPUT_END_DELAY_MILLIS = 700L;

    private static final int COLOR_MESSAGE = 0x99FFFFFF;
    private static final int COLOR_ERROR = 0xFFFF5252;
    private static final int COLOR_SUCCESS = 0xFF4CAF50;

    /**
     * Bundle keys of the saved state; the parent's own saved state is nested under STATE_SUPER.
     */
    private static final String STATE_SUPER = "MultifunctionalEditText.STATE_SUPER";
    private static final String STATE_TEXT = "MultifunctionalEditText.STATE_TEXT";

    /**
     * The view never changes its state by itself; only setState and setDelayState do.
     */
    public enum State {
        /** No message under the field. */
        DEFAULT,
        /** The message is shown as a hint. */
        MESSAGE,
        /** The message is shown as an error. */
        ERROR,
        /** The value is being checked. */
        LOADING,
        /** The value passed the check. */
        SUCCESS,
        /** The error is shown only while the field is not focused. */
        UNFOCUS_ERROR,
        /** The error is shown only once input has ended. */
        PENDING_ERROR
    }

    /**
     * Both methods default to doing nothing, so an implementation overrides only the one it needs.
     */
    public interface OnInputListener {
        default void onInputInProgress(Editable editable) {
        }

        default void onInputEnd(Editable editable) {
        }
    }

    /**
     * Called after every text change, whether it is typed or comes from setText.
     */
    public interface TextChangeListener {
        void onTextEdited(@NonNull Editable editable);

        void onTextCleared(@NonNull Editable editable);
    }

    private final AppCompatEditText editText;
    private final TextView messageView;
    private final ProgressBar progressView;
    /**
     * Tied to the main looper, so endInput and delayed states always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnInputListener> inputListeners = new ArrayList<>();
    private final List<View.OnFocusChangeListener> focusChangeListeners = new ArrayList<>();
    /**
     * Kept in a field so removeCallbacks gets the same object that was posted; a new method
     * reference would not match it.
     */
    private final Runnable inputEndRunnable = this::endInput;
    @Nullable
    private Runnable delayStateRunnable;

    @Nullable
    private View.OnFocusChangeListener focusChangeListener;
    @Nullable
    private TextChangeListener textChangeListener;
    private State state = State.DEFAULT;
    /**
     * Starts true, so before any typing PENDING_ERROR already shows as an error.
     */
    private boolean inputEnded = true;
    /**
     * Set by any text change, including setText and restoring state, and never cleared.
     */
    private boolean edited;
    /**
     * Set when the field loses focus after an edit, and never cleared.
     */
    private boolean focusLock;

    public MultifunctionalEditText(Context context) {
        this(context, null);
    }

    public MultifunctionalEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultifunctionalEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        editText = new AppCompatEditText(context);
        editText.setSingleLine(true);
        // The hint and input type written on this layout in XML are handed on to the inner edit
        // text; the indexes follow this array's order, and a missing inputType falls back to plain
        // text.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        CharSequence hint = array.getText(0);
        int inputType = array.getInt(1, InputType.TYPE_CLASS_TEXT);
        array.recycle();
        editText.setHint(hint);
        editText.setInputType(inputType);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout messageLine = new LinearLayout(context);
        messageLine.setOrientation(HORIZONTAL);
        messageView = new TextView(context);
        messageView.setTextColor(COLOR_MESSAGE);
        // Zero width with weight 1 gives the message all the width the progress bar leaves.
        messageLine.addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressView.setVisibility(GONE);
        messageLine.addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The outer class name is needed because the watcher has its own onTextChanged
                // with other parameters.
                MultifunctionalEditText.this.onTextChanged(s);
            }
        });
        // Focus is tracked on the inner edit text, but listeners are later handed this view.
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));
        // With DEFAULT the message starts hidden and the progress bar gone.
        applyState();
    }

    private void onTextChanged(Editable editable) {
        edited = true;
        inputEnded = false;
        // Removing before posting keeps at most one pending end of input.
        handler.removeCallbacks(inputEndRunnable);
        handler.postDelayed(inputEndRunnable, INPUT_END_DELAY_MILLIS);
        // Iterates over a copy, so a listener may add or remove listeners during the call.
        for (OnInputListener listener : new ArrayList<>(inputListeners)) {
            listener.onInputInProgress(editable);
        }
        if (textChangeListener != null) {
            // Deleting the last character reports onTextCleared; any non-empty text reports
            // onTextEdited.
            if (TextUtils.isEmpty(editable)) {
                textChangeListener.onTextCleared(editable);
            } else {
                textChangeListener.onTextEdited(editable);
            }
        }
        // inputEnded is already false here, so a PENDING_ERROR stops showing as an error while the
        // user types.
        applyState();
    }

    private void endInput() {
        // When focus loss ends the input first, this stops the timer from calling onInputEnd a
        // second time.
        handler.removeCallbacks(inputEndRunnable);
        inputEnded = true;
        Editable editable = getText();
        for (OnInputListener listener : new ArrayList<>(inputListeners)) {
            listener.onInputEnd(editable);
        }
        applyState();
    }

    private void onFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // Leaving the field ends the input at once and locks in the shown error.
            if (edited) {
                // Set before endInput, so onInputEnd listeners already see hasFocusLock true.
                focusLock = true;
            }
            // Skipped when the timer has already ended the input, so onInputEnd is not repeated.
            if (!inputEnded) {
                endInput();
            }
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(this, hasFocus);
        }
        for (View.OnFocusChangeListener listener : new ArrayList<>(focusChangeListeners)) {
            listener.onFocusChange(this, hasFocus);
        }
        // Run after the focus change, so hasFocus in applyState already reflects it for
        // UNFOCUS_ERROR.
        applyState();
    }

    private void applyState() {
        // ERROR always shows as an error, UNFOCUS_ERROR only without focus, PENDING_ERROR only
        // once input has ended, and any other state never does.
        boolean showError;
        switch (state) {
            case ERROR:
                showError = true;
                break;
            case UNFOCUS_ERROR:
                showError = !editText.hasFocus();
                break;
            case PENDING_ERROR:
                showError = inputEnded;
                break;
            default:
                showError = false;
        }
        progressView.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        // INVISIBLE keeps the line's height, so the layout does not shift when a message appears;
        // e.g. MESSAGE with empty text stays hidden.
        boolean hideMessage = state == State.DEFAULT || state == State.LOADING || TextUtils.isEmpty(messageView.getText());
        messageView.setVisibility(hideMessage ? INVISIBLE : VISIBLE);
        // Error colour wins, then SUCCESS; an UNFOCUS_ERROR field that has focus gets the plain
        // message colour.
        if (showError) {
            messageView.setTextColor(COLOR_ERROR);
        } else if (state == State.SUCCESS) {
            messageView.setTextColor(COLOR_SUCCESS);
        } else {
            messageView.setTextColor(COLOR_MESSAGE);
        }
    }

    @NonNull
    public Editable getText() {
        // Setting empty text when the edit text returns null lets this method always return a
        // non-null Editable.
        Editable text = editText.getText();
        if (text == null) {
            editText.setText("");
            text = editText.getText();
        }
        return text;
    }

    public void setText(@Nullable CharSequence text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    @NonNull
    public InputFilter[] getFilters() {
        return editText.getFilters();
    }

    public void setFilters(@NonNull InputFilter[] filters) {
        editText.setFilters(filters);
    }

    @NonNull
    public State getState() {
        return state;
    }

    public void setState(@NonNull State state) {
        // A direct state replaces any pending delayed one, so an earlier delay cannot override it
        // later.
        cancelDelayState();
        this.state = state;
        applyState();
    }

    /**
     * Applies the state after the delay.
     */
    public void setDelayState(@NonNull State state, long delayMillis) {
        cancelDelayState();
        // When it runs, setState clears this field again through cancelDelayState.
        delayStateRunnable = () -> setState(state);
        handler.postDelayed(delayStateRunnable, delayMillis);
    }

    private void cancelDelayState() {
        if (delayStateRunnable != null) {
            handler.removeCallbacks(delayStateRunnable);
            delayStateRunnable = null;
        }
    }

    @Nullable
    public android.graphics.Typeface getTypeface() {
        return editText.getTypeface();
    }

    public void setTypeface(@Nullable android.graphics.Typeface typeface) {
        editText.setTypeface(typeface);
    }

    public void setMessageText(@StringRes int messageId) {
        setMessageText(getContext().getString(messageId));
    }

    public void setMessageText(@Nullable CharSequence message) {
        messageView.setText(message);
        // Re-applied because the message shows only when its text is not empty.
        applyState();
    }

    /**
     * False while the user is typing, true once the input has paused or the field lost focus.
     */
    public boolean isInputEnded() {
        return inputEnded;
    }

    /**
     * True once the user has edited the field and then left it.
     */
    public boolean hasFocusLock() {
        return focusLock;
    }

    public void addOnInputListener(@NonNull OnInputListener listener) {
        inputListeners.add(listener);
    }

    public void removeOnInputListener(@NonNull OnInputListener listener) {
        inputListeners.remove(listener);
    }

    /**
     * The listener gets this view, not the inner edit text.
     */
    public void addOnFocusChangeListener(@NonNull View.OnFocusChangeListener listener) {
        focusChangeListeners.add(listener);
    }

    public void removeOnFocusChangeListener(@NonNull View.OnFocusChangeListener listener) {
        focusChangeListeners.remove(listener);
    }

    /**
     * The single listener set here is called before the ones added with addOnFocusChangeListener.
     */
    public void setFocusChangeListener(@Nullable View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setTextChangeListener(@Nullable TextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * The text typed is kept when the screen is made anew (recreated): the inner edit text has no id to keep it by.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        // Only the plain text is saved; spans are dropped.
        state.putString(STATE_TEXT, getText().toString());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        // This goes through the text watcher, so a restore counts as an edit, restarts the
        // input-end timer and notifies the listeners.
        setText(bundle.getString(STATE_TEXT));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both pending callbacks are removed, so neither runs after the view has left its window.
        handler.removeCallbacks(inputEndRunnable);
        cancelDelayState();
        super.onDetachedFromWindow();
    }
}
