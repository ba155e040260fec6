package notificationview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationPayload
import mobi.garlavel.splash.StartActivity

/**
 * The screen logic of a fullscreen notification, driven by its activity: the payload comes from
 * the activity intent; creation and every new intent read it, find the views, load the picture and
 * bind the clicks; destruction unbinds and drops the views. Subclasses fill the steps they need.
 */
abstract class BaseNotificationView(private val activity: Activity) {

    protected val actionTracker = FullscreenNotificationActionTracker()

    /**
     * The picture once it is loaded.
     */
    protected var bitmap: Bitmap? = null
        @JvmName("storeBitmap")
        private set

    val payload: FullscreenNotificationPayload?
        @JvmName("currentPayload")
        get() = activity.intent?.getSerializableExtra(EXTRA_PAYLOAD) as? FullscreenNotificationPayload

    fun getPayload(): FullscreenNotificationPayload? = payload

    protected open fun readNotificationData() {}

    protected open fun readImageUrl() {}

    protected abstract fun findViews()

    protected abstract fun loadImage()

    protected open fun bindClickListeners() {}

    protected open fun setClickListeners() {}

    protected open fun unbindListeners() {}

    protected open fun clearClickListeners() {}

    protected open fun releaseViews() {
        bitmap = null
    }

    private fun bind() {
        readNotificationData()
        readImageUrl()
        findViews()
        loadImage()
        bindClickListeners()
        setClickListeners()
    }

    open fun onCreate(state: Bundle?) {
        bind()
    }

    open fun onNewIntent(intent: Intent) {
        activity.intent = intent
        bind()
    }

    open fun onDestroyView() {
        unbindListeners()
        clearClickListeners()
        releaseViews()
    }

    protected fun showBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    protected fun setBitmap(bitmap: Bitmap) = showBitmap(bitmap)

    protected fun finish() {
        activity.finish()
    }

    protected fun close() = finish()

    /**
     * Opens what the notification links to, or the app when it links to nothing, and closes the
     * screen.
     */
    protected fun openAction() {
        val uri = payload?.actionUri
        val intent = if (uri.isNullOrEmpty()) {
            Intent(activity, StartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(activity.packageName)
        }
        activity.startActivity(intent)
        finish()
    }

    protected fun openContent() = openAction()

    companion object {
        const val EXTRA_PAYLOAD = "notificationview.BaseNotificationView.PAYLOAD"
    }
}
