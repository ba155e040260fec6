package phonerequest

import androidx.lifecycle.MutableLiveData
import fe.e
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState
import phonestate.PhoneStateRepository
import tasks.compute
import tasks.computeUnit

class PhoneRequestStateModel(
    private var repository: PhoneStateRepository,
) {

    private val stateLiveData = MutableLiveData<PhoneState>()

    private val disposables = i10.b_2()

    init {
        // Loads the stored state at construction. postValue delivers on the main thread, whatever
        // thread the result arrives on.
        compute { repository.getPhoneState() }
            .h { stateLiveData.postValue(it) }
            .e(disposables)
    }

    fun verify() {
        computeUnit { markAsVerified() }
    }

    /**
     * Saves first, then publishes, so observers get VERIFIED only after the repository call
     * returns.
     */
    private fun markAsVerified() {
        PhoneState.VERIFIED.also {
            repository.savePhoneState(it)
            stateLiveData.postValue(it)
        }
    }
}
