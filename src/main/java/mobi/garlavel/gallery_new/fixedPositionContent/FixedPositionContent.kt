/*
 * Holds one content_id with its first_look, max_looks and cohort values under the given JSON
 * names; only showedCount and isAttached are var, defaulting to 0 and false.
 */
package mobi.garlavel.gallery_new.fixedPositionContent

import co.`milavia`.bricks.DontObfuscate
import serialization.JsonFieldName

@DontObfuscate
data class FixedPositionContent(
        @JsonFieldName(value = "content_id")
        val contentId: String,
        @JsonFieldName(value = "first_look")
        val firstLook: Int,
        @JsonFieldName(value = "max_looks")
        val maxLooks: Int,
        @JsonFieldName(value = "cohort")
        val cohort: String,
        @JsonFieldName(value = "showed_count")
        var showedCount: Int = 0,
        @JsonFieldName(value = "is_attached")
        var isAttached: Boolean = false
)
