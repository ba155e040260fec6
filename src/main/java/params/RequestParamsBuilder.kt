package params

/**
 * Collects the extra query parameters of a request; build() gives them as the map the request
 * methods take. A later value under the same key replaces the earlier one.
 */
class RequestParamsBuilder {
    private val params = LinkedHashMap<String, String>()

    fun put(key: String, value: String) {
        params[key] = value
    }

    /** Sent as "true" or "false". */
    fun putBoolean(key: String, value: Boolean) {
        put(key, value.toString())
    }

    fun build(): Map<String, String> = LinkedHashMap(params)
}
