package mobi.garlavel.app.start.regular

import co.`milavia`.bricks.utils.RxStatus
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade

/**
 * Waits, at most [timeoutMillis], for the settings request to end, then applies what it brought:
 * stored settings are swapped for the new ones, or, when there is nothing new (the request failed
 * or timed out), the values at hand are committed. Either way the static settings are settled
 * afterwards.
 */
internal suspend fun AppSettingsManagerFacade.awaitAndSwap(timeoutMillis: Long) {
    if (isParamsUpdated) {
        return
    }
    canSwap
        .filter { it.status != RxStatus.IN_PROGRESS }
        .firstOrError()
        .map { true }
        .timeout(timeoutMillis, TimeUnit.MILLISECONDS, Single.just(false))
        .await()
    withContext(Dispatchers.Main) {
        if (!isParamsUpdated) {
            swap()
        }
    }
}
