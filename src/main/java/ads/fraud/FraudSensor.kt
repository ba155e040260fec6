/*
 * Sends an impression-measurement event for an ad request through ImpressionSender. requestAd runs
 * the initializer together with an advertising-ID lookup. Each time that combined stream emits, it
 * builds a JSON measurement object and an ImpressionRequest on the main thread and sends them.
 * Stream errors go to Assertions.reportError, and failed sends go to reportFailure through
 * ImpressionListener. The only state kept between calls is the current subscription, so a new
 * request cancels one that is still waiting.
 */
package ads.fraud

import adrequest.AdRequestInfo
import android.annotation.SuppressLint
import android.content.Context
import app.ads.FraudSensorInitializer
import assertions.Assertions
import bundles.createBundle
import co.`milavia`.bricks.ads.AdType
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import fraudsensor.ImpressionCallback
import fraudsensor.ImpressionError
import fraudsensor.ImpressionRequest
import fraudsensor.ImpressionSender
import org.json.JSONObject
import co.`milavia`.bricks.utils.safeDispose

class FraudSensor(
    private val context: Context,
    private val clientIdProvider: () -> String,
    private val initHelper: FraudSensorInitializer,
    private val isTablet: Boolean
) : FraudAdSource {

    private companion object {
        private const val IMPRESSION_FAILED_MESSAGE = "FraudSensor impression failed: "
    }

    /**
     * Subscription of the latest requestAd call; it is replaced on every call.
     */
    private var disposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun requestAd(appId: String, info: AdRequestInfo, adType: AdType) {
        // The previous chain is disposed before the field is overwritten, so an earlier request
        // still waiting on init or the advertising ID never sends its event.
        disposable.safeDispose()
        disposable = observeInitBundle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sendFraudSensorEvent(appId, info, adType, it)
                }
                ) {
                    Assertions.reportError(it)
                }
    }

    override fun getSourceName() = "FraudSensor"

    /**
     * combineLatest emits only after both the initializer and the ID lookup have emitted, and it
     * keeps just the ID. It emits again whenever either source emits again. replay(1).refCount()
     * shares one upstream subscription and hands its latest value to each subscriber.
     */
    private fun observeInitBundle(): Observable<String> {
        val initObservable = initHelper
            .initialize(createBundle {
                withString(
                    "co.`milavia`.bricks.ads.util.init.lazy.FraudSensorInitHelper.CLIENT_ID",
                    clientIdProvider()
                )
            })
            .replay(1)
            .refCount()
        val googleIdObservable = context.fetchAdvertisingId()

        return Observable.combineLatest(
            initObservable, googleIdObservable, BiFunction { _: Any, userId: String -> userId })
    }

    /**
     * fromCallable runs the lookup on subscription, which requestAd moves to the io scheduler. A
     * null Info, a null id or any Throwable all become an empty string, so this stream never
     * errors.
     */
    private fun Context.fetchAdvertisingId(): Observable<String> = Observable.fromCallable {
        try {
            val clientInfo: AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(this)
            clientInfo?.id.orEmpty()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * For example, "320x50" becomes Size(320, 50). A non-numeric part or fewer than two parts
     * throws, and any parts after the second are ignored.
     */
    private fun String.parseSizeString(): ImpressionRequest.Size {
        val sizes = this.split('x').map { it.toInt() }
        return ImpressionRequest.Size(sizes[0], sizes[1])
    }

    private fun sendFraudSensorEvent(appId: String, info: AdRequestInfo, adType: AdType, userId: String) {
        val imgType = when (adType) {
            AdType.NATIVE, AdType.NATIVE_COMMENTS  -> ImpressionRequest.Type.NATIVE
            else -> ImpressionRequest.Type.BANNER
        }
        // Keys are written as they stand. For example, appId "a.b.debug" is sent as "a.b", and
        // "de" is "5" on tablets and "4" otherwise.
        val measureObject = JSONObject()
            .put("ap", appId.removeSuffix(".debug"))
            .put("to", info.getToken())
            .put("pv", info.getPageViewId())
            .put("ti", info.getTransactionId())
            .put("ui", userId)
            .put("de", if(isTablet) "5" else "4")
            .put("si", info.getSessionId())

        val request = ImpressionRequest(
            null,
            null,
            imgType,
            info.getSize().parseSizeString(),
            info.getUrl(),
            info.getExtra(),
            null)

        ImpressionSender.instance.sendImpression(request, ImpressionListener(), measureObject)
    }

    internal class ImpressionListener : ImpressionCallback {

        override fun onImpressionSent(measureObject: JSONObject?) {
        }

        override fun onImpressionFailed(info: ImpressionError, measureObject: JSONObject?) {
            Assertions.reportFailure(IMPRESSION_FAILED_MESSAGE + info.getReason())
        }

    }
}
