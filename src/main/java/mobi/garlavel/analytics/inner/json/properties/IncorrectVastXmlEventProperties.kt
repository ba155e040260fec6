/*
 * Holds the Ad value for an incorrect VAST XML event, stored under the "ad" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.Ad

data class IncorrectVastXmlEventProperties(
    @field:JsonFieldName("ad")
    val ad: Ad,
)
