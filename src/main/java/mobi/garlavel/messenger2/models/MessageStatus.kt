package mobi.garlavel.messenger2.models

import androidx.annotation.IntDef

/**
 * The delivery state of a chat message: 0 delivered, 1 read, 2 failed to send, 3 being sent.
 */
@IntDef(0, 1, 2, 3)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageStatus
