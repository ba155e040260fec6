/*
 * Exposes the phone verification state as LiveData for one activity. Construction loads the stored
 * state from the repository on a worker thread and posts it. onVerified saves VERIFIED on a worker
 * thread and then posts it. detach clears the load subscription.
 */
package mobi.garlavel.gallery.items.elements.phone

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState
import mobi.garlavel.gallery.items.elements.phone.model.PhoneStateRepository

@ActivityScope
class PhoneRequestStateModel @Inject constructor(private var repository: PhoneStateRepository) {
    private val state = MutableLiveData<PhoneState>()
    private val disposables = CompositeDisposable()

    init {
        ThreadsUtils.awaitForResultOnWorkerThread({ repository.fetch() })
            .subscribe { state.postValue(it) }
            .addToDisposable(disposables)
    }

    @WorkerThread
    private fun saveVerifiedState() {
        // The save runs before the post, so observers receive VERIFIED only after repository.save
        // has returned.
        val state = PhoneState.VERIFIED.apply { repository.save(this) }
        this.state.postValue(state)
    }

    fun detach() {
        // clear disposes the held subscription but leaves the composite usable.
        disposables.clear()
    }

    fun getState(): LiveData<PhoneState> = state

    fun onVerified() {
        ThreadsUtils.runOnWorkerThread({ saveVerifiedState() })
    }
}
