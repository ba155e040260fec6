/*
 * Holds one ad-related analytics record whose fields map to the JSON keys in the annotations;
 * every field is optional and defaults to null, so callers set only what applies.
 */
package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

data class Ad @JvmOverloads constructor(
        @JsonFieldName("tier") val tier: String? = null,
        @JsonFieldName("type") val type: String? = null,
        @JsonFieldName("success") val isSuccess: Boolean? = null,
        @JsonFieldName("took_ms") val tookTimeInMillis: Long? = null,
        @JsonFieldName("timedout") val isTimed: Boolean? = null,
        @JsonFieldName("ad_id") val adId: String? = null,
        @JsonFieldName("bid_id") val bidId: String? = null,
        @JsonFieldName("error") val errorMessage: String? = null,
        @JsonFieldName("placement") val propertiesAdPlacement: String? = null,
        @JsonFieldName("retry_ms") val retryMs: Long? = null,
        @JsonFieldName("adunit") val adUnit: String? = null,
        @JsonFieldName("height") val height: String? = null,
        @JsonFieldName("xml") val vastXml: String? = null,
        @JsonFieldName("viewed_type") val viewedType: String? = null,
        @JsonFieldName("position") val position: Int? = null,
        @JsonFieldName("layout_type") val layoutType: String? = null
)
