package mobi.garlavel.messenger2.models

import androidx.annotation.IntDef

/**
 * The kind of a chat message: 1 text, 2 file (media), and the service messages 3 join, 4 leave,
 * 5 chat changed, 6 kicked.
 */
@IntDef(1, 2, 3, 4, 5, 6)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageType
