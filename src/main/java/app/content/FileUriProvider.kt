package app.content

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Gives other apps access to a file of the app's own storage through the app's FileProvider
 * (declared in the manifest; its shared folders are in res/xml/file_share_paths.xml).
 */
object FileUriProvider {

    @JvmStatic
    fun getUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
