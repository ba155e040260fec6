/*
 * Keeps one LiveDataObserver per load tag. Each observer is created the first time its tag is
 * requested and cleared when that tag is dropped or the ViewModel is cleared.
 */
package mobi.garlavel.arch.view.model

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.util.rx.LiveDataObserver

open class ObserversViewModel<T> : ViewModel() {

    private val observers = mutableMapOf<String, LiveDataObserver<T>>()

    protected val liveDataObservers: MutableMap<String, LiveDataObserver<T>>
        get() = observers

    /**
     * Returns the stored observer for a known tag, so repeated loads with the same tag share one
     * MutableLiveData.
     */
    protected fun getOrCreateObserver(loadTag: String): LiveDataObserver<T> {
        var observer = observers[loadTag]
        if (observer == null) {
            observer = LiveDataObserver(MutableLiveData<Resource<T>>())
            liveDataObservers[loadTag] = observer
        }
        return observer
    }

    /**
     * A tag with no observer passes a null value to Resource.isLoading.
     */
    fun isLoading(tag: String): Boolean = Resource.isLoading(observers[tag]?.liveData?.value)

    @CallSuper
    open fun clearModel(tag: String) {
        // Because the entry is removed before it is cleared, a later getOrCreateObserver with this
        // tag builds a fresh observer.
        observers.remove(tag)?.clear()
    }

    @CallSuper
    override fun onCleared() {
        // Every observer is cleared before the map is emptied, and the map that mapValues returns
        // is not kept.
        observers.mapValues { it.value.clear() }
        observers.clear()
        super.onCleared()
    }
}
