package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.LawPrivacyScreen
import mobi.garlavel.analytics.inner.json.properties.LawPrivacyEventProperties
import mobi.garlavel.analytics.inner.json.properties.LawPrivacyLawProperty
import serialization.JsonFieldName

/**
 * A privacy law notice shown, with its screen and the law (article) it is about.
 */
class LawPrivacyViewedEvent(
    @JsonFieldName("properties")
    val properties: LawPrivacyEventProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(screenName: String, articleName: String?): LawPrivacyViewedEvent =
            LawPrivacyViewedEvent(LawPrivacyEventProperties(LawPrivacyScreen(screenName), LawPrivacyLawProperty(articleName ?: "")))
    }
}
