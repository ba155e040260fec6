package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.FeedFeaturedActivityProperties
import serialization.JsonFieldName

/**
 * What the user did with one featured feed batch.
 */
class FeedFeaturedActivityEvent(
    @JsonFieldName("properties")
    val properties: FeedFeaturedActivityProperties
) : InnerStatEvent()
