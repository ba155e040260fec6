/*
 * This InnerStatEvent subclass carries its IncorrectVastXmlEventProperties under the "properties"
 * key.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

class IncorrectVastXmlEvent(
    @field:JsonFieldName("properties")
    val properties: IncorrectVastXmlEventProperties
) : InnerStatEvent()
