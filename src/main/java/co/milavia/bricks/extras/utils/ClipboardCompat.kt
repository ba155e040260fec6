package co.`milavia`.bricks.extras.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardCompat {

    /**
     * Puts plain text on the clipboard under the given label. Nothing happens when the device has
     * no clipboard service.
     */
    @JvmStatic
    fun copyText(context: Context, label: CharSequence, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
