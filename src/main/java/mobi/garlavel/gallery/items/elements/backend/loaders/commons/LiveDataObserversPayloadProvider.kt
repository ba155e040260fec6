/*
 * Base payload provider that keeps one LiveDataObserver per element type, each wrapping a
 * MutableLiveData, and feeds it from the subclass's performLoad stream. Both get and load create
 * that observer on first use, so LiveData taken before a load is the same one the load later
 * fills.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders.commons

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.gallery.items.elements.backend.IPayloadProvider
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.util.kotlin.delegate
import mobi.garlavel.util.rx.LiveDataObserver

abstract class LiveDataObserversPayloadProvider<T> : IPayloadProvider<T> {

    private val observers by delegate(this::mutableObservers)
    private val mutableObservers = mutableMapOf<String, LiveDataObserver<T>>()
    private fun getOrCreateObserver(type: String): LiveDataObserver<T> {
        return mutableObservers.getOrPut(type) {
            LiveDataObserver(MutableLiveData())
        }
    }

    @CallSuper
    override fun clear() {
        // After clearing, later get or load calls build fresh observers, so LiveData handed out
        // earlier no longer receives new loads.
        mutableObservers.forEach {
            it.value.clear()
        }
        mutableObservers.clear()
    }

    override fun get(type: String): LiveData<Resource<T>> {
        return getOrCreateObserver(type).liveData
    }

    /**
     * Final, so subclasses supply only performLoad. Work runs on the io scheduler, results arrive
     * on the main thread, and each call starts a new subscription.
     */
    final override fun load(type: String) {
        performLoad(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getOrCreateObserver(type))
    }

    abstract fun performLoad(type: String): Observable<T>
}
