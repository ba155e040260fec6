package app.mime

object MimeTypeUtils {

    /**
     * Turns a bare top-level type ("image", "video", "text") into its wildcard form.
     */
    @JvmStatic
    fun toWildcardMimeType(mimeType: String) = when (mimeType) {
        "image" -> "image/*"
        "video" -> "video/*"
        "text" -> "text/*"
        else -> mimeType
    }

    /**
     * Substring match: "image/gif" and a bare "image" both count.
     */
    @JvmStatic
    fun isImage(mimeType: String) = mimeType.contains("image")

    @JvmStatic
    fun isGif(mimeType: String) = mimeType == "image/gif"

    /**
     * Substring match, so "video/mp4" and "video" both count.
     */
    @JvmStatic
    fun isVideo(mimeType: String) = mimeType.contains("video")

}
