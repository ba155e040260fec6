package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.AddMemeProperties
import serialization.JsonFieldName

/**
 * A tap on an add-meme button, with the screen it was on.
 */
class AddMemeEvent(
    @JsonFieldName("properties")
    val properties: AddMemeProperties
) : InnerStatEvent()
