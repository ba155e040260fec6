package cookies

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the cookie the app's backend last handed out; the inner analytics events carry it.
 */
@Singleton
class CookieStore @Inject constructor() {
    @Volatile
    var cookie: String? = null
}
