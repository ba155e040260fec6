/*
 * Passes a LiveData stream of resource states on to a REST callback for one target. observe wraps
 * the stream in a private observer and registers it with the given lifecycle owner. A loading
 * state triggers onStart. A success delivers the data with the OK result code, and any other state
 * reports a network error; after either, onFinish runs and the observer unregisters, so later
 * emissions are ignored.
 */
package app.rest.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.messenger.repository.livedata.Resource
import status.ResultCode
import targets.RestTarget

class RestCallbackBridge<V : Any, T : RestTarget>(
    private val target: T,
    private val restCallback: GarlaVelRestCallback<V, in T>,
) {
    /**
     * Holds only the latest observer; calling observe again registers another one, and earlier
     * ones stay registered until they finish.
     */
    private lateinit var bridgeObserver: Observer<Resource<V?>>

    private fun createObserver(liveData: LiveData<Resource<V?>>): BridgeObserver<V, T> {
        return BridgeObserver(target, liveData, restCallback)
    }

    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Resource<V?>>) {
        bridgeObserver = createObserver(liveData).apply { liveData.observe(lifecycleOwner, this) }
    }

    private class BridgeObserver<V : Any, T : RestTarget>(
        private val target: T,
        private val liveData: LiveData<Resource<V?>>,
        private val restCallback: GarlaVelRestCallback<V, in T>,
    ) : Observer<Resource<V?>> {

        override fun onChanged(resource: Resource<V?>?) {
            when {
                // Loading may arrive several times, and each one calls onStart.
                Resource.isLoading(resource) -> {
                    restCallback.onStart(target)
                }
                Resource.isSuccess(resource) -> {
                    restCallback.onSuccessResponse(
                        target,
                        ResultCode.OK.code,
                        RestResponse<V>().apply { this.data = resource?.data },
                    )
                    finish()
                }
                else -> {
                    restCallback.onNetError(target, NetError(resource?.error))
                    finish()
                }
            }
        }

        private fun finish() {
            restCallback.onFinish(target)
            liveData.removeObserver(this)
        }
    }
}
