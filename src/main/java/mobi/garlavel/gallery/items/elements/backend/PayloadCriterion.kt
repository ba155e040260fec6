/*
 * Decides, from a provider's current Resource value, whether an extra element can be shown and
 * whether its payload still needs loading.
 */
package mobi.garlavel.gallery.items.elements.backend

import javax.inject.Inject
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement.ExtraElementType

class PayloadCriterion @Inject constructor(private val payloadProviders: PayloadProviders) {

    fun canShowElement(@ExtraElementType type: String): Boolean {
        return Resource.isSuccessWithData(payloadProviders.getPayloadResource<Any>(type))
    }

    fun shouldLoadPayload(@ExtraElementType type: String): Boolean {
        // This check comes first because getProviderForType throws IllegalArgumentException for a
        // type that no provider supports.
        val noSupportedProviders = payloadProviders.none { it.isSupported(type) }

        if (noSupportedProviders) {
            return false
        }

        val payloadResource = payloadProviders.getPayloadResource<Any>(type)

        // A load is requested only when the current value is none of success with data, loading or
        // error, for example before any value has been posted. An error result is not retried from
        // here.
        return !Resource.isSuccessWithData(payloadResource) && !Resource.isLoading(payloadResource) && !Resource.isError(
            payloadResource
        )
    }

    private fun <T> PayloadProviders.getPayloadResource(@ExtraElementType type: String): Resource<T>? {
        return getProviderForType<T>(type).get(type).value
    }
}
