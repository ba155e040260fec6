package co.`milavia`.bricks.extras.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.annotation.WorkerThread
import androidx.browser.customtabs.CustomTabsIntent
import co.`milavia`.bricks.extras.utils.uri.DownloadsDocumentUriResolver
import co.`milavia`.bricks.extras.utils.uri.ExternalStorageDocumentUriResolver
import co.`milavia`.bricks.extras.utils.uri.FallbackUriResolver
import co.`milavia`.bricks.extras.utils.uri.MediaDocumentUriResolvever
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Helpers for content, file and resource uris: finding the file and mime type behind a uri,
 * copying its content, and opening web links.
 */
object UriUtils {

    private const val DATA_COLUMN = "_data"

    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /**
     * Tried in this order; the fallback copies the content to a temp file, so it comes last.
     */
    private val resolvers = listOf(
        MediaDocumentUriResolvever(),
        DownloadsDocumentUriResolver(),
        ExternalStorageDocumentUriResolver()
    )

    private val fallbackResolver = FallbackUriResolver()

    /**
     * The file behind the uri with its mime type, or null when no file can be had. A file uri
     * gives its own path; a document uri is resolved by its provider; any other content uri is
     * looked up in its data column, and when that has no path its content is copied to a temp
     * file.
     */
    @WorkerThread
    internal fun calculateFileInfo(context: Context, uri: Uri): FileInfo? {
        val fileInfo = if (ContentResolver.SCHEME_FILE == uri.scheme) {
            uri.path?.let { FileInfo(it, DEFAULT_MIME_TYPE) }
        } else {
            resolvers.firstNotNullOfOrNull { it.resolveUri(context, uri) }
                ?: (if (ContentResolver.SCHEME_CONTENT == uri.scheme) getDataColumn(context, uri, null, null) else null)
                ?: fallbackResolver.resolveUri(context, uri)
        }
        fileInfo?.let { info -> getMimeType(context, uri)?.let { info.mime = it } }
        return fileInfo
    }

    /**
     * Reads the data column (the file path) of the first row the query gives, or null when there
     * is no row, no path, or the provider refuses the query.
     */
    internal fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): FileInfo? {
        try {
            context.contentResolver.query(uri, arrayOf(DATA_COLUMN), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(DATA_COLUMN)
                    val path = if (index >= 0) cursor.getString(index) else null
                    if (!path.isNullOrEmpty()) {
                        return FileInfo(path, DEFAULT_MIME_TYPE)
                    }
                }
            }
        } catch (e: RuntimeException) {
            // providers without a data column throw here
        }
        return null
    }

    @WorkerThread
    fun getFilePath(context: Context, uri: Uri): String? = calculateFileInfo(context, uri)?.file?.absolutePath

    /**
     * The type the content provider reports, or for other uris the type of the file extension.
     */
    fun getMimeType(context: Context, uri: Uri): String? =
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                ?.takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
        }

    /**
     * The picked item of a pick result: its data uri, or the first clip item for a multiple pick.
     */
    fun getUriFromPickIntent(intent: Intent): Uri? {
        intent.data?.let { return it }
        val clipData = intent.clipData ?: return null
        return if (clipData.itemCount > 0) clipData.getItemAt(0).uri else null
    }

    /**
     * True when the content behind the uri can be opened for reading.
     */
    fun isContentAvailable(uri: Uri, context: Context): Boolean =
        try {
            context.contentResolver.openInputStream(uri)?.use { true } ?: false
        } catch (e: Exception) {
            false
        }

    fun isAndroidResourceUri(uri: Uri?): Boolean = ContentResolver.SCHEME_ANDROID_RESOURCE == uri?.scheme

    /**
     * The android.resource uri of the raw resource of this name in the app's package.
     *
     * @throws Resources.NotFoundException when there is no such raw resource
     */
    fun getUriForRawResName(context: Context, resName: String): Uri {
        val resId = context.resources.getIdentifier(resName, "raw", context.packageName)
        if (resId == 0) {
            throw Resources.NotFoundException("raw/$resName")
        }
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(resId.toString())
            .build()
    }

    /**
     * Copies the content behind the uri into dir/fileName, replacing an older copy, and emits the
     * file uri of the copy. The copy runs when the result is subscribed to.
     */
    fun copyFile(uri: Uri, context: Context, dir: File, fileName: String): Observable<Uri> =
        Observable.fromCallable {
            val target = File(dir, fileName)
            val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            input.use { source ->
                FileOutputStream(target).use { output ->
                    IOUtils.copy(source, output, IOUtils.StreamCopyHandler.defaultHandler())
                }
            }
            Uri.fromFile(target)
        }

    /**
     * Opens the link in a custom tab, or in any app that views it when no browser supports custom
     * tabs.
     */
    fun openInCustomTab(uri: Uri, activity: Activity) {
        try {
            CustomTabsIntent.Builder().build().launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
