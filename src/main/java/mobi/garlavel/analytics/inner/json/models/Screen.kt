package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The screen an event happened on. canUseMemesModule is only known for the add-meme events and is
 * left out of the JSON when null.
 */
data class Screen @JvmOverloads constructor(
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("can_use_memes_module")
    val canUseMemesModule: Boolean? = null
)
