/*
 * Writes the poll id under the JSON key id.
 */
package poll.analytics

import serialization.JsonFieldName

class PollIdBody(@field:JsonFieldName("id") private val pollId: String)
