/*
 * Request body with one color string, serialized under the JSON key color.
 */
package patch.color

import serialization.JsonFieldName

data class PatchColorBody (
    @field:JsonFieldName("color")
    private var color: String
)
