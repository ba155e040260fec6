package poll

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * A poll was shown: its state under "state" and its id under "poll".
 */
class PollViewedEvent(
        @field:JsonFieldName("state") private val state: PollStateProperty,
        @field:JsonFieldName("poll") private val poll: PollIdProperty) : InnerStatEvent()
