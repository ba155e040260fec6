/*
 * An inner stats event that nests the success flag under request and the poll id under poll.
 */
package poll.analytics

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

class PollVoteEvent(
        @field:JsonFieldName("request") private val requestData: PollVoteResponse,
        @field:JsonFieldName("poll") private val pollData: PollIdBody) : InnerStatEvent()
