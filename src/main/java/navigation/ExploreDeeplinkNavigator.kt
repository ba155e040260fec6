package navigation

import android.app.Activity
import android.content.Intent
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

/**
 * Opens the deep links of the explore screens.
 */
class ExploreDeeplinkNavigator {

    /**
     * Starts the screen a resolved link leads to; [onFailure] runs when the link resolves to
     * nothing.
     */
    class FailureCallback(
        private val activity: Activity,
        private val onFailure: () -> Unit
    ) : DeepLinkingProcessor.DeepLinkParseCallback {

        override fun onSuccess(intent: Intent) {
            activity.startActivity(intent)
        }

        override fun onFailure() {
            onFailure.invoke()
        }
    }
}
