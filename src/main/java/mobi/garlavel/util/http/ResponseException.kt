package mobi.garlavel.util.http

import retrofit2.Response

/**
 * A REST call answered with an unsuccessful HTTP code.
 */
class ResponseException(val response: Response<*>) :
    RuntimeException("HTTP ${response.code()} ${response.message()}")
