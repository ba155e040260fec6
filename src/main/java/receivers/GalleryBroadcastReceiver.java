package receivers;

import android.content.BroadcastReceiver;

/**
 * Receives the gallery's local broadcasts while the gallery is started.
 */
public abstract class GalleryBroadcastReceiver extends BroadcastReceiver {
}
