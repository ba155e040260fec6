package mobi.garlavel.util.rx

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * An Rx observer that publishes the state of the stream it is subscribed to as a Resource in its
 * LiveData: loading on subscribe (keeping the data already held), success with each item, error
 * with the failure. One observer may be subscribed again and again; a new subscription cancels
 * the one before it.
 *
 * An RxLiveDataException error carries the data to publish along with the error; any other error
 * keeps the data already held.
 */
class LiveDataObserver<T>(val liveData: MutableLiveData<Resource<T>>) : Observer<T>, Disposable {

    private var disposable: Disposable? = null

    private val currentData: T?
        get() = liveData.value?.data

    override fun onSubscribe(d: Disposable) {
        disposable?.dispose()
        disposable = d
        publish(Resource.loading(currentData))
    }

    override fun onNext(t: T & Any) {
        publish(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        disposable = null
        if (e is RxLiveDataException) {
            @Suppress("UNCHECKED_CAST")
            publish(Resource.error(e.data as T?, e.cause ?: e))
        } else {
            publish(Resource.error(currentData, e))
        }
    }

    override fun onComplete() {
        disposable = null
    }

    /**
     * Stops the running stream; a load cut short is published as cancelled with the data held.
     */
    fun cancel() {
        val running = disposable
        disposable = null
        if (running != null && !running.isDisposed) {
            running.dispose()
            if (Resource.isLoading(liveData.value)) {
                publish(Resource.cancel(currentData))
            }
        }
    }

    /**
     * Stops the running stream and drops the published state.
     */
    fun clear() {
        disposable?.dispose()
        disposable = null
        publish(null)
    }

    override fun dispose() = cancel()

    override fun isDisposed(): Boolean = disposable?.isDisposed ?: true

    private fun publish(resource: Resource<T>?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = resource
        } else {
            liveData.postValue(resource)
        }
    }

    /**
     * An error that also brings the data the observer is to publish with it.
     */
    class RxLiveDataException(val data: Any?, cause: Throwable? = null) : RuntimeException(cause)
}
