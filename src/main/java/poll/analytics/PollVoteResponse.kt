package poll.analytics

import json.JsonFieldName

/**
 * Carries only the vote outcome, written under "success".
 */
class PollVoteResponse(@field:JsonFieldName("success") private val isSuccess: Boolean)
