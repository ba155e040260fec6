package mobi.garlavel.rest.meta

/**
 * Extra query parameters sent with a request, read anew for each request.
 */
interface MetaProvider {
    fun getMeta(): Map<String, String>
}
