package referrer

import serialization.JsonFieldName

/**
 * The name sent beside an event's tag, written under "name".
 */
class ReferrerExtras(@field:JsonFieldName("name") private val name: String)
