/*
 * Holds one message's upload status, with an optional error description for failures.
 */
package mobi.garlavel.messenger2.media

data class UploadState(val messageId: String,
                       val chatName: String,
                       @UploadStatus val status: Int,
                       val errorDescription: String?)
