/*
 * Connects a LiveData source to a view holder. bindLiveData moves one lazily created observer onto
 * the new source. Each emitted value reaches bindData only while a holder is attached. detach and
 * unbindData remove the observer. observeForever ignores lifecycle, so the observer stays
 * registered until one of those calls removes it.
 */
package mobi.garlavel.arch.view.binder

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import mobi.garlavel.arch.view.holder.ViewHolder

abstract class BaseLiveDataViewBinder<VH : ViewHolder, T> : ViewBinder<VH, T> {

    private val observer: Lazy<Observer<T>> = lazy { Observer<T> { dispatchData(it) } }
    private var liveData: LiveData<T>? = null

    private var viewHolder: VH? = null

    private val observerValue: Observer<T>
        get() = observer.value

    /**
     * Values that arrive while no holder is attached are dropped, not queued.
     */
    private fun dispatchData(data: T) {
        val holder = viewHolder
        if (holder != null) {
            bindData(holder, data)
        }
    }

    @CallSuper
    override fun attach(viewHolder: VH) {
        this.viewHolder = viewHolder
        liveData?.observeForever(observerValue)
    }

    override fun bindData(viewHolder: VH, data: T) = super.bindData(viewHolder, data)

    fun bindLiveData(newLiveData: LiveData<T>) {
        liveData?.removeObserver(observerValue)
        newLiveData.observeForever(observerValue)
        liveData = newLiveData
    }

    @CallSuper
    override fun detach(viewHolder: VH) {
        liveData?.removeObserver(observerValue)
        this.viewHolder = null
    }

    @CallSuper
    override fun unbindData(viewHolder: VH) {
        liveData?.removeObserver(observerValue)
        liveData = null
    }
}
