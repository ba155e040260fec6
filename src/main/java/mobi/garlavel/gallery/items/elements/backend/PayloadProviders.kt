/*
 * Holds a fixed list of payload providers, lets callers iterate over them, and picks the provider
 * that answers for a given extra element type. PayloadCriterion and PayloadViewModel both reach
 * providers through getProviderForType.
 */
package mobi.garlavel.gallery.items.elements.backend

import javax.inject.Inject
import mobi.garlavel.gallery.items.elements.backend.loaders.ElementCollectiveProvider
import mobi.garlavel.gallery.items.elements.backend.loaders.InvitedFriendsPayloadProvider
import mobi.garlavel.gallery.items.elements.backend.loaders.UsersCompilationPayloadProvider
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.LiveDataObserversPayloadProvider
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.TopCreatorsPayloadProvider
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.TopUsersPayloadProvider
import mobi.garlavel.rest.content.extraElements.ExtraElement.ExtraElementType

class PayloadProviders @Inject constructor(
    usersCompilationPayloadLoader: UsersCompilationPayloadProvider,
    topUsersPayloadLoader: TopUsersPayloadProvider,
    elementCollectiveLoader: ElementCollectiveProvider,
    invitedFriendsPayloadLoader: InvitedFriendsPayloadProvider,
    topCreatorsPayloadProvider: TopCreatorsPayloadProvider
) : Iterable<IPayloadProvider<*>> {

    /**
     * Order matters: getProviderForType returns the first provider whose isSupported accepts the
     * type, so an earlier entry wins if two providers support the same type.
     */
    private val providers: List<LiveDataObserversPayloadProvider<out Any>> = listOf(
        usersCompilationPayloadLoader,
        topUsersPayloadLoader,
        elementCollectiveLoader,
        invitedFriendsPayloadLoader,
        topCreatorsPayloadProvider
    )

    override fun iterator(): Iterator<IPayloadProvider<*>> = providers.iterator()

    @Suppress("UNCHECKED_CAST")
    fun <T> getProviderForType(@ExtraElementType type: String): IPayloadProvider<T> {
        // The cast is unchecked, so a caller's T that differs from the provider's payload type
        // only fails later, with a ClassCastException where a value is used. An unsupported type
        // throws IllegalArgumentException.
        return providers.firstOrNull { it.isSupported(type) } as IPayloadProvider<T>?
            ?: throw IllegalArgumentException("Unsupported type=$type")
    }
}
