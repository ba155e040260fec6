/*
 * In-memory key/value storage backed by an ArrayMap and emptied on onUnauthorized. get returns the
 * stored value through an unchecked cast to the default's type, or the default when the key is
 * absent.
 */
package app.session

import androidx.collection.ArrayMap
import auth.AuthListener

class UserUISessionStorage : AuthListener, SessionStorage {
    private val data: MutableMap<String, Any> = ArrayMap()

    override fun onUnauthorized(isFromAuth: Boolean) = data.clear()

    override fun <T : Any> get(key: String, default: T): T {
        return if (contains(key)) data.getValue(key) as T else default
    }

    override fun contains(key: String): Boolean = data.contains(key)

    override fun <T : Any> put(key: String, value: T) {
        data[key] = value
    }

    companion object
}
