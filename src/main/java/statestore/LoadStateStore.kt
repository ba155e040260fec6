package statestore

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import initialization.AdInitializer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Holds a load state that observers see only once the ads are initialized: a state set before the
 * initializer has finished is kept and published when it does. The first setState starts the
 * initialization with the given extras; a failed initialization publishes nothing.
 */
class LoadStateStore<S>(
    private val adInitializer: AdInitializer,
    initialState: S,
    private val extras: Bundle,
) {
    private val liveData = MutableLiveData(initialState)
    private var pendingState: S? = null
    private var initialized = false
    private var initDisposable: Disposable? = null

    fun getLiveData(): LiveData<S> = liveData

    fun setState(state: S) {
        if (initialized) {
            liveData.value = state
            return
        }
        pendingState = state
        if (initDisposable == null) {
            initDisposable = adInitializer.initialize(extras)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onInitialized() }, { initDisposable = null })
        }
    }

    private fun onInitialized() {
        initialized = true
        pendingState?.let { state ->
            pendingState = null
            liveData.value = state
        }
    }
}
