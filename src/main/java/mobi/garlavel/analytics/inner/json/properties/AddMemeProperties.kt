package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The screen the add-meme button was tapped on.
 */
data class AddMemeProperties(
    @JsonFieldName("screen")
    val screen: Screen
)
