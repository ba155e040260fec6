/*
 * Collects Snackbar settings through chained setters and turns them into a configured Snackbar in
 * build. Unset values are marked by sentinels, 0 for each color and -100 for the duration, and the
 * has methods check for them. This lets SnackPresenter fill in theme defaults only where nothing
 * was set before it calls build.
 */
package co.milavia.bricks.note.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import co.milavia.bricks.R;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builds a Snackbar from the configured text, action, colors and duration.
 * {@link co.milavia.bricks.note.view.SnackPresenter}
 */
public class SnackBuilder {

//---------------------------------------------< instance >---------------------------------------------------------------------------------------

    private Context context;

    /**
     * When the action text is null or empty, build adds no action, so the action listener and
     * action color are ignored.
     */
    private String text;
    private String actionText;
    /**
     * The has methods treat a color of 0 as unset, so passing 0 (fully transparent black) leaves
     * the Snackbar's own color in place.
     */
    private @ColorInt int backgroundColor;
    private @ColorInt int textColor;
    private @ColorInt int actionColor;
    // -100 marks a duration that was not set
    private int duration = -100;
    private View.OnClickListener actionClickListener;
    private Snackbar.Callback callback;


    public SnackBuilder(Context context) {
        // Only the application context is kept, and it is used only to resolve string and color
        // resources in the resource-id setters.
        this.context = context.getApplicationContext();
    }

    ///////////////////////////////
    ///   configuration here    ///
    ///////////////////////////////

    public SnackBuilder setAction(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public SnackBuilder setAction(@StringRes int textId) {
        this.actionText = context.getResources().getString(textId);
        return this;
    }

    public SnackBuilder setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        return this;
    }

    public SnackBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;

        return this;
    }


    public SnackBuilder setBackgroundColorId(@ColorRes int backgroundColorId) {
        this.backgroundColor = context.getResources().getColor(backgroundColorId);
        return this;
    }

    public SnackBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }


    public SnackBuilder setActionColor(@ColorInt int actionColor) {
        this.actionColor = actionColor;

        return this;
    }

    public SnackBuilder setActionColorId(@ColorRes int actionColorId) {
        this.actionColor = context.getResources().getColor(actionColorId);
        return this;
    }

    public SnackBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public SnackBuilder setText(@StringRes int textId) {
        this.text = context.getResources().getString(textId);
        return this;
    }

    public SnackBuilder setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SnackBuilder setTextColorId(@ColorRes int textColorId) {
        this.textColor = context.getResources().getColor(textColorId);
        return this;
    }

    public SnackBuilder setCallback(Snackbar.Callback callback) {
        this.callback = callback;
        return this;
    }

    ///////////////////////////////
    ///      build logic        ///
    ///////////////////////////////

    public Snackbar build(View context, @Nullable View anchor) {
        // An unset duration becomes 0, the value of Snackbar.LENGTH_LONG. This writes the field,
        // so after one build hasDuration reports true.
        if(!hasDuration()) duration = 0;
        Snackbar snackbar = Snackbar.make(context, text, duration);
        snackbar.addCallback(callback);
        // With an anchor, the Snackbar is placed above that view instead of at the bottom of the
        // container.
        if(anchor != null) snackbar.setAnchorView(anchor);

        View snackView = snackbar.getView();

        if(!TextUtils.isEmpty(actionText)) {
            snackbar.setAction(actionText, actionClickListener);
            if(hasActionColor()) snackbar.setActionTextColor(actionColor);
        }
        if(hasBackgroundColor()) snackView.setBackgroundColor(backgroundColor);
        if(hasTextColor()) {
            // The text view is looked up only when a text color is set, so the three-line limit
            // applies only then; otherwise the Snackbar keeps the library's own setting.
            TextView tv = snackView.findViewById(R.id.snackbar_text);
            tv.setTextColor(textColor);
            tv.setMaxLines(3);
        }

        return snackbar;
    }


    ///////////////////////////////
    ///   validation script     ///
    ///////////////////////////////

    public boolean hasActionColor() {
        return actionColor != 0;
    }

    public boolean hasBackgroundColor() {
        return backgroundColor != 0;
    }

    public boolean hasDuration() {
        return duration != -100;
    }
    public boolean hasTextColor() {
        return textColor != 0;
    }
}
