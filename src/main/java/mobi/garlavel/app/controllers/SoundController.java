/*
 * Holds one mutable sound flag, off by default, shared as a singleton. BackgroundAppTimer sets it
 * to false after a long absence.
 */
package mobi.garlavel.app.controllers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoundController {
    private boolean soundEnabled = false;

    @Inject
    public SoundController() {
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
