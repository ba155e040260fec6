/*
 * Caches the device's Settings.Secure.ANDROID_ID in memory for getAndroidId, which returns an
 * empty string until init's Completable has stored a value.
 */
package mobi.garlavel.security

import android.content.Context
import android.provider.Settings
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit

object AndroidIdProvider {

    private var androidId: String = ""

    // Falls back to an empty id if the lookup does not finish within two seconds
    @JvmStatic
    fun init(context: Context): Completable = Single
        .create { emitter: SingleEmitter<String> -> emitAndroidId(context, emitter) }
        .timeout(2, TimeUnit.SECONDS, Single.just(""))
        .doOnSuccess { setAndroidId(it) }
        .ignoreElement()

    private fun emitAndroidId(context: Context, emitter: SingleEmitter<String>) {
        emitter.onSuccess(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }

    private fun setAndroidId(value: String) {
        androidId = value
    }

    fun getAndroidId(): String {
        return androidId
    }
}
