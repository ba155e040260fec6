/*
 * Stores a vote outcome as a boolean under the JSON key success.
 */
package poll.analytics

import serialization.JsonFieldName

class PollVoteResponse(@field:JsonFieldName("success") private val isSuccess: Boolean)
