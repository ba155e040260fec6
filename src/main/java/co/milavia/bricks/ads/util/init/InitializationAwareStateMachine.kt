package co.`milavia`.bricks.ads.util.init

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Main-thread only: the fields are unsynchronized and LiveData.setValue requires the main thread.
 */
@MainThread
class InitializationAwareStateMachine<STATE>(
    initializer: Initializer,
    initialState: STATE,
    initializationExtras: Bundle = Bundle.EMPTY
) {

    /**
     * Gets current state.
     */
    val currentState: STATE
        get() = if (pendingStates.size > 0) {
            // Returns the newest requested state even before it reaches the LiveData.
            pendingStates.last()
        } else {
            liveState.value!!
        }

    /**
     * Gets data source on which all clients should subscribe.
     * @return data source.
     */
    val currentStateLiveData: LiveData<STATE>
        get() = liveState

    // data source with current value
    private val liveState = MutableLiveData<STATE>()

    // pending value if was changed before initializer was done
    private val pendingStates = mutableListOf<STATE>()

    // whether initializer was done
    private var initialized: Boolean = false

    /**
     * Sets the initial state and starts the initialization.
     */
    init {
        liveState.value = initialState

        // States stay pending until the initializer first emits. Later emissions are ignored by
        // setInitialized.
        initializer.runInitialization(initializationExtras)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setInitialized(true) }
    }

    /**
     * Moves to next state.
     *
     * @param newValue new state that will be posted to data source or kept pending if not initialized yet
     */
    fun moveToState(newValue: STATE) {
        if (initialized) {
            liveState.value = newValue
        } else {
            // kept until the initializer is done
            pendingStates.add(newValue)
        }
    }


    private fun flushPendingStates() {
        if (pendingStates.isNotEmpty()) {
            // initialized is already true here, so each state goes straight to liveState rather
            // than being re-added to the list being iterated. Observers get every pending state in
            // order.
            pendingStates.forEach(this::moveToState)
            pendingStates.clear()
        }
    }

    private fun setInitialized(value: Boolean) {
        // Guard against repeat calls, so pending states are flushed only once.
        if (initialized != value) {
            initialized = value
            if (value) {
                flushPendingStates()
            }
        }
    }
}
