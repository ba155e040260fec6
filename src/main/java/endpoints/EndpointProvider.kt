package endpoints

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.retrofit.ServerEndpoints

/**
 * The API endpoint the REST clients are built for. The endpoint is the API server set in the debug
 * panel, otherwise the project's configured one (see [ServerEndpoints.customApiEndpoint]); it is
 * read when a client subscribes, so a changed setting takes effect on the next start.
 */
@Singleton
class EndpointProvider @Inject constructor(private val serverEndpoints: ServerEndpoints) {

    fun getEndpoints(): Observable<String> = Observable.fromCallable { serverEndpoints.customApiEndpoint() }
}
