/*
 * Wraps one GdprScreen under the "screen" key, and as a data class it compares by value.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.GdprScreen

data class GdprScreenProperties(
    @field:JsonFieldName("screen")
    val screen: GdprScreen
)
