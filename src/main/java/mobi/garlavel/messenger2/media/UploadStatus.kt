package mobi.garlavel.messenger2.media

import androidx.annotation.IntDef

/**
 * The state of a chat file upload: 0 pending, 1 done, 2 failed.
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class UploadStatus
