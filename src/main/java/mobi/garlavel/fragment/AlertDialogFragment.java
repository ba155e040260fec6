/*
 * Base for simple two-button confirm dialogs. setTexts stores the title, message and button labels
 * in the arguments. onCreate reads them back, onCreateDialog adds a button only for a non-empty
 * label, and a button tap runs the matching abstract callback and then dismisses. setTexts or
 * setTextsFromResources must run before onCreate, which reads the arguments with no null check.
 */
package mobi.garlavel.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class AlertDialogFragment extends AppCompatDialogFragment {
    protected static String TITLE_KEY = "ARG_TITLE";
    protected static String MESSAGE_KEY = "ARG_MESSAGE";
    protected static String POSITIVE_KEY = "ARG_POSITIVE";
    protected static String NEGATIVE_KEY = "ARG_NEGATIVE";
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    /**
     * Only positive and negative buttons are ever added, so only these two cases arrive. The
     * callback runs before the dismiss.
     */
    private void onButtonClicked(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onPositiveClick();
            dismissAllowingStateLoss();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            onNegativeClick();
            dismissAllowingStateLoss();
        }
    }

    public abstract void onNegativeClick();

    public abstract void onPositiveClick();

    /**
     * A resource id of 0 becomes null. For example, negativeText 0 gives null,
     * TextUtils.isEmpty(null) is true, and the dialog gets no negative button.
     */
    public void setTextsFromResources(Context context, int title, int message, int positiveText, int negativeText) {
        Resources res = context.getResources();
        setTexts(title == 0 ? null : res.getString(title),
                message == 0 ? null : res.getString(message),
                positiveText == 0 ? null : res.getString(positiveText),
                negativeText == 0 ? null : res.getString(negativeText));
    }

    /**
     * Replaces the whole argument bundle, so any earlier texts are lost.
     */
    public void setTexts(String title, String message, String positiveText, String negativeText) {
        Bundle args = new Bundle();

        args.putString(TITLE_KEY, title);
        args.putString(MESSAGE_KEY, message);
        args.putString(POSITIVE_KEY, positiveText);
        args.putString(NEGATIVE_KEY, negativeText);

        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        title = args.getString(TITLE_KEY);
        message = args.getString(MESSAGE_KEY);
        positiveText = args.getString(POSITIVE_KEY);
        negativeText = args.getString(NEGATIVE_KEY);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener dialogClickListener = this::onButtonClicked;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true);

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, dialogClickListener);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, dialogClickListener);
        }

        return builder.create();
    }
}
