/*
 * Holds a law's name as a single required string under the "name" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

data class LawPrivacyLawProperty(
    @field:JsonFieldName("name")
    val name: String
)
