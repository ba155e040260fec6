/*
 * Non-cancelable alert that explains why a permission is needed; newInstance passes its message
 * resource through the arguments. Its only button, OK, calls onRationaleConfirmed on the host
 * activity when that activity implements PermissionRationaleListener; otherwise the button only
 * closes the dialog.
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

public class PermissionRationaleDialog extends DialogFragment {

	private PermissionRationaleListener listener;

	public static PermissionRationaleDialog newInstance(@StringRes int message) {
		PermissionRationaleDialog dialog = new PermissionRationaleDialog();
		Bundle args = new Bundle();
		args.putInt("arg.message", message);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A context without the interface leaves listener null, which the click handler checks
		// before calling it.
		if (context instanceof PermissionRationaleListener) {
			listener = (PermissionRationaleListener) context;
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
							listener.onRationaleConfirmed();
						}
					}
				})
				.setCancelable(false)
				.create();
	}

	public interface PermissionRationaleListener {
		void onRationaleConfirmed();
	}
}
