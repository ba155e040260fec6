/*
 * Looks up an installed application's icon by package name, returning null when the name is null
 * or no such package is installed.
 */
package mobi.garlavel.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PkgManagerUtils {
	public static Drawable getIconFromPackageName(@NonNull Context appContext, String packageName) {
		if (packageName == null) {
			return null;
		}

		Drawable icon = null;
		PackageManager pkgManager = appContext.getPackageManager();

		try {
			// Throws NameNotFoundException for an unknown package, which leaves icon null.
			icon = pkgManager.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
		}

		return icon;
	}
}
