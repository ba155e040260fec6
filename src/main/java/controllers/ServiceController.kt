package controllers

import android.app.Service
import android.content.Intent
import mobi.garlavel.arch.commons.Controller

/**
 * Follows the lifecycle of the service that owns it: the service creates and attaches it before
 * its own onCreate, forwards onCreate, onStartCommand and onDestroy, and detaches it last. Every
 * callback does nothing unless an implementation overrides it.
 */
abstract class ServiceController(protected val service: Service) : Controller {

    open fun onCreate() {
    }

    open fun onDestroy() {
    }

    /**
     * The value is returned from the service's onStartCommand; by default a killed service is not
     * restarted.
     */
    open fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int = Service.START_NOT_STICKY
}
