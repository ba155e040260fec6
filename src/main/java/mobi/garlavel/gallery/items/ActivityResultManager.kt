package mobi.garlavel.gallery.items

import android.app.Activity
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Starts activities for a result from the activity and hands every result the activity gets to
 * all listeners; each listener picks the request codes it asked for. The activity passes its
 * results in through onActivityResult.
 */
@ActivityScope
class ActivityResultManager @Inject constructor(private val activity: Activity) {

    private val listeners = CopyOnWriteArrayList<ActivityResultListener>()

    fun addListener(listener: ActivityResultListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ActivityResultListener) {
        listeners.remove(listener)
    }

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (listener in listeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }
}
