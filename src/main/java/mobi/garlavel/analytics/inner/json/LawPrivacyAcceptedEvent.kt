package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.LawPrivacyScreen
import mobi.garlavel.analytics.inner.json.properties.LawPrivacyEventProperties
import mobi.garlavel.analytics.inner.json.properties.LawPrivacyLawProperty
import serialization.JsonFieldName

/**
 * A privacy law notice accepted, with its screen and the law (article) it is about.
 */
class LawPrivacyAcceptedEvent(
    @JsonFieldName("properties")
    val properties: LawPrivacyEventProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(screenName: String, articleName: String?): LawPrivacyAcceptedEvent =
            LawPrivacyAcceptedEvent(LawPrivacyEventProperties(LawPrivacyScreen(screenName), LawPrivacyLawProperty(articleName ?: "")))
    }
}
