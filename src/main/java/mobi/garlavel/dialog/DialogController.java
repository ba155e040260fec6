/*
 * Holds at most one DialogFragment of type T, found through the subclass's tag. attach() picks up
 * a fragment already registered under that tag, and ensureDialog() creates one through
 * createDialog() when none is held. showFragment() shows only the fragment stored by attach() or
 * ensureDialog(), and only while the FragmentManager can still commit. detach() and dismiss() both
 * forget the stored reference.
 */
package mobi.garlavel.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class DialogController<T extends DialogFragment> {
    @Nullable
    private FragmentManager fragmentManager;
    @Nullable
    private T dialogFragment;

    private void clearFragment() {
        this.dialogFragment = null;
    }

    protected void dismissPendingFragment() {
        Fragment fragment = this.dialogFragment;
        // A fragment that is not resumed is treated as stale and is torn down before a new one is
        // made. One that was never added to a manager is simply dropped.
        if (fragment != null && !fragment.isResumed()) {
            if (fragment.isAdded()) {
                dialogFragment.dismissAllowingStateLoss();
                if (fragmentManager != null) {
                    fragmentManager.executePendingTransactions();
                }
            }
            clearFragment();
        }
    }

    /**
     * Picks up a fragment left under the same tag, for instance after the activity was recreated,
     * so it is reused instead of duplicated. The cast is unchecked and relies on the tag only ever
     * holding a T.
     */
    public void attach(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        dialogFragment = (T) fragmentManager.findFragmentByTag(getFragmentTag());
    }

    protected void ensureDialog() {
        // The stale check runs first, so a fragment it clears is replaced with a new one in the
        // same call.
        dismissPendingFragment();
        if (getDialogFragment() == null) {
            dialogFragment = createDialog();
        }
    }

    public void detach() {
        this.fragmentManager = null;
        clearFragment();
    }

    public void dismiss() {
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        clearFragment();
    }

    protected abstract T createDialog();

    protected void showFragment() {
        // showNow commits at once and throws once state is saved, so showing is skipped then. The
        // isAdded check keeps the same fragment from being added twice.
        if (dialogFragment != null &&
                !dialogFragment.isAdded() &&
                fragmentManager != null &&
                !fragmentManager.isStateSaved()) {
            dialogFragment.showNow(fragmentManager, getFragmentTag());
        }
    }

    protected abstract String getFragmentTag();

    @Nullable
    public T getDialogFragment() {
        return dialogFragment;
    }

    public boolean isDialogShowing() {
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
    }
}
