/*
 * Shows Snackbar notes and finds views to host them. The static finders resolve a container from
 * an Activity, Fragment or View, preferring a CoordinatorLayout found first among ancestors and
 * then among descendants. present takes the container stored in the draft and applies theme colors
 * loaded by initWithTheme wherever the note's SnackBuilder left a setting unset. It then shows the
 * Snackbar and keeps it on the note, so cancel can dismiss it.
 */
package co.milavia.bricks.note.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.R;
import co.milavia.bricks.note.controller.note.SnackNote;
import co.milavia.bricks.note.model.SnackBuilder;
import co.milavia.bricks.note.model.SnackNoteDraft;

import com.google.android.material.snackbar.Snackbar;

public class SnackPresenter extends NotePresenter<SnackNote> {

    private @ColorInt int backgroundColor;
    private @ColorInt int textColor;
    private @ColorInt int actionColor;

//------------------------------------------< static >------------------------------------------------------------------------------------------

    private static CoordinatorLayout findAncestorCoordinator(View view) {
        // Recursion stops at the first CoordinatorLayout on the way up, and returns null once a
        // parent is not a View, as at the root of the hierarchy.
        if (view instanceof CoordinatorLayout) return (CoordinatorLayout) view;
        ViewParent parent = view.getParent();
        if(parent instanceof View) {
            CoordinatorLayout res = findAncestorCoordinator((View) parent);
            if(res != null) return res;
        }
        return null;
    }


    private static CoordinatorLayout findDescendantCoordinator(View view) {
        if (view instanceof CoordinatorLayout) return (CoordinatorLayout) view;
        if(view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches depth-first in child order, so the first CoordinatorLayout in the earliest
            // branch wins, not the shallowest one.
            for(int i = 0; i < group.getChildCount(); i++) {
                CoordinatorLayout res = findDescendantCoordinator(group.getChildAt(i));
                if(res != null) return res;
            }
        }
        return null;
    }

    /**
     * Finds the view with the given id in the Fragment's view;
     * falls back to the Activity's container when the Fragment has no view.
     */
    public static View findSuitableContainer(Fragment fragment, @IdRes int suggestedContainer) {
        View container = fragment.getView();
        // Without a fragment view the id is ignored and the activity-wide search is used. With a
        // view, the id is looked up only inside it and may yield null.
        if(container == null) return findSuitableContainer(fragment.getActivity());
        else                  return container.findViewById(suggestedContainer);
    }

    public static CoordinatorLayout findSuitableCoordinator(View view) {
        CoordinatorLayout coordinator = findAncestorCoordinator(view);
        if(coordinator != null) return coordinator;
        return findDescendantCoordinator(view);
    }


//------------------------------------------< Presenter >---------------------------------------------------------------------------------------


    @Override
    public void initWithTheme(Context baseContext) {
        TypedArray a = baseContext.obtainStyledAttributes(baseContext.getApplicationInfo().theme, new int[] {
                R.attr.noteActionColor,
                R.attr.noteBackgroundColor,
                R.attr.noteTextColor
        });

        // Indexes follow the order of the attribute array above. 0 is both the default for a
        // missing attribute and the unset marker in SnackBuilder, so a theme without these
        // attributes adds nothing.
        actionColor = a.getColor(0, 0);
        backgroundColor = a.getColor(1, 0);
        textColor = a.getColor(2, 0);
        a.recycle();
    }

    public Snackbar showSnackbar(View container, SnackNoteDraft draft) {
        SnackBuilder builder = draft.getSnackBuilder();
        // Values already set on the builder win, and theme colors fill only the unset fields, so
        // presenting changes the draft's builder. For example, a builder with only a text color
        // keeps that color and gains the theme's nonzero background and action colors.
        if(!builder.hasBackgroundColor() && backgroundColor != 0) builder.setBackgroundColor(backgroundColor);
        if(!builder.hasTextColor()       && textColor != 0      ) builder.setTextColor(textColor);
        if(!builder.hasActionColor()     && actionColor != 0    ) builder.setActionColor(actionColor);
        if(!builder.hasDuration()                               ) builder.setDuration(0);

        Snackbar snackbar = builder.build(container, draft.getAnchor());
        snackbar.show();
        return snackbar;
    }

    /**
     * Finds the view with the given id in the Activity
     */
    public static View findSuitableContainer(Activity activity, @IdRes int suggestedContainer) {
        return activity.findViewById(suggestedContainer);
    }


    public static View findSuitableContainer(Fragment fragment) {
        View container = fragment.getView();
        if(container != null) {
            View result = findSuitableContainer(container);
            if(result != null) return result;
        }

        // Reached only when the fragment has no view, because the View overload falls back to the
        // view itself.
        return findSuitableContainer(fragment.getActivity());
    }

    public static View findSuitableContainer(Activity activity) {
        // Starts from the content view. Unlike the View overload there is no fallback, so this
        // returns null when no CoordinatorLayout is found.
        return findSuitableCoordinator(activity.findViewById(android.R.id.content));
    }

    /**
     * Finds a container for the given view:
     * <ul>
     *     <li>the nearest Coordinator Layout going up the view hierarchy</li>
     *     <li>else the first Coordinator Layout going down the view hierarchy</li>
     *     <li>else the view itself</li>
     * </ul>
     */
    public static View findSuitableContainer(View container) {
        CoordinatorLayout res = findSuitableCoordinator(container);
        return (res == null ? container : res);
    }

    @Override
    public void cancel(SnackNote note) {
        Snackbar snackbar = note.getSnackBar();
        if(snackbar != null) snackbar.dismiss();
    }

    @Override
    public void present(SnackNote note) {
        SnackNoteDraft draft = note.getDraft();
        View container = draft.getView();

        // A draft without a view shows nothing and leaves the note's Snackbar reference unchanged.
        if(container == null) return;
        Snackbar snackbar = showSnackbar(container, draft);

        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }
        });
        // Stored after show, so cancel can dismiss this Snackbar while the weak reference still
        // reaches it.
        note.setSnackbar(snackbar);
    }



}
