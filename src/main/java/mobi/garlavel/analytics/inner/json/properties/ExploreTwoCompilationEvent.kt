/*
 * Builds an analytics event whose JSON nests the opened compilation's title under "properties",
 * wrapping it once at construction in the nested Properties class.
 */
package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * Carries the compilation that was opened under "properties".
 */
class ExploreTwoCompilationEvent(compilationTitle: String?) : InnerStatEvent() {

    @JsonFieldName("properties")
    val properties = Properties(compilationTitle)

    data class Properties(
        @JsonFieldName("title")
        val compilationTitle: String?
    )
}
