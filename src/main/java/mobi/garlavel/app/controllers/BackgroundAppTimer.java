/*
 * Resets sound and requests the collective counter when the app returns after more than ten
 * minutes away. On every onStop the observer writes the current time to preferences, and on the
 * next onStart it compares that stored time with the clock. Nothing is observed until init()
 * attaches the observer to the injected application lifecycle.
 */
package mobi.garlavel.app.controllers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.extras.prefs.PrefsEditor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.util.LifecycleUtils;

@Singleton
public class BackgroundAppTimer {
    private final Lifecycle lifecycle;
    private final SoundController soundController;
    private final CollectiveCounterProvider collectiveCounterProvider;
    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            PrefsEditor prefs = Prefs.instance();
            long prefsRecentOpenTime = prefs.getLong("pref.recent_application_opening_time", -1);
            // Example: a stop saved at 1,000,000 ms and a start at 1,700,000 ms give a 700,000 ms
            // gap, which is above the 600,000 ms limit, so the reset runs. With no saved time, the
            // default of -1 makes the gap exceed the limit, so a first start also resets. A
            // shorter gap leaves both states unchanged.
            if ((System.currentTimeMillis() - prefsRecentOpenTime) > TimeUnit.MINUTES.toMillis(10)) { //10 min counter reset
                soundController.setSoundEnabled(false);
                collectiveCounterProvider.setCollectiveCounterNeed(true);
            }

        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // Records the moment the app stops so the next onStart can measure the time spent
            // away.
            Prefs.instance().putLong("pref.recent_application_opening_time", System.currentTimeMillis());
        }
    };

    @Inject
    public BackgroundAppTimer(@Named("application") Lifecycle lifecycle, SoundController soundController, CollectiveCounterProvider collectiveCounterProvider) {
        this.lifecycle = lifecycle;
        this.soundController = soundController;
        this.collectiveCounterProvider = collectiveCounterProvider;
    }

    /**
     * Until this runs the observer is not attached, so no time is recorded and no reset happens.
     */
    public void init() {
        LifecycleUtils.addObserver(lifecycle, lifecycleObserver);
    }
}
