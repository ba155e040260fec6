package internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Checks the permissions the SDK needs in the app it runs in.
 */
public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    private Context context;

    private PermissionChecker() {
    }

    public void init(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /**
     * Without a context nothing can be checked, which counts as missing.
     */
    @NonNull
    public PermissionStatus checkPermissions() {
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.MISSING_INTERNET_PERMISSION;
        }
        return PermissionStatus.GRANTED;
    }

    public void reset() {
        context = null;
    }
}
