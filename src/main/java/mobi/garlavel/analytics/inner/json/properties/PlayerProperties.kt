/*
 * Wraps one Player value as a properties object under the "player" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.Player

class PlayerProperties(
    @field:JsonFieldName("player")
    val player: Player
)
