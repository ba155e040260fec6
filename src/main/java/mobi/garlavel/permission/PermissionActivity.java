/*
 * Requests one runtime permission, named by the "intent.permission" extra, and finishes with
 * RESULT_OK when it is granted. onCreate records whether the system would show a rationale. On
 * first creation only, onPostCreate shows PermissionRationaleDialog when the rationale extra names
 * a resource and requests the permission otherwise; confirming the dialog leads to the same
 * request. onRequestPermissionsResult keeps a "pref."-prefixed preference per permission marking
 * an earlier denial. A repeated denial without a rationale sets a flag, so PermissionDeniedDialog
 * is shown from onResumeFragments, and its buttons either finish the activity or open the app's
 * settings.
 */
package mobi.garlavel.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.gnext.x.R;

import prefs.PreferencesEditor;
import prefs.Preferences;
import platform.ApiLevel;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.app.GarlaVelActivity;

public class PermissionActivity extends GarlaVelActivity implements PermissionRationaleDialog.PermissionRationaleListener,
		PermissionDeniedDialog.PermissionDeniedListener {

	private String permission;
	private boolean shouldShowRationale;
	private boolean shouldShowDeniedDialog = false;

	@NonNull
	private String[] getRequiredPermissions() {
		List<String> permissions = new ArrayList<>();
		// From the media-permission API level on, a storage read request becomes the video and
		// image media permissions; otherwise fine location becomes [ACCESS_FINE_LOCATION,
		// ACCESS_COARSE_LOCATION].
		if (ApiLevel.supportsMediaPermissions() && permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
			permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
			permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
		} else {
			permissions.add(permission);

			// Coarse location is requested together with fine location
			if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
				permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			}
		}
		return permissions.toArray(new String[0]);
	}

	/**
	 * Only the first result decides, except that a denied fine location passes when the second
	 * entry is coarse location and was granted: permissions [FINE, COARSE] with results [DENIED,
	 * GRANTED] returns true. An empty result counts as granted, though onRequestPermissionsResult
	 * handles that case before calling here.
	 */
	private boolean isGranted(@NonNull int[] grantResults, @NonNull String[] permissions) {
		boolean granted;

		if (grantResults.length == 0) {
			granted = true;
		} else {
			granted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
			// A denied fine location still counts as granted when coarse location was granted
			if (!granted && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
				granted = permissions[1] != null && permissions[1].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
						&& grantResults[1] == PackageManager.PERMISSION_GRANTED;
			}
		}
		return granted;
	}

	private void requestRuntimePermissions() {
		ActivityCompat.requestPermissions(this, getRequiredPermissions(), 0);
	}

	private void showDeniedDialog() {
		// Cleared first so that a later onResumeFragments does not stack another dialog.
		shouldShowDeniedDialog = false;
		PermissionDeniedDialog.newInstance(R.string.permission_denied_text)
				.show(getSupportFragmentManager(), "denied");
	}

	@Override
	public void onDenialDismissed() {
		finish();
	}

	@Override
	public void onRationaleConfirmed() {
		requestRuntimePermissions();
	}

	@Override
	public void onOpenSettingsRequested() {
		// No result is set before finishing, so the caller gets RESULT_CANCELED.
		Intent myAppSettings = new Intent();
		myAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		myAppSettings.setData(Uri.fromParts("package", "com.gnext.x", null));
		startActivity(myAppSettings);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permission = getIntent().getStringExtra("intent.permission");
		shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// A non-null state means the activity was recreated, so the request or dialog from the
		// first creation is not repeated.
		if (savedInstanceState == null) {
			if (shouldShowRationale) {
				int rationaleResourceId = getIntent().getIntExtra("intent.rationale", 0);
				// A missing or zero rationale extra falls through to the request without a dialog.
				if (rationaleResourceId > 0) {
					PermissionRationaleDialog.newInstance(rationaleResourceId)
							.show(getSupportFragmentManager(), "rationale");
					return;
				}
			}
			requestRuntimePermissions();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 0) {
			// permission preference key
			String key = "pref." + permission;
			PreferencesEditor editor = Preferences.getEditor();
			if (grantResults.length == 0) {
				// An interrupted request finishes with RESULT_CANCELED and leaves the key as it is.
				setResult(RESULT_CANCELED);
				finish();
			} else if (isGranted(grantResults, permissions)) {
				editor.remove(key);
				setResult(RESULT_OK, getIntent());
				finish();
			} else {
				// The key is true only after an earlier denial; it is set now and removed again on
				// a grant.
				boolean hasAskedBefore = editor.getBoolean(key, false);
				editor.putBoolean(key, true);
				// With no rationale recorded and an earlier denial, the settings-pointing dialog
				// is used; otherwise the activity finishes as cancelled. Showing the
				// DialogFragment waits for onResumeFragments, where fragment transactions are
				// allowed again.
				if (!shouldShowRationale && hasAskedBefore) {
					// the denied dialog is shown from onResumeFragments
					shouldShowDeniedDialog = true;
				} else {
					setResult(RESULT_CANCELED);
					finish();
				}
			}
		}
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		if (shouldShowDeniedDialog) {
			showDeniedDialog();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("state.should_show_rationale", shouldShowRationale);
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			// Requested orientation is ignored on Android 8.0
			super.setRequestedOrientation(requestedOrientation);
		}
	}
}
