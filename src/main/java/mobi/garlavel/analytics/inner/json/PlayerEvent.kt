package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.PlayerProperties
import serialization.JsonFieldName

/**
 * How far the videos of a session were watched.
 */
class PlayerEvent(
    @JsonFieldName("properties")
    val properties: PlayerProperties
) : InnerStatEvent()
