/*
 * Holds the content item being described and sends description updates through the repository,
 * publishing each call's outcome through descriptionObserver, whose liveData backs
 * descriptionState. content has no field of its own: it reads and writes contentData, so
 * contentLiveData observers see every assignment.
 */
package contentdescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.garlavel.gallery.summary.repository.UpdateDescriptionRepository
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.rx.LiveDataObserver

class ContentDescriptionViewModel(
    private val repository: UpdateDescriptionRepository,
) : ViewModel() {

    /**
     * Setting this goes through LiveData.setValue, so assignments must happen on the main thread.
     */
    var content: GarlaVel?
        get() = contentData.value
        set(value) {
            contentData.value = value
        }
    private val contentData = MutableLiveData<GarlaVel>()
    val contentLiveData: LiveData<GarlaVel> get() = contentData

    val descriptionState: LiveData<Resource<String>> get() = descriptionObserver.liveData
    private val descriptionObserver = LiveDataObserver<String>(MutableLiveData())

    var isUpdating: Boolean = false
        private set

    override fun onCleared() {
        descriptionObserver.dispose()

        content = null

        super.onCleared()
    }

    fun loadDescription(
        id: String,
        description: String?,
    ) {
        // isUpdating turns true on subscribe and back to false on success, error or disposal. Each
        // emitted value is replaced by the sent description, with null mapped to an empty string.
        repository
            .updateDescription(id, description)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { isUpdating = true }
            .doFinally { isUpdating = false }
            .map { description ?: "" }
            .subscribe(descriptionObserver)
    }
}
