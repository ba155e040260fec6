/*
 * Keeps the content item shown on the summary screen and runs description updates against the
 * repository. updateDescription subscribes patchStatus to the request, and patchStatusData exposes
 * its state to views. patchRunning marks a request in flight so callers can skip overlapping ones.
 */
package mobi.garlavel.gallery.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import mobi.garlavel.gallery.summary.repository.UpdateDescriptionRepository
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.rx.LiveDataObserver

class MemeSummaryViewModel(private val repository: UpdateDescriptionRepository) : ViewModel() {

    private val contentLiveData = MutableLiveData<GarlaVel?>()
    private val patchStatus = LiveDataObserver<String?>(MutableLiveData())
    /**
     * Set true on subscribe and false through doFinally after completion, error or disposal; read
     * through isPatchRunning.
     */
    private var patchRunning = false
    val contentData: LiveData<GarlaVel?>
        get() = contentLiveData
    val patchStatusData: LiveData<Resource<String?>>
        get() = patchStatus.liveData
    var content: GarlaVel?
        get() = contentLiveData.value
        set(value) {
            contentLiveData.value = value
        }

    fun isPatchRunning(): Boolean {
        return patchRunning
    }

    fun updateDescription(id: String, description: String?) {
        val source = repository.updateDescription(id, description)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { patchRunning = true }
                .doFinally { patchRunning = false }
                .map { description.orEmpty() }
        source.subscribe(patchStatus)
    }

    protected override fun onCleared() {
        patchStatus.clear()
        contentLiveData.value = null
        super.onCleared()
    }
}
