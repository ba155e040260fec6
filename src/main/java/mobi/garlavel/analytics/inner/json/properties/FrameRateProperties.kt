/*
 * Wraps a single Frame value as a properties object under the "frame" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.Frame

class FrameRateProperties(
    @field:JsonFieldName("frame")
    val frame: Frame
)
