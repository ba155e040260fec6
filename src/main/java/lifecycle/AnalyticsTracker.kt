package lifecycle

import android.app.Activity
import timber.log.Timber

/**
 * Reports which screen the user sees: the activity's name each time it comes to the front and
 * leaves it.
 */
class AnalyticsTracker(activity: Activity) : ActivityDelegate {

    private val screenName: String = activity.javaClass.simpleName

    override fun onResume() {
        Timber.tag(TAG).i("screen shown: %s", screenName)
    }

    override fun onPause() {
        Timber.tag(TAG).i("screen left: %s", screenName)
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
