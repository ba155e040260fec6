package controllers

import android.content.Intent
import android.os.Bundle

/**
 * Follows the lifecycle of the activity that owns it: the activity creates it in onCreate,
 * attaches it, forwards its callbacks and detaches it in onDestroy. Every callback does nothing
 * unless an implementation overrides it.
 */
interface ActivityLifecycleController {

    fun attach() {
    }

    fun detach() {
    }

    fun onCreate(savedInstanceState: Bundle?) {
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onNewIntent(intent: Intent) {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }
}
