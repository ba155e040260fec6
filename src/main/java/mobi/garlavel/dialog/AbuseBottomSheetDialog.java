/*
 * Shows a non-cancelable list of abuse reasons for one item and reports the tapped index to a
 * listener. The item id comes from the fragment arguments and is also written into the saved
 * state. A static table maps the indexes 0 to 10 to reason names for getReasonName. A tap on index
 * 11 closes the list without reporting. Every tap ends in a dismiss.
 */
package mobi.garlavel.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gnext.x.R;

import dialogs.AbuseListener;
import dialogs.ThemedDialogBuilder;

public class AbuseBottomSheetDialog extends DialogFragment {
    /**
     * Keys 0 to 10 only; getReasonName returns null for any other index, 11 included.
     */
    private static final SparseArray<String> ABUSE_REASONS;

    static {
        ABUSE_REASONS = new SparseArray<>();

        ABUSE_REASONS.append(0, "hate");
        ABUSE_REASONS.append(1, "nude");
        ABUSE_REASONS.append(2, "spam");
        ABUSE_REASONS.append(3, "fraud");
        ABUSE_REASONS.append(4, "target");
        ABUSE_REASONS.append(5, "harm");
        ABUSE_REASONS.append(6, "violence");
        ABUSE_REASONS.append(7, "harassment");
        ABUSE_REASONS.append(8, "suicide");
        ABUSE_REASONS.append(9, "illegal");
        ABUSE_REASONS.append(10, "banner");
    }

    private static final String ARG_UID = "abusing_item_id";
    private String abusingItemId;
    private AbuseListener listener;
    /**
     * The listener is not saved, so after recreation it stays null until setListener is called
     * again. A tap then only closes the dialog.
     */
    private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Item 11 closes the dialog without reporting
            if (which != 11 && listener != null) {
                listener.onAbuseSelected(abusingItemId, which);
            }
            // Dismissing with state loss allowed still works when the tap comes after the state
            // has been saved.
            dismissAllowingStateLoss();
        }
    };

    public static String getReasonName(int reason) {
        return ABUSE_REASONS.get(reason);
    }

    /**
     * The id is kept in the arguments so it survives recreation.
     */
    public static AbuseBottomSheetDialog newInstance(String abusingItemId) {
        AbuseBottomSheetDialog abuseDialog = new AbuseBottomSheetDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_UID, abusingItemId);
        abuseDialog.setArguments(arguments);
        return abuseDialog;
    }

    private void restoreItemId(@Nullable Bundle args) {
        if (args != null) {
            abusingItemId = args.getString(ARG_UID);
        }
    }

    public void setListener(AbuseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments give the id at creation. onViewStateRestored later replaces it from a saved
        // bundle under the same key.
        restoreItemId(getArguments());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ThemedDialogBuilder dialogBuilder = new ThemedDialogBuilder(getActivity());
        // Both the builder and the fragment are non-cancelable, so back or an outside tap does not
        // close it; only a list tap does.
        dialogBuilder.setCancelable(false);
        setCancelable(false);
        return dialogBuilder
                .setItems(R.array.abuse_items, clickListener)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_UID, abusingItemId);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreItemId(savedInstanceState);
    }
}
