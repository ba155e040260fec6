package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * Carries the shared compilation and the way it was shared under "properties".
 */
class ExploreTwoCompilationShareEvent(compilationTitle: String?, shareWay: String?) : InnerStatEvent() {

    @JsonFieldName("properties")
    val properties = Properties(compilationTitle, shareWay)

    data class Properties(
        @JsonFieldName("title")
        val compilationTitle: String?,
        @JsonFieldName("share_way")
        val shareWay: String?
    )
}
