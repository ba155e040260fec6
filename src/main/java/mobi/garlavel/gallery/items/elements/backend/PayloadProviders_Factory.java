/*
 * Dagger factory that builds PayloadProviders from five payload provider types. It stores a
 * Provider for each one, and every get call pulls a value from all five and passes them, in a
 * fixed order, to the PayloadProviders constructor through newInstance. create is the static way
 * to make the factory, and newInstance lets code that already holds the five objects skip the
 * providers.
 */
package mobi.garlavel.gallery.items.elements.backend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.elements.backend.loaders.ElementCollectiveProvider;
import mobi.garlavel.gallery.items.elements.backend.loaders.InvitedFriendsPayloadProvider;
import mobi.garlavel.gallery.items.elements.backend.loaders.UsersCompilationPayloadProvider;
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.TopCreatorsPayloadProvider;
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.TopUsersPayloadProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayloadProviders_Factory implements Factory<PayloadProviders> {
  // Each field holds a Provider, not the object itself, so creating the factory resolves nothing;
  // the objects are fetched only when get runs.
  private final Provider<UsersCompilationPayloadProvider> usersCompilationPayloadProvider;

  private final Provider<TopUsersPayloadProvider> topUsersPayloadProvider;

  private final Provider<ElementCollectiveProvider> elementCollectiveProvider;

  private final Provider<InvitedFriendsPayloadProvider> invitedFriendsPayloadProvider;

  private final Provider<TopCreatorsPayloadProvider> topCreatorsPayloadProvider;

  public PayloadProviders_Factory(
      Provider<UsersCompilationPayloadProvider> usersCompilationPayloadProvider,
      Provider<TopUsersPayloadProvider> topUsersPayloadProvider,
      Provider<ElementCollectiveProvider> elementCollectiveProvider,
      Provider<InvitedFriendsPayloadProvider> invitedFriendsPayloadProvider,
      Provider<TopCreatorsPayloadProvider> topCreatorsPayloadProvider) {
    this.usersCompilationPayloadProvider = usersCompilationPayloadProvider;
    this.topUsersPayloadProvider = topUsersPayloadProvider;
    this.elementCollectiveProvider = elementCollectiveProvider;
    this.invitedFriendsPayloadProvider = invitedFriendsPayloadProvider;
    this.topCreatorsPayloadProvider = topCreatorsPayloadProvider;
  }

  @Override
  public PayloadProviders get() {
    // All five providers are asked on each call, in the same order as the constructor parameters;
    // a failure in any one provider stops construction.
    return newInstance(usersCompilationPayloadProvider.get(), topUsersPayloadProvider.get(), elementCollectiveProvider.get(), invitedFriendsPayloadProvider.get(), topCreatorsPayloadProvider.get());
  }

  // Same as the constructor; it only wraps the five providers without fetching anything.
  public static PayloadProviders_Factory create(
      Provider<UsersCompilationPayloadProvider> usersCompilationPayloadProvider,
      Provider<TopUsersPayloadProvider> topUsersPayloadProvider,
      Provider<ElementCollectiveProvider> elementCollectiveProvider,
      Provider<InvitedFriendsPayloadProvider> invitedFriendsPayloadProvider,
      Provider<TopCreatorsPayloadProvider> topCreatorsPayloadProvider) {
    return new PayloadProviders_Factory(usersCompilationPayloadProvider, topUsersPayloadProvider, elementCollectiveProvider, invitedFriendsPayloadProvider, topCreatorsPayloadProvider);
  }

  // The argument order must match the PayloadProviders constructor, since the parameters have
  // distinct types but are passed positionally.
  public static PayloadProviders newInstance(
      UsersCompilationPayloadProvider usersCompilationPayloadProvider,
      TopUsersPayloadProvider topUsersPayloadProvider,
      ElementCollectiveProvider elementCollectiveProvider,
      InvitedFriendsPayloadProvider invitedFriendsPayloadProvider,
      TopCreatorsPayloadProvider topCreatorsPayloadProvider) {
    return new PayloadProviders(usersCompilationPayloadProvider, topUsersPayloadProvider, elementCollectiveProvider, invitedFriendsPayloadProvider, topCreatorsPayloadProvider);
  }
}
