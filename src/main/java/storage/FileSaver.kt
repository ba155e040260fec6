package storage

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/**
 * Makes files the app writes to the device visible to other apps (gallery, file pickers).
 */
object FileSaver {

    /**
     * Asks the media scanner to index the file; the scan runs in the background.
     */
    @JvmStatic
    fun registerFile(context: Context, file: File) {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(file.absolutePath), null, null)
    }
}
