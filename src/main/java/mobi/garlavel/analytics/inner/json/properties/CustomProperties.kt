package mobi.garlavel.analytics.inner.json.properties

import fu.c_2

/**
 * openedFrom may be null, and its c_2 label is "string" rather than its own name.
 */
data class CustomProperties(
    @c_2("string")
    val openedFrom: String?
)
