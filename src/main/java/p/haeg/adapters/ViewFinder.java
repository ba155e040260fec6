/*
 * Finds, in an activity's view tree, the first view whose class belongs to one of the given
 * package prefixes. The activity overload checks the prefix array and the window chain, then hands
 * the decor view's root to the recursive overload. The recursive overload tests each view before
 * its children and visits children in index order.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewFinder {
    public static View findViewByPackage(Activity activity, String[] packages) {
        // A null or empty prefix array, a null activity, or a missing window or decor view returns
        // null without any search.
        return packages != null && packages.length >= 1 && activity != null && activity.getWindow() != null
                && activity.getWindow().getDecorView() != null && activity.getWindow().getDecorView().getRootView() != null ?
                findViewByPackage(activity.getWindow().getDecorView().getRootView(), packages)
                : null;
    }

    // Depth-first search for the first view whose class package starts with one of the given prefixes
    public static View findViewByPackage(View view, @NonNull String[] packages) {
        if (view == null) {
            return null;
        }

        final Class<? extends View> viewClass = view.getClass();

        String packageName = null;
        // getPackage can return null; such a view cannot match itself, but its children are still
        // searched.
        if (viewClass.getPackage() != null) {
            final Package viewClassPackage = viewClass.getPackage();
            packageName = viewClassPackage.getName();
        }

        if (!TextUtils.isEmpty(packageName)) {
            for (String aPackage : packages) {
                // Prefix matching is plain startsWith, so the prefix "com.ex" also matches a
                // package named "com.example".
                if (packageName.startsWith(aPackage)) {
                    return view;
                }
            }
        }
        View foundView = null;
        if (view instanceof ViewGroup) {
            final ViewGroup parentView = ((ViewGroup) view);
            final int childCount = parentView.getChildCount();

            // Pre-order depth-first: the first match inside an earlier child wins over later
            // children, and the loop stops there.
            for (int index = 0; index < childCount; index++) {
                View childView = parentView.getChildAt(index);
                foundView = findViewByPackage(childView, packages);
                if (foundView != null) {
                    break;
                }
            }
        }
        // Null when neither this view nor any descendant matches, including every non-ViewGroup
        // view that fails the package test.
        return foundView;
    }
}
