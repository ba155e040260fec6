/*
 * Wraps a PushProperty under the "push" key, and the type is not imported, so it comes from this
 * package.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

class PushRepublishedOnLockScreenProperties(
    @field:JsonFieldName("push")
    val push: PushProperty
)
