package mobi.garlavel.notifications.data

import com.google.gson.Gson

object JsonMapper {
    /**
     * Null input returns null without calling gson. Any parse error goes to exceptionHandler,
     * which returns null by default.
     */
    inline fun <reified T> fromJson(gson: Gson, from: String?, exceptionHandler: (e: Throwable) -> T? = { null }): T? =
        if (from == null) null else {
            try {
                gson.fromJson(from, T::class.java)
            } catch (e: Throwable) {
                exceptionHandler(e)
            }
        }

    /**
     * The block's result, or null when it throws.
     */
    inline fun <T> from(block: () -> T?): T? =
        try {
            block()
        } catch (e: Throwable) {
            null
        }

    /**
     * The parse result of a non-null string, with any parse error kept in the Result.
     */
    inline fun <reified T> mapCatching(gson: Gson, from: String): Result<T?> =
        runCatching { gson.fromJson(from, T::class.java) }
}
