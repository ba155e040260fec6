package mobi.garlavel.gallery.items

import android.content.Intent

/**
 * Hears every activity result that [ActivityResultManager] passes on; each listener picks the
 * request codes it asked for.
 */
fun interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
