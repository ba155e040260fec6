package mobi.garlavel.privacy.gdpr

import co.`milavia`.bricks.privacy.GdprState
import io.reactivex.Observable

/**
 * The user's GDPR consent as the ad SDKs need it.
 */
interface GdprConsentController {
    /**
     * The current state first, then every change.
     */
    val gdprState: Observable<GdprState>
}
