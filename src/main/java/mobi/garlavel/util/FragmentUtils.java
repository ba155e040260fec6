/*
 * Helpers on a FragmentManager: counting BaseFragment instances, finding or creating a
 * container-less fragment by tag, and removing every fragment placed in a given view container.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.milavia.bricks.extras.fragment.BaseFragment;

public final class FragmentUtils {
    public static int getBaseFragmentCount(FragmentManager fm) {
        int count = 0;
        // Only fragments the manager currently returns from getFragments are counted.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof BaseFragment) {
                count++;
            }
        }
        return count;
    }

    public static <T extends Fragment> T getFragmentInstance(
            Context context,
            FragmentManager fragmentManager,
            String tag,
            Class<T> clazz) {
        // The fragment is created only when no fragment holds the tag. executePendingTransactions
        // runs the add immediately, so a repeated call with the same tag finds it instead of
        // adding a duplicate. The cast to T is unchecked, so an existing fragment of another class
        // under this tag fails only where the result is used.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate creates the fragment by reflection, which needs a public
            // no-argument constructor.
            fragment = Fragment.instantiate(context, clazz.getName());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(fragment, tag);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        //noinspection unchecked
        return (T) fragment;
    }

    public static void removeAllFragmentsFrom(View rootView, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // A fragment's id is its container view id, so this matches fragments placed in
            // rootView.
            if (fragment.getId() == rootView.getId()) {
                transaction.remove(fragment);
            }
        }
        transaction.setReorderingAllowed(true);
        // The removals apply at once, and state loss is allowed so the commit does not throw after
        // state has been saved.
        transaction.commitNowAllowingStateLoss();
    }
}
