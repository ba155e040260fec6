package app.session

/**
 * Values kept for the current UI session of the signed-in user.
 */
interface SessionStorage {
    fun <T : Any> get(key: String, default: T): T
    fun contains(key: String): Boolean
    fun <T : Any> put(key: String, value: T)
}
