/*
 * Asks the user to confirm clearing recent searches. Yes hands the choice to the listener given
 * through setClicker, while No cancels the dialog.
 */
package mobi.garlavel.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.garlavel.R;

public class SearchClearRecentDialog extends DialogFragment {

    private SearchDialogClickInterface clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the app's light alert theme rather than the activity's own.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.Theme_GarlaVel_Light_Dialog_Alert);
        builder.setTitle(R.string.search_recent_searches_dialog_title)
                .setMessage(R.string.search_recent_searches_dialog_text)
                .setPositiveButton(R.string.general_yes, (dialog, id) -> onYesClicked(dialog, id))
                .setNegativeButton(R.string.general_no, (dialog, id) -> onNoClicked(dialog, id));
        return builder.create();
    }

    private static void onNoClicked(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * clickListener is set only through setClicker, so an instance that never received one treats
     * Yes like No and just cancels.
     */
    private void onYesClicked(DialogInterface dialog, int id) {
        if (clickListener != null) {
            clickListener.clickYes();
        } else {
            dialog.cancel();
        }
    }

    public void setClicker(SearchDialogClickInterface clickInterface) {
        clickListener = clickInterface;
    }
}
