/*
 * Manages the activity's support action bar and the toolbar views that messenger screens place on
 * it. attach must run first to install the toolbar as the support action bar. setTitle,
 * addCustomToolbarView and getToolbarHeight then work through that action bar. View work (custom
 * views, visibility, the action_view button) goes through getToolbar, which resolves the current
 * toolbar afresh on each call, so calling setScreenToolbar redirects every later view operation.
 */
package mobi.garlavel.messenger.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.gnext.x.R;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * Works on the view with id R.id.toolbar in the activity, or on the screen's own toolbar given to
 * setScreenToolbar. Except for attach, every method assumes that toolbar exists and that attach has
 * already installed a support action bar.
 */
@ActivityScope
public class MessengerToolbarHelper {
    /**
     * Alpha for the back arrow, computed once from a 0.6 fraction by the utility conversion and
     * shared by every instance.
     */
    private static final int homeIconAlpha = GarlaVelUtils.convertAlphaFromFloatToInt(0.6f);

    private final AppCompatActivity activity;

    @Nullable
    private Toolbar screenToolbar;

    @Inject
    public MessengerToolbarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Shortcut that also clears the title to null and hides the up arrow before inflating.
     */
    public View addCustomToolbarView(@LayoutRes int toolbarViewLayoutRes) {
        return addCustomToolbarView(toolbarViewLayoutRes, null, false);
    }

    private Toolbar getToolbar() {
        return screenToolbar != null ? screenToolbar : activity.findViewById(R.id.toolbar);
    }

    /**
     * A screen whose layout carries its own toolbar (null: none) has its action view there, not in
     * the activity's first toolbar.
     */
    public void setScreenToolbar(@Nullable Toolbar toolbar) {
        screenToolbar = toolbar;
    }

    /**
     * Inflating with the toolbar as parent but attachToRoot false gives the view toolbar layout
     * params; adding at index 0 puts it before the toolbar's other children. The returned root is
     * what removeCustomToolbarView needs later.
     */
    public View addCustomToolbarView(@LayoutRes int toolbarViewLayoutRes, String title, boolean homeButtonEnabled) {
        setTitle(title, homeButtonEnabled);
        ViewGroup toolbar = getToolbar();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(toolbarViewLayoutRes, toolbar, false);
        toolbar.addView(root, 0);
        return root;
    }

    public void removeCustomToolbarView(@NonNull View viewToRemove) {
        Toolbar toolbar = getToolbar();
        toolbar.removeView(viewToRemove);
    }

    /**
     * The up arrow starts hidden and setTitle turns it on per screen. The back arrow drawable gets
     * the reduced alpha before it becomes the up indicator.
     */
    public void attach(Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        Drawable backArrow = AppCompatResources.getDrawable(activity, mobi.garlavel.R.drawable.arrow_back);
        backArrow.setAlpha(homeIconAlpha);
        supportActionBar.setHomeAsUpIndicator(backArrow);
    }

    public void setTitle(String title, boolean showBackArrow) {
        ActionBar supportActionBar = activity.getSupportActionBar();
        supportActionBar.setTitle(title);
        supportActionBar.setDisplayHomeAsUpEnabled(showBackArrow);
    }

    /**
     * INVISIBLE keeps the toolbar's space in the layout, so content below does not shift.
     */
    public void hide() {
        getToolbar().setVisibility(View.INVISIBLE);
    }

    public void show() {
        getToolbar().setVisibility(View.VISIBLE);
    }

    /**
     * Reads the action bar's current height, so the result reflects layout state at the moment of
     * the call.
     */
    public int getToolbarHeight() {
        return activity.getSupportActionBar().getHeight();
    }

    public void initActionView(@StringRes int actionStringId, View.OnClickListener onClickListener, boolean isEnabled) {
        String action = activity.getString(actionStringId);
        initActionView(action, onClickListener, isEnabled);
    }

    public void initActionView(String actionText, View.OnClickListener onClickListener, boolean isEnabled) {
        TextView actionView = getActionView();
        actionView.setText(actionText);
        actionView.setOnClickListener(onClickListener);
        actionView.setEnabled(isEnabled);
    }

    public void removeActionViewListener() {
        getActionView().setOnClickListener(null);
    }

    public void disableActionView() {
        getActionView().setEnabled(false);
    }

    public void enableActionView() {
        getActionView().setEnabled(true);
    }

    /**
     * Looked up inside the current toolbar on each call, so the toolbar layout must contain a view
     * with id action_view or the action methods above fail.
     */
    private TextView getActionView() {
        return getToolbar().findViewById(R.id.action_view);
    }
}
