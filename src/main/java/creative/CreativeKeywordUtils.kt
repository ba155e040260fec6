package creative

object CreativeKeywordUtils {

    /**
     * The ad id a bid carries for an Amazon creative id: the id itself, or null when the response
     * had none (an empty id).
     */
    @JvmStatic
    fun formatCreativeKeywords(creativeId: String): String? = creativeId.ifEmpty { null }
}
