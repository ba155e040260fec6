/*
 * Non-cancelable alert for a denied permission, created through newInstance with its message
 * resource kept in the arguments. The host activity receives the choices when it implements
 * PermissionDeniedListener: OK and cancel both call onDenialDismissed, and the neutral button
 * calls onOpenSettingsRequested. If the host does not implement the listener, the buttons only
 * close the dialog.
 */
package mobi.garlavel.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gnext.x.R;

public class PermissionDeniedDialog extends DialogFragment {

	private PermissionDeniedListener listener;

	public static PermissionDeniedDialog newInstance(@StringRes int message) {
		PermissionDeniedDialog dialog = new PermissionDeniedDialog();
		Bundle args = new Bundle();
		// Kept in the arguments so the message survives the fragment being recreated.
		args.putInt("arg.message", message);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof PermissionDeniedListener) {
			listener = (PermissionDeniedListener) context;
		}
	}

	/**
	 * Cancel goes to the same callback as OK, so every way out ends the host the same way.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (listener != null) {
			listener.onDenialDismissed();
		}
	}

	@Override
	public @NonNull
	Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getContext())
				.setMessage(getArguments().getInt("arg.message"))
				.setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onDenialDismissed();
						}
					}
				})
				.setNeutralButton(R.string.permission_denied_preferences, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onOpenSettingsRequested();
						}
					}
				})
				.setCancelable(false)
				.create();
	}

	/**
	 * Implemented by the host activity; onAttach picks it up from the context.
	 */
	public interface PermissionDeniedListener {
		void onOpenSettingsRequested();

		void onDenialDismissed();
	}
}
