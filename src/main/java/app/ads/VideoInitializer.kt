package app.ads

import android.app.Application
import android.os.Bundle
import gdpr.GdprState
import initialization.AdInitializer
import io.reactivex.Observable
import rxutils.unitValue

/**
 * Start of the video ads. No video ad SDK is in the build, so the start waits only for the first
 * GDPR state and then emits one value.
 */
class VideoInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>,
) : AdInitializer {

    override fun initialize(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .map { unitValue() }
}
