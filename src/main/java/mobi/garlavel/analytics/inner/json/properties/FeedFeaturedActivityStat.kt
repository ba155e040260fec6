/*
 * Holds nine Long activity counters, from view time through skipped videos and images, each tied
 * to a JSON key by an annotation on its backing field.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * Every property is a var, so counters can be changed in place after construction, and the data
 * class compares by value.
 */
data class FeedFeaturedActivityStat(
    @field:JsonFieldName("view_time")
    var statViewTime: Long,
    @field:JsonFieldName("viewed")
    var statViewed: Long,
    @field:JsonFieldName("smiled")
    var statSmiled: Long,
    @field:JsonFieldName("shared")
    var statShared: Long,
    @field:JsonFieldName("saved")
    var statSaved: Long,
    @field:JsonFieldName("republished")
    var statRepublished: Long,
    @field:JsonFieldName("unsmiled")
    var statUnSmiled: Long,
    @field:JsonFieldName("skipped_vid")
    var statSkippedVid: Long,
    @field:JsonFieldName("skipped_img")
    var statSkippedImg: Long
)
