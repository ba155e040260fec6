/*
 * Presents a notification by extending its builder with Wear options. The background is a 400 by
 * 400 pool bitmap filled with the notification background color, the content icon id is set to 0,
 * and the content intent is not available offline. The color is read from resources once and then
 * cached.
 */
package notifications.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import com.gnext.x.R
import utils.lazyValue
import mobi.garlavel.notifications.NotificationMessage
import mobi.garlavel.notifications.NotificationPresenter

class NotificationColorBitmapStyle(private val bitmapPoolProvider: BitmapPoolProvider, context: Context) :
    NotificationPresenter {

    companion object {
        private fun resolveColor(context: Context) = ContextCompat.getColor(context, R.color.notification_background)
    }

    /**
     * The context is read only when the first bitmap is drawn, and the color is reused after that.
     */
    private val colorLazy = lazyValue { resolveColor(context) }
    private val color: Int get() = colorLazy.value

    // Takes a bitmap from the pool and fills it with the background color.
    private fun createBitmap(): Bitmap {
        val width = 400
        val height = 400
        val bitmap = bitmapPoolProvider.bitmapPool.get(width, height)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color)
        return bitmap
    }

    override fun showNotification(id: Int, params: NotificationMessage, builder: NotificationCompat.Builder) {
        val style = NotificationCompat.WearableExtender()
        style.setContentIntentAvailableOffline(false)
        // A fresh bitmap is taken from the pool for every notification shown.
        style.setBackground(createBitmap())
        style.setContentIcon(0)
        builder.extend(style)
    }
}
