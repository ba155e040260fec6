/*
 * Asks the user to confirm logging out with a yes/no alert, and reports only a yes to the target
 * fragment, and only if that fragment implements LogoutListener. The caller must set the target
 * fragment before showing the dialog; without one, both buttons just close it.
 */
package mobi.garlavel.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gnext.x.R;

public class ProfileLogoutFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.profile_action_logout_confirmation)
                .setPositiveButton(R.string.general_yes, confirmClickListener)
                .setNegativeButton(R.string.general_no, confirmClickListener)
                .create();
    }

    /**
     * Both buttons share this listener and are told apart by which. A no, or a target that lacks
     * LogoutListener, does nothing beyond dismissing.
     */
    private DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Fragment target = getTargetFragment();
                if (target instanceof LogoutListener) {
                    ((LogoutListener) target).onLogoutConfirmed();
                }
            }
            dismissAllowingStateLoss();
        }
    };

    /**
     * Contract the target fragment implements to learn that the user chose yes.
     */
    public interface LogoutListener {
        void onLogoutConfirmed();
    }
}
