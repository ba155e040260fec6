/*
 * Treats a missing session as expired, so callers renew it.
 */
package mobi.garlavel.app.session

internal object UISessionDelegate {
    @JvmStatic
    fun isExpired(session: UISession?): Boolean {
        return session?.isExpired ?: true
    }
}
