package encoding

import java.util.UUID

object KeywordEncoder {

    /**
     * The id of a bid made from its keywords: the same keywords always give the same id.
     */
    @JvmStatic
    fun encode(keywords: String): String = UUID.nameUUIDFromBytes(keywords.toByteArray(Charsets.UTF_8)).toString()
}
