package dialogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows one bottom sheet at a time in the fragment manager it is attached to. A show is done in
 * two steps: prepareShow() finds or creates the sheet, the caller sets it up through getDialog(),
 * and finishShow() puts it on screen.
 */
public abstract class BaseBottomSheetController<T extends DialogFragment> {
    @Nullable
    private FragmentManager fragmentManager;
    @Nullable
    private T dialog;

    protected abstract String getDialogTag();

    protected abstract T createDialog();

    @SuppressWarnings("unchecked")
    public void attach(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        dialog = (T) fragmentManager.findFragmentByTag(getDialogTag());
    }

    public void detach() {
        fragmentManager = null;
        dialog = null;
    }

    protected void prepareShow() {
        if (dialog == null) {
            dialog = createDialog();
        }
    }

    protected void finishShow() {
        if (dialog != null && !dialog.isAdded() && fragmentManager != null && !fragmentManager.isStateSaved()) {
            dialog.showNow(fragmentManager, getDialogTag());
        }
    }

    @Nullable
    protected T getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        dialog = null;
    }

    /**
     * The sheet closed itself; the next show creates a new one.
     */
    protected void onDialogDismissed() {
        dialog = null;
    }
}
