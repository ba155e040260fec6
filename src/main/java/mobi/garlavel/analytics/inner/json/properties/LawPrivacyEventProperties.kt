/*
 * Pairs a LawPrivacyScreen with a LawPrivacyLawProperty under the "screen" and "law" keys, and
 * both are required.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.LawPrivacyScreen

data class LawPrivacyEventProperties(
    @field:JsonFieldName("screen")
    val screen: LawPrivacyScreen,
    @field:JsonFieldName("law")
    val law: LawPrivacyLawProperty
)
