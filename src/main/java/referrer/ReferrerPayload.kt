package referrer

import serialization.JsonFieldName

/**
 * The properties of a tagged event: the tag, and the extras when there are any.
 */
class ReferrerPayload(
    @field:JsonFieldName("value") private val value: ReferrerValue,
    @field:JsonFieldName("extras") private val extras: ReferrerExtras?
)
