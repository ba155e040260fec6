/*
 * Reports fullscreen video ads to AppLeftStateMachine by watching activity lifecycles. Creating an
 * MraidVideoPlayerActivity dispatches a showed action with true, and destroying one dispatches
 * false. While that flag is set, InnerAppLeftInterceptor sends leaves through its video-ad path.
 */
package mobi.garlavel.analytics.appleft

import android.app.Activity
import android.os.Bundle
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import com.mopub.mobileads.MraidVideoPlayerActivity
import javax.inject.Inject

class FullscreenVideoAdActivityLifecycleCallbacks @Inject constructor(
    private val appLeftStateMachine: AppLeftStateMachine
) : SimpleActivityLifecycleCallback() {

    /**
     * Checks the activity's type. InnerAppLeftInterceptor matches the same activity by comparing
     * its class-name string instead.
     */
    private fun isMraidVideoPlayerActivity(activity: Activity): Boolean =
        activity is MraidVideoPlayerActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (isMraidVideoPlayerActivity(activity)) {
            appLeftStateMachine.dispatchAction(
                Action.createFullscreenVideoAdShowedAction(isShowing = true)
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (isMraidVideoPlayerActivity(activity)) {
            appLeftStateMachine.dispatchAction(
                Action.createFullscreenVideoAdShowedAction(isShowing = false)
            )
        }
    }
}
