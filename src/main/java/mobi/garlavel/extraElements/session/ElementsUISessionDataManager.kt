/*
 * Holds the session's extra elements in LiveData. On session validation it asks the repository for
 * each supported type not excluded, and delivers results on the main thread into the shared
 * observer; on expiry it clears that observer. Types dropped through removeElement stay excluded
 * from later loads until an expiry that does not come from auth clears the exclusion set.
 */
package mobi.garlavel.extraElements.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.HashSet

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.session.UISessionDataManager
import mobi.garlavel.arch.view.model.commons.getData
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.util.rx.LiveDataObserver

@Singleton
class ElementsUISessionDataManager @Inject constructor(
    private val repository: ExtraElementsRepository
) : UISessionDataManager {

    /**
     * Types dropped by removeElement; they are filtered out of every later load and survive
     * expiries triggered by auth.
     */
    private val excludedTypes = HashSet<String>()
    private val elementsObserver: LiveDataObserver<List<ExtraElement>> = LiveDataObserver(MutableLiveData())

    val extraElements: LiveData<Resource<List<ExtraElement>>>
        get() = elementsObserver.liveData

    /** Returns the currently loaded elements, or an empty list if none are loaded */
    fun getCurrentExtraElements(): List<ExtraElement> {
        return extraElements.getData()?: listOf()
    }

    fun removeElement(@ExtraElement.ExtraElementType type: String): Boolean {
        excludedTypes.add(type)
        val currentExtraElements = elementsObserver.liveData.value?.data as? MutableList<ExtraElement>

        // Removes matching elements from the list already held in the LiveData, in place, so no
        // new value is set here; returns true only if at least one element was removed.
        if (currentExtraElements?.removeAll { it.type == type } == true) {
            return true
        }

        return false
    }

    override fun onSessionExpired(isFromAuth: Boolean) {
        if (!isFromAuth) {
            excludedTypes.clear()
        }
        elementsObserver.clear()
    }

    override fun onSessionValidated(isFromAuth: Boolean) {
        val validElements = ArrayList<String>()

        ExtraElement.SUPPORTED_TYPES.forEach {
            if (!excludedTypes.contains(it)) {
                validElements.add(it)
            }
        }

        repository.loadExtraElements(validElements)
            .map { it as MutableList<ExtraElement> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(elementsObserver)
    }
}
