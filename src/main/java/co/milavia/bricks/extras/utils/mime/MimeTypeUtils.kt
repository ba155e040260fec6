package co.`milavia`.bricks.extras.utils.mime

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

    /**
     * Widens a full type to the wildcard of its top-level type, so "image/png" matches every image
     * type. A value without a subtype is returned as it is.
     */
    @JvmStatic
    fun generalize(mimeType: String): String {
        val slash = mimeType.indexOf('/')
        return if (slash < 0) mimeType else mimeType.substring(0, slash) + "/*"
    }

}
