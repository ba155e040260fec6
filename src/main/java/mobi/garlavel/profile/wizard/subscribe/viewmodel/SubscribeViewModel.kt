/*
 * Loads the suggested users through the repository and publishes them as loading, success or error
 * resources. The value is held in the ViewModel, so observers that attach later get the latest
 * one. At most one request is tracked, and it is disposed when the ViewModel is cleared.
 */
package mobi.garlavel.profile.wizard.subscribe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.profile.wizard.subscribe.repository.WizardSubscribeRepository
import mobi.garlavel.rest.content.SubscriptionsUserFeed

/**
 * The users the wizard suggests to subscribe to; the last result stays for a recreated page.
 */
class SubscribeViewModel(private val repository: WizardSubscribeRepository) : ViewModel() {
    private val feed = MutableLiveData<Resource<SubscriptionsUserFeed>>()
    private var request: Disposable? = null

    val userFeed: LiveData<Resource<SubscriptionsUserFeed>>
        get() = feed

    /**
     * A new load drops one still running.
     */
    fun load(limit: Int) {
        request?.dispose()
        // Loading and error carry the previous data, so a list already shown stays during a reload
        // or after a failure. On the first load that data is null.
        feed.value = Resource.loading(feed.value?.data)
        // Work runs on the io scheduler, and results are set on the main thread, where
        // LiveData.setValue must be called.
        request = repository.load(limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feed.value = Resource.success(it) }, { feed.value = Resource.error(feed.value?.data) })
    }

    override fun onCleared() {
        request?.dispose()
        super.onCleared()
    }
}
