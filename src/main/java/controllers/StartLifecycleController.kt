package controllers

import android.content.Intent
import android.os.Bundle
import mobi.garlavel.splash.StartActivity

/**
 * Routes the intents StartActivity is started with: the launch is classified for the app-open
 * analytics, then the intent is forwarded to the screen it asks for.
 */
class StartLifecycleController(private val activity: StartActivity) : ActivityLifecycleController {

    override fun onCreate(savedInstanceState: Bundle?) {
        handleIntent(activity.intent)
    }

    override fun onNewIntent(intent: Intent) {
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        activity.mOpenSourceController.drainIntent(intent)
        activity.mStartIntentHandler.processIntent(intent)
    }
}
