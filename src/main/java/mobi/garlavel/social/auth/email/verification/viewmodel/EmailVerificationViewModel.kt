/*
 * Runs the resend-confirmation request and feeds its result through a LiveDataObserver into data.
 * It adds a success value of its own when the request completes.
 */
package mobi.garlavel.social.auth.email.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.social.auth.email.verification.repository.EmailVerificationRepository
import mobi.garlavel.util.rx.LiveDataObserver

/**
 * Asks the server to send the confirmation email again and publishes the request state to [data].
 */
class EmailVerificationViewModel(private val repository: EmailVerificationRepository) : ViewModel() {
    /**
     * The type is Void because the request returns no data; a success value carries null.
     */
    private val verificationObserver = LiveDataObserver(MutableLiveData<Resource<Void>>())

    val data: LiveData<Resource<Void>>
        get() = verificationObserver.liveData

    fun verifyEmail() {
        // Completion brings no value to report, so it is turned into a success here. This step
        // comes after observeOn, so it runs on the main thread, which setting a LiveData value
        // requires.
        repository.verifyEmail()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { verificationObserver.liveData.value = Resource.success(null) }
            .subscribe(verificationObserver)
    }

    override fun onCleared() {
        verificationObserver.clear()
        super.onCleared()
    }
}
