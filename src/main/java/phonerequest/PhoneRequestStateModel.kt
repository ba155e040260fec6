/*
 * Keeps the phone verification state in stateLiveData. On creation it fetches the stored state
 * through compute, and verify saves and publishes VERIFIED through computeUnit. Values are
 * published with postValue, which LiveData accepts from any thread. The fetch subscription is held
 * in disposables.
 */
package phonerequest

import androidx.lifecycle.MutableLiveData
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.gallery.items.elements.phone.model.PhoneStateRepository
import tasks.compute
import tasks.computeUnit

class PhoneRequestStateModel(
    private var repository: PhoneStateRepository,
) {

    private val stateLiveData = MutableLiveData<PhoneState>()

    private val disposables = CompositeDisposable()

    init {
        compute { repository.fetch() }
            .subscribe { stateLiveData.postValue(it) }
            .addToDisposable(disposables)
    }

    fun verify() {
        computeUnit { markAsVerified() }
    }

    private fun markAsVerified() {
        PhoneState.VERIFIED.also {
            repository.save(it)
            stateLiveData.postValue(it)
        }
    }
}
