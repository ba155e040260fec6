package poll

import serialization.JsonFieldName

/**
 * Whether the user has voted in the poll, written under "voted".
 */
class PollStateProperty(@field:JsonFieldName("voted") private val isVoted: Boolean)
