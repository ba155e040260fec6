package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.AppCrashedProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import serialization.JsonFieldName

/**
 * The content on screen when the app crashed and the crash details.
 */
data class AppCrashedProperties(
    @JsonFieldName("content")
    val content: ContentProperty,
    @JsonFieldName("crash")
    val crash: AppCrashedProperty
)
