/*
 * Reads a push's JSON context string into a data class with the userId and key fields, where key
 * is exposed as type.
 */
package mobi.garlavel.notifications.handlers.map

import co.`milavia`.bricks.SoftAssert

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class JsonLocationContext(
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("key")
        val type: String) {
    companion object {
        fun fromContextData(gson: Gson, contextData: String?): JsonLocationContext? {
            // A null context gives null. Any parsing failure is reported through SoftAssert and
            // also gives null.
            return contextData?.let {
                try {
                    gson.fromJson(it, JsonLocationContext::class.java)
                } catch (e: Throwable) {
                    SoftAssert.fail(e)
                    null
                }
            }
        }
    }
}
