package referrer

import serialization.JsonFieldName

/**
 * The tag an event was tagged with, written under "tag".
 */
class ReferrerValue(@field:JsonFieldName("tag") private val tag: String)
