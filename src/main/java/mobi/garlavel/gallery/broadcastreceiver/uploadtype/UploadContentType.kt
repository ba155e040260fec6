package mobi.garlavel.gallery.broadcastreceiver.uploadtype

/**
 * Kind of content being uploaded when the server asks for a captcha. Sent as its ordinal, so the
 * order of the constants must not change.
 */
enum class UploadContentType {
    GIF,
    VIDEO
}
