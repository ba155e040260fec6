/*
 * Listeners get the music volume level a volume key press is expected to produce. init() registers
 * a lifecycle callback that installs a VolumeKeyCallback on each resume of a GarlaVelActivity. Key
 * downs then reach audioButtonTriggered, which reads the current STREAM_MUSIC volume and notifies
 * every listener.
 */
package mobi.garlavel.audio;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.view.KeyEvent;

import androidx.collection.ArraySet;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.GarlaVelActivity;

/**
 * Turns volume key presses in the resumed GarlaVelActivity into volumeLevelChanged callbacks
 * carrying the expected new music volume.
 */
@Singleton
public class AudioController {

    private final Application application;
    private final AudioManager audioManager;
    /**
     * ArraySet keeps one copy of each listener, and addListener filters out null.
     */
    private final Set<AudioControllerListener> listeners = new ArraySet<>();

    @Inject
    public AudioController(AudioManager audioManager, Application application) {
        this.audioManager = audioManager;
        this.application = application;
    }

    /**
     * Call once; each call registers another lifecycle callback.
     */
    public void init() {
        application.registerActivityLifecycleCallbacks(new KeyListenerLifecycleCallback());
    }

    public void addListener(AudioControllerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(AudioControllerListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void audioButtonTriggered(int keyCode) {
        // The volume is read once per key press, before the change takes effect, so listeners get
        // the expected level: at 7, volume down reports 6 and volume up 8. Other key codes still
        // read the volume but notify no one.
        int currentlyPlayingVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        for (AudioControllerListener listener : listeners) {
            if (listener != null) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    listener.volumeLevelChanged(currentlyPlayingVolume - 1);
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    listener.volumeLevelChanged(currentlyPlayingVolume + 1);
                }
            }
        }
    }

    /**
     * The key listener is set on resume and removed on pause, so only the foreground
     * GarlaVelActivity forwards key presses.
     */
    private class KeyListenerLifecycleCallback extends SimpleActivityLifecycleCallback {

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof GarlaVelActivity) {
                ((GarlaVelActivity) activity).setKeyEventCallback(new VolumeKeyCallback());
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity instanceof GarlaVelActivity) {
                ((GarlaVelActivity) activity).setKeyEventCallback(null);
            }
        }
    }

    private class VolumeKeyCallback implements KeyEvent.Callback {

        @Override
        public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
            return false;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            audioButtonTriggered(keyCode);
            // Returning false reports the key as not handled, leaving it for other handling.
            return false;
        }

        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) {
            return false;
        }
    }

    public interface AudioControllerListener {

        void volumeLevelChanged(int volumeLevel);
    }
}
