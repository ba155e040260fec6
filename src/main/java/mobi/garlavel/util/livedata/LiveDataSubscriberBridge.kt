/*
 * Adapts a LiveData stream of Resource values into GarlaVelRestCallback calls on one Subscriber
 * target. Each observe call builds a fresh BridgeObserver that holds the target, the LiveData and
 * the callback, and registers it. A loading update calls onStart. A success update delivers its
 * data in a RestResponse with the OK code. Any other update reports a NetError. Both of those end
 * cases call onFinish and detach the observer, so only the first of them is delivered.
 */
package mobi.garlavel.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.subscribe.Subscriber
import co.`milavia`.bricks.utils.HttpResponseCode

import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Turns Resource updates from LiveData into GarlaVelRestCallback calls on target: loading starts it,
 * success or error ends it.
 */
class LiveDataSubscriberBridge<V, T : Subscriber>(
    private val target: T,
    private val restCallback: GarlaVelRestCallback<V, in T>
) {
    /**
     * Keeps only the most recently created observer; a second observe call replaces this
     * reference, while the earlier observer stays registered until it reaches an end case.
     */
    private var bridgeObserver: BridgeObserver<V, T>? = null

    private fun createBridgeObserver(data: LiveData<Resource<V>>): BridgeObserver<V, T> {
        return BridgeObserver(target, data, restCallback)
    }

    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Resource<V>>) {
        bridgeObserver = createBridgeObserver(liveData)
        // The observer is detached either when the owner's lifecycle is destroyed or when it
        // removes itself after a success or error, whichever comes first.
        liveData.observe(lifecycleOwner, bridgeObserver!!)
    }

    fun observeForever(liveData: LiveData<Resource<V>>) {
        bridgeObserver = createBridgeObserver(liveData)
        // With no lifecycle attached, the self-removal in finish is the only thing that detaches
        // this observer; while only loading updates arrive, it stays registered.
        liveData.observeForever(bridgeObserver!!)
    }

    /**
     * Forwards resource updates to a rest callback as an Observer.
     */
    private class BridgeObserver<V, T : Subscriber>(
        private val target: T,
        private val liveData: LiveData<Resource<V>>,
        private val restCallback: GarlaVelRestCallback<V, in T>
    ) :
        Observer<Resource<V>> {
        private fun finish() {
            restCallback.onFinish(target)
            // Removing itself here stops any later value of the same LiveData from calling
            // onFinish a second time.
            liveData.removeObserver(this)
        }

        override fun onChanged(resource: Resource<V>?) {
            when {
                // Whatever Resource.isLoading and Resource.isSuccess both reject, including a null
                // resource if the helpers do, falls through to the error branch.
                Resource.isLoading(resource) -> restCallback.onStart(target)
                Resource.isSuccess(resource) -> {
                    restCallback.onSuccessResponse(
                        target, HttpResponseCode.OK.code,
                        RestResponse<V>().apply { data = resource?.data })
                    finish()
                }
                else -> {
                    // The NetError wraps resource?.error, so it is built from null when the
                    // resource itself is null.
                    restCallback.onNetError(target, NetError(resource?.error))
                    finish()
                }
            }
        }
    }
}
