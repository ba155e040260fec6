/*
 * Static helpers that install an androidx Toolbar as the action bar of an ActionBarHolder and
 * style its icons. Each setToolbar variant that takes a holder funnels into applyToolbarOptions,
 * which puts a dimmed back arrow on the toolbar, hands the toolbar to the holder and then sets
 * three display flags on the resulting action bar. The variants differ only in those flags, in
 * whether they also fill a caller's title view, and in whether they restyle the overflow icon.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import co.milavia.bricks.extras.activity.ActionBarHolder;

import mobi.garlavel.R;

@Deprecated
public class ToolbarUtils {

    /**
     * Alpha for toolbar icons on Drawable's 0–255 scale; 153 / 255 = 0.6, so icons draw at 60%
     * opacity.
     */
    public static final int TOOLBAR_ALPHA = 153;

    /**
     * Shared default setup: up arrow, home and title are all shown.
     */
    private static void applyToolbar(Context context, @NonNull ActionBarHolder actionBarHolder, @NonNull Toolbar toolbar) {
        applyToolbarOptions(context, actionBarHolder, toolbar, true, true, true);
    }

    /**
     * Order matters: the toolbar is installed with setToolbarAsActionBar before
     * setActionBarOptions, because that method reads the action bar back from the holder. The back
     * icon is put on the toolbar whatever the value of displayHomeAsUp.
     */
    private static void applyToolbarOptions(Context context, @NonNull ActionBarHolder actionBarHolder,
                                            @NonNull Toolbar toolbar, boolean displayHomeAsUp,
                                            boolean showHome, boolean showTitle) {
        setBackIcon(context, toolbar);
        actionBarHolder.setToolbarAsActionBar(toolbar);
        setActionBarOptions(actionBarHolder, displayHomeAsUp, showHome, showTitle);
    }

    private static void setActionBarOptions(@NonNull ActionBarHolder actionBarHolder,
                                            boolean displayHomeAsUp, boolean showHome, boolean showTitle) {
        // If the holder yields no action bar, all three flags are skipped silently instead of
        // failing.
        ActionBar toolbarActionBar = actionBarHolder.getToolbarActionBar();
        if (toolbarActionBar != null) {
            toolbarActionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
            toolbarActionBar.setDisplayShowHomeEnabled(showHome);
            toolbarActionBar.setDisplayShowTitleEnabled(showTitle);
        }
    }

    private static void setBackIcon(Context context, Toolbar toolbar) {
        setNavigationIcon(context, toolbar, R.drawable.arrow_back);
    }

    private static void setOverflowIcon(Context context, Toolbar toolbar) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_more);
        drawable.setAlpha(TOOLBAR_ALPHA);
        toolbar.setOverflowIcon(drawable);
    }

    /**
     * The drawable is loaded through AppCompatResources and dimmed with TOOLBAR_ALPHA before it is
     * set, so every icon set this way shares the same translucency.
     */
    public static void setNavigationIcon(Context context, Toolbar toolbar, @DrawableRes int iconRes) {
        Drawable drawable = AppCompatResources.getDrawable(context, iconRes);
        drawable.setAlpha(TOOLBAR_ALPHA);
        toolbar.setNavigationIcon(drawable);
    }

    public static void setToolbar(Context context, @NonNull ActionBarHolder actionBarHolder,
                                  @NonNull Toolbar toolbar) {
        applyToolbar(context, actionBarHolder, toolbar);
    }

    /**
     * Works on an action bar the caller already holds: it turns on up, home and title and sets the
     * text, leaving icons untouched. A null action bar makes it a no-op.
     */
    public static void setToolbarAsBackWithTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public static void setToolbarWithActionView(Context context, @NonNull ActionBarHolder actionBarHolder
            , @NonNull Toolbar toolbar, TextView titleView, CharSequence title) {
        applyToolbar(context, actionBarHolder, toolbar);
        titleView.setText(title);
    }

    /**
     * All three display flags are off, so the action bar draws no title of its own and titleView,
     * filled afterwards, is the only title shown.
     */
    public static void setToolbarWithActionViewOnly(Context context, @NonNull ActionBarHolder actionBarHolder
            , @NonNull Toolbar toolbar, TextView titleView, CharSequence title) {
        applyToolbarOptions(context, actionBarHolder, toolbar, false, false, false);
        titleView.setText(title);
    }

    /**
     * Runs the default setup first, then replaces the overflow icon with a dimmed one, so the
     * overflow uses the same TOOLBAR_ALPHA as the back arrow.
     */
    public static void setToolbarWithOverflow(Context context, @NonNull ActionBarHolder actionBarHolder,
                                              @NonNull Toolbar toolbar) {
        applyToolbar(context, actionBarHolder, toolbar);
        setOverflowIcon(context, toolbar);
    }

    public static void setToolbarWithoutTitle(Context context, @NonNull ActionBarHolder actionBarHolder,
                                              @NonNull Toolbar toolbar) {
        applyToolbarOptions(context, actionBarHolder, toolbar, true, true, false);
    }

    /**
     * Like setToolbarWithoutTitle, but the hidden action bar title is replaced by the caller's
     * titleView; up and home stay enabled.
     */
    public static void setToolbarWithoutTitleWithActionView(Context context, @NonNull ActionBarHolder actionBarHolder
            , @NonNull Toolbar toolbar, TextView titleView, CharSequence title) {
        applyToolbarOptions(context, actionBarHolder, toolbar, true, true, false);
        titleView.setText(title);
    }
}
