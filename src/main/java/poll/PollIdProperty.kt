package poll

import serialization.JsonFieldName

/**
 * The poll's id, written under "id".
 */
class PollIdProperty(@field:JsonFieldName("id") private val pollId: String)
