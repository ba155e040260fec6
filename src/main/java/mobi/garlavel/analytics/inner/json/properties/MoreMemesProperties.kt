/*
 * Wraps a Feed under the "feed" key, and the feed may be null.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.Feed

data class MoreMemesProperties(
    @field:JsonFieldName("feed")
    val feed: Feed?
)
