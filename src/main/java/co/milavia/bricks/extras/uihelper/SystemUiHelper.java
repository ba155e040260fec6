package co.milavia.bricks.extras.uihelper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Controls the system bars of an activity's window.
 */
public class SystemUiHelper {

	@Nullable
	private Activity activity;
	private final int flags;

	/**
	 * @param level how far the bars may be hidden; 0 keeps them
	 * @param flags system UI visibility flags kept on every change
	 */
	public SystemUiHelper(Activity activity, int level, int flags) {
		this.activity = activity;
		this.flags = flags;
	}

	/**
	 * Shows the system bars.
	 */
	@SuppressWarnings("deprecation")
	public void show() {
		Activity current = activity;
		if (current == null || current.getWindow() == null) {
			return;
		}
		current.getWindow().getDecorView().setSystemUiVisibility(flags);
	}

	/**
	 * Lets the activity go; later calls do nothing.
	 */
	public void destroy() {
		activity = null;
	}
}
