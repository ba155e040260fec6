package mobi.garlavel.app.installation

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import javax.inject.Inject

/**
 * Rx access to the advertising id. The lookup blocks, so it runs when the Single is subscribed,
 * on the subscriber's scheduler; a failed lookup arrives as a failed Result instead of an error.
 */
class AdvertisingIdClientRxWrapper @Inject constructor() {

    fun getAdvertisingIdInfo(context: Context): Single<Result<AdvertisingIdClient.Info>> =
        Single.fromCallable { runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) } }
}
