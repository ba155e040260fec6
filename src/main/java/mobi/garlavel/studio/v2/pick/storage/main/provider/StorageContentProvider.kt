/*
 * Queries the media store's files table for image and video rows, most recently modified first.
 * Each row is mapped to a StorageMedia with its content URI, folder, MIME type, duration and
 * modification time in milliseconds. getMediaList wraps this blocking query in a cold Observable,
 * so each subscription runs the query again and emits one list.
 */
package mobi.garlavel.studio.v2.pick.storage.main.provider

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia

/**
 * Reads the pictures, GIFs and videos of the device storage from the media store, newest first.
 */
class StorageContentProvider @Inject constructor(private val context: Context) {

    /**
     * Runs the query on subscription, on the subscriber's thread.
     */
    fun getMediaList(): Observable<List<StorageMedia>> = Observable.fromCallable { queryMedia() }

    private fun queryMedia(): List<StorageMedia> {
        // The files table holds images and videos in one table, so a single query can sort both
        // together by date.
        val collection = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DURATION
        )
        // The two placeholders are filled from selectionArgs in order, so only image or video rows
        // match and audio and other file rows are left out.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
        val selectionArgs = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        // DESC puts the most recently modified rows first, and the result list keeps that order.
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

        val result = ArrayList<StorageMedia>()
        // A null cursor leaves the result empty. use closes the cursor even if reading a row
        // throws.
        context.contentResolver.query(collection, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // Rows without a MIME type are skipped, so the list can be shorter than the
                // cursor.
                val mimeType = cursor.getString(mimeTypeColumn) ?: continue
                // Anything not video is treated as an image, since the selection lets only these
                // two types through.
                val isVideo = cursor.getInt(mediaTypeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                // Each type gets a URI under its own collection: id 42 as a video becomes the
                // video collection URI with /42 appended.
                val contentUri = if (isVideo) {
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                } else {
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                }
                // A null folder name becomes an empty string, and images get a duration of 0
                // whatever the column holds. The date is scaled from seconds: 1,600 becomes
                // 1,600,000 ms.
                result.add(
                    StorageMedia(
                        id = id,
                        folderId = cursor.getInt(bucketIdColumn),
                        folderName = cursor.getString(bucketNameColumn) ?: "",
                        mimeType = mimeType,
                        durationMillis = if (isVideo) cursor.getLong(durationColumn) else 0L,
                        // The media store keeps this column in seconds.
                        dateModifiedMillis = cursor.getLong(dateModifiedColumn) * 1000L,
                        contentUri = contentUri
                    )
                )
            }
        }
        return result
    }
}
