package mobi.garlavel.analytics.inner.json.properties

import fu.c_2

/**
 * Holds only a type string, which can never be null.
 */
data class AppOpened(

    @c_2("type")
    val type: String
)
