/*
 * Static file helpers for app-private storage, public Pictures and Movies folders, media scanning
 * and extension parsing. Reads and writes go through buffered streams closed by use, so I/O errors
 * reach the caller. The directory getters create folders on demand with mkdirs and log only when a
 * folder was newly made. The external storage state is read once and kept for the life of the
 * process.
 */
package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.WorkerThread
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object FileUtils {

    private val logTag = FileUtils::class.java.simpleName

    /**
     * Returns the index of the last dot, or -1 when the name is null, has no dot, or has a slash
     * after that dot: "a.b/c" gives -1, and "dir/x.tar.gz" gives 9.
     */
    private fun indexOfExtension(filename: String?): Int {
        if (filename == null) {
            return -1
        }

        val extensionPos = filename.lastIndexOf('.')
        val lastSeparator = filename.lastIndexOf('/')
        return if (lastSeparator > extensionPos) -1 else extensionPos
    }

    @JvmStatic
    @Throws(IOException::class)
    fun load(context: Context, filename: String): ByteArray {
        return context.openFileInput(filename).buffered()
            .use { it.readBytes() }
    }

    /**
     * Replaces any existing file of that name and writes only the bytes from offset up to offset +
     * length.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun saveData(data: ByteArray, offset: Int, length: Int, dir: File, filename: String): File {
        val file = File(dir, filename)

        FileOutputStream(file).buffered()
            .use { it.write(data, offset, length) }

        return file
    }

    @JvmStatic
    @Throws(IOException::class)
    fun save(context: Context, filename: String, data: ByteArray) {
        context.openFileOutput(filename, Context.MODE_PRIVATE)
            .buffered()
            .use { it.write(data) }
    }

    @JvmStatic
    fun mediaScan(context: Context, path: String?) {
        // The MIME type comes from the path's extension and may be null when unknown, and the scan
        // result arrives later through onMediaScanned.
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))

        // the scanner reports a null uri when the file could not be scanned
        MediaScannerConnection.scanFile(
            context, arrayOf(path), arrayOf(mime)
        ) { s: String, uri: Uri? ->
            onMediaScanned(s, uri)
        }
    }

    /**
     * Removes only files and recurses into subdirectories, so the directories themselves, dir
     * included, remain. listFiles returns null when dir is not a readable directory, so nothing is
     * done then.
     */
    @JvmStatic
    fun deleteDir(dir: File) {
        val files = dir.listFiles()
        files?.forEach {
            if (it.isDirectory) {
                deleteDir(it)
            } else if (it.delete()) {
                Log.i(logTag,"Delete file $it")
            } else {
                Log.i(logTag, "Can not delete file $it")
            }
        }
    }

    private fun onMediaScanned(path: String, uri: Uri?) {
        Log.i(logTag, "Scanned $path")
        Log.i(logTag, "-> uri=$uri")
    }

    /**
     * Null until isExternalStorageMounted is first read, so later changes in the mount state are
     * not seen.
     */
    private var externalStorageMounted: Boolean? = null

    private val isExternalStorageMounted: Boolean
        get() {
            if (externalStorageMounted == null) {
                externalStorageMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            }
            return externalStorageMounted!!
        }

    /**
     * Creates a temporary JPEG file in the app's pictures directory
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // createTempFile adds random characters after this prefix, so two calls in the same second
        // still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_$timeStamp"
        // getExternalFilesDir can return null, and createTempFile then falls back to the system
        // temporary directory.
        val storageDir: File? = if (isExternalStorageMounted) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            context.filesDir
        }
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    @JvmStatic
    fun getPicturesDirectory(subfolder: String?): File {
        // A null or empty subfolder returns the Pictures root itself.
        var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!subfolder.isNullOrEmpty()) {
            dir = File(dir, subfolder)
        }
        // mkdirs returns false when the folder already exists, so only newly created folders are
        // logged.
        if (dir.mkdirs()) {
            Log.i(logTag, "Create album folder at " + dir.absolutePath)
        }
        return dir
    }

    @JvmStatic
    fun getVideosDirectory(subfolder: String?): File {
        var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        if (!subfolder.isNullOrEmpty()) {
            dir = File(dir, subfolder)
        }
        if (dir.mkdirs()) {
            Log.i(logTag, "Create movies folder at " + dir.absolutePath)
        }
        return dir
    }

    @JvmStatic
    fun mediaScan(context: Context, file: File) {
        mediaScan(context, file.absolutePath)
    }

    fun getExtension(path: String): String {
        val extensionPos = indexOfExtension(path)
        // The result keeps the dot, so "a/b.jpg" gives ".jpg", and a path with no extension gives
        // "".
        return if (extensionPos == -1) {
            ""
        } else path.substring(extensionPos)

    }

    fun getPicturesShareDirectory(subfolder: String, shareSubfolder: String?): File {
        // shareSubfolder is nested under the Pictures subfolder, which getPicturesDirectory has
        // already created.
        val folder = if (shareSubfolder.isNullOrEmpty()) {
            getPicturesDirectory(subfolder)
        } else {
            File(getPicturesDirectory(subfolder), shareSubfolder)
        }

        if (folder.mkdirs()) {
            Log.i(logTag, "Create album folder at " + folder.absolutePath)
        }
        return folder
    }

    @WorkerThread
    fun getMaxAvailableSize(dir: File, maxSize: Long): Long {
        // Always 300 MB in bytes: MB.toBytes(300) goes through KB as 300 * 1024 * 1024 =
        // 314,572,800.
        return InformationUnit.MB.toBytes(300)
    }
}
