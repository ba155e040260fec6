/*
 * Receives Firebase push messages and token refreshes and makes sure they are only processed once
 * this lifecycle owner has reached CREATED. Each entry point runs immediately only when it is
 * called on the main thread and the state is already reached; in every other case the work is
 * queued until CREATED. The notifier and token repository are read from the service's lazy
 * providers each time they are used. Message payloads get an added priority entry and are passed
 * to the notifier, and any exception the notifier throws is logged.
 */
package app.push

import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import core.ComponentLifecycleOwner
import app.placeholder.ActivityInjector
import logging.AppLogger
import gallery.NewGalleryFragmentComponent
import crash.CrashReporter
import mobi.garlavel.google.gcm.FcmService
import mobi.garlavel.notifications.PublishNotifier
import threading.ThreadChecker

/**
 * Handle push messages from Firebase Messaging within application lifecycle.
 */
class PushHandler(private val service: FcmService) : ComponentLifecycleOwner() {

    /**
     * Resolves the lazy provider on every access rather than keeping a reference in a field.
     */
    private val pushNotifier: PublishNotifier
        get() = service.pushNotifierLazy.get()

    private val tokenRepository: NewGalleryFragmentComponent
        get() = service.tokenRepositoryLazy.get()

    override fun onCreate() {
        super.onCreate()
        ActivityInjector.getInstance().inject(service)
    }

    fun onMessageReceived(message: RemoteMessage) {
        // Handle right away when possible, otherwise defer until the CREATED state is reached
        if (ThreadChecker.isMainThread() && isAtLeast(Lifecycle.State.CREATED)) {
            handleMessage(message)
        } else {
            runWhenAtLeast(Lifecycle.State.CREATED) { handleMessage(message) }
        }
    }

    fun onNewToken(token: String) {
        // A token delivered on a background thread is queued even if the state is already CREATED,
        // which moves the save onto the deferred path.
        if (ThreadChecker.isMainThread() && isAtLeast(Lifecycle.State.CREATED)) {
            handleToken(token)
        } else {
            runWhenAtLeast(Lifecycle.State.CREATED) { handleToken(token) }
        }
    }

    private fun handleToken(token: String) {
        tokenRepository.saveToken(token)
    }

    private fun handleMessage(message: RemoteMessage) {
        CrashReporter.tag("FCM").log("Received push: %s", message)

        // The message's own data map is modified in place, so the added priority entry is part of
        // the map the notifier receives.
        val data = message.data
        // Pass the message priority along with its payload
        data.put("priority", message.priority.toString())

        // Catching here keeps a failing notification from propagating back to the caller; the
        // exception is only logged.
        try {
            pushNotifier.handlePush(data, false)
        } catch (exception: Exception) {
            AppLogger.logException(exception)
        }
    }
}
