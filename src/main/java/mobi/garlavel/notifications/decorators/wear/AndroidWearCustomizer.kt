/*
 * Adds a WearableExtender to each notification, with a single-colour square bitmap as its
 * background. The colour comes from an AccentColorProvider that is built once per customizer from
 * the injected Context.
 */
package mobi.garlavel.notifications.decorators.wear

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

/**
 * On a paired watch the notification shows on a background of the accent colour.
 */
class AndroidWearCustomizer @Inject constructor(context: Context) : NotificationCustomizer {

    private val accentColorProvider = AccentColorProvider(context)

    /**
     * Runs on every customize call, so each notification gets its own new 400 x 400 ARGB_8888
     * bitmap of 400 * 400 * 4 = 640,000 bytes.
     */
    private fun createBackground(): Bitmap {
        val bitmap = Bitmap.createBitmap(BACKGROUND_SIZE, BACKGROUND_SIZE, Bitmap.Config.ARGB_8888)
        // The provider is invoked as a function, and drawColor fills the whole bitmap with its
        // colour.
        Canvas(bitmap).drawColor(accentColorProvider())
        return bitmap
    }

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        builder.extend(NotificationCompat.WearableExtender().setBackground(createBackground()))
    }

    private companion object {
        const val BACKGROUND_SIZE = 400
    }
}
