/*
 * Activity-scoped view model that hands out payloads per extra element type, starts loads on
 * demand through PayloadCriterion, and keeps the last non-null payload in SavedStateHandle as a
 * fallback. init must run before any other method, because both collaborators are lateinit and
 * would otherwise throw UninitializedPropertyAccessException.
 */
package mobi.garlavel.gallery.items.elements.backend

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.arch.view.model.commons.getData
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement.ExtraElementType

@ActivityScope
class PayloadViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    private lateinit var providers: PayloadProviders
    private lateinit var payloadCriterion: PayloadCriterion

    fun init(
        providers: PayloadProviders,
        payloadCriterion: PayloadCriterion
    ) {
        this.providers = providers
        this.payloadCriterion = payloadCriterion
    }

    /**
     * Returns the current data when there is some, saving it under the type's key. When there is
     * none, it returns whatever was saved earlier, which may be null.
     */
    fun <T> getPayload(@ExtraElementType type: String): T? {
        val payload = getPayloadData<T>(type).getData()
        if (payload != null) {
            savePayload(type, payload)
            return payload
        } else {
            return restorePayload(type)
        }
    }

    fun <T> getPayloadData(@ExtraElementType type: String): LiveData<Resource<T>> {
        val provider = providers.getProviderForType<T>(type)

        // Getting the LiveData can therefore start a load as a side effect, but only when the
        // criterion sees no result, no load in progress and no error.
        if (payloadCriterion.shouldLoadPayload(type)) {
            provider.load(type)
        }

        return provider.get(type)
    }

    fun load(@ExtraElementType type: String) {
        providers.getProviderForType<Any>(type).load(type)
    }

    fun clearModel(@ExtraElementType type: String) {
        providers.getProviderForType<Any>(type).clear()
    }

    fun clearAll() {
        providers.forEach {
            it.clear()
        }
    }

    private fun <T> savePayload(@ExtraElementType type: String, data: T) {
        savedState[keyForSavedStateHandle(type)] = data
    }

    private fun <T> restorePayload(@ExtraElementType type: String): T? {
        return savedState[keyForSavedStateHandle(type)] as T?
    }

    private fun keyForSavedStateHandle(@ExtraElementType type: String): String {
        return "mobi.garlavel.gallery.items.elements.backend.key.$type"
    }

    /**
     * Clears every provider, dropping each per-type LiveData they hold.
     */
    override fun onCleared() {
        clearAll()

        super.onCleared()
    }

    companion object
}
