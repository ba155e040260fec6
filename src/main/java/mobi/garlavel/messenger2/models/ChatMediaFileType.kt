package mobi.garlavel.messenger2.models

import androidx.annotation.StringDef

/**
 * The kind of a media file in a chat message: a picture, a gif or a video.
 */
@StringDef("img", "gif", "video")
@Retention(AnnotationRetention.SOURCE)
annotation class ChatMediaFileType
