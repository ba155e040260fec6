/*
 * Reads the isTablet boolean resource once at construction and serves it from a field; later
 * configuration changes are not reflected.
 */
package mobi.garlavel.util;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.R;

@Singleton
public class SysInfo {

	private boolean tablet;

	@Inject
	public SysInfo(Context context) {
		tablet = context.getResources().getBoolean(R.bool.isTablet);
	}

	public boolean isTablet() {
		return tablet;
	}
}
