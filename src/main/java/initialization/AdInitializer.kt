package initialization

import android.os.Bundle
import io.reactivex.Observable

/**
 * Starts one ad SDK. The stream emits once the SDK is ready and fails if it cannot start.
 */
interface AdInitializer {

    fun initialize(extras: Bundle): Observable<Any>
}
