package mobi.garlavel.app.controllers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;

/**
 * Knows the history of this installation: when the app was first launched and which version was
 * installed first. The first start of the app records both; an installation whose first version
 * is older than the running one was updated from an old version.
 */
@Singleton
public class VersionManager {

    private final Context context;
    private final Prefs prefs;

    @Inject
    public VersionManager(Context context, Prefs prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Called whenever the app comes to the foreground. Records the first launch and the first
     * installed version once, and the time of this launch every time.
     */
    public void onStart() {
        long now = System.currentTimeMillis();
        if (!prefs.has(Prefs.PREF_FIRST_LAUNCH)) {
            prefs.putLong(Prefs.PREF_FIRST_LAUNCH, now);
        }
        if (!prefs.has(Prefs.PREF_FIRST_INSTALL_VERSION)) {
            prefs.putLong(Prefs.PREF_FIRST_INSTALL_VERSION, getCurrentVersionCode());
        }
        prefs.putLong(Prefs.PREF_LAST_LAUNCH, now);
    }

    /**
     * True when the version installed first is older than the running one.
     */
    public boolean isUpdatedVersion() {
        long firstVersion = prefs.getLong(Prefs.PREF_FIRST_INSTALL_VERSION, -1L);
        return firstVersion != -1L && firstVersion < getCurrentVersionCode();
    }

    /**
     * Whole days since the first launch; 0 before it is recorded.
     */
    public long getAppAgeInDays() {
        long firstLaunch = prefs.getLong(Prefs.PREF_FIRST_LAUNCH, -1L);
        if (firstLaunch == -1L) {
            return 0L;
        }
        return TimeUnit.MILLISECONDS.toDays(Math.max(0L, System.currentTimeMillis() - firstLaunch));
    }

    private long getCurrentVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }
}
