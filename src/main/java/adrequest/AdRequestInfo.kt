package adrequest

/**
 * What the fraud sensor is told about one ad request: the request's token, page view, transaction
 * and session ids, the slot size as "WIDTHxHEIGHT", the page url and extra data.
 */
interface AdRequestInfo {
    fun getToken(): String
    fun getPageViewId(): String
    fun getTransactionId(): String
    fun getSessionId(): String
    fun getSize(): String
    fun getUrl(): String?
    fun getExtra(): String?
}
