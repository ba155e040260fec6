/*
 * Builds request filter parameters as a chainable map, storing each value under the key
 * filter[name] and exposing the entries read-only through map.
 */
package mobi.garlavel.profile.mycontent.filter

import androidx.collection.ArrayMap

class FilterBuilder(map: MutableMap<String, String>) {

    /**
     * The map passed in is kept and written directly rather than copied.
     */
    private val params: MutableMap<String, String> = map

    constructor() : this(ArrayMap())

    private fun buildFilterKey(key: String): String {
        return "filter[$key]"
    }

    val map: Map<String, String>
        get() = params

    fun set(type: String, param: String): FilterBuilder {
        // Setting the same type again replaces its value. For example, set("x", true) stores
        // "true" under filter[x].
        params[buildFilterKey(type)] = param
        return this
    }

    fun set(type: String, param: Boolean): FilterBuilder {
        return set(type, param.toString())
    }
}
