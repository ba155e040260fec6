/*
 * Runs the change-email request and feeds its result through a LiveDataObserver into data, which
 * the screen observes.
 */
package mobi.garlavel.social.auth.email.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.social.auth.email.verification.repository.ChangeEmailRepository
import mobi.garlavel.util.rx.LiveDataObserver

/**
 * Sends a new email address and publishes the request state (loading, the new address, or the
 * error) to [data].
 */
class ChangeEmailViewModel(private val repository: ChangeEmailRepository) : ViewModel() {
    /**
     * One observer, with its single live data, serves every changeEmail call.
     */
    private val changeEmailObserver = LiveDataObserver(MutableLiveData<Resource<String>>())

    val data: LiveData<Resource<String>>
        get() = changeEmailObserver.liveData

    fun changeEmail(email: String) {
        // Each call subscribes again and so starts a new request; results are moved to the main
        // thread before they reach the observer.
        repository.changeEmail(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(changeEmailObserver)
    }

    override fun onCleared() {
        changeEmailObserver.clear()
        super.onCleared()
    }
}
