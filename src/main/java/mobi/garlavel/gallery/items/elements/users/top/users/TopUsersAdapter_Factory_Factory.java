/*
 * Dagger factory for TopUsersAdapter.Factory. It hands that class a Provider of TopUserViewBinder,
 * which lets it obtain view binders on demand. Each get() call returns a new instance that wraps
 * the same provider.
 */
package mobi.garlavel.gallery.items.elements.users.top.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TopUsersAdapter_Factory_Factory implements Factory<TopUsersAdapter.Factory> {
  private final Provider<TopUserViewBinder> topUserViewBinderProvider;

  public TopUsersAdapter_Factory_Factory(Provider<TopUserViewBinder> topUserViewBinderProvider) {
    this.topUserViewBinderProvider = topUserViewBinderProvider;
  }

  @Override
  public TopUsersAdapter.Factory get() {
    // Passes the provider unresolved, so creating the adapter factory creates no TopUserViewBinder
    // yet.
    return newInstance(topUserViewBinderProvider);
  }

  public static TopUsersAdapter_Factory_Factory create(
      Provider<TopUserViewBinder> topUserViewBinderProvider) {
    return new TopUsersAdapter_Factory_Factory(topUserViewBinderProvider);
  }

  public static TopUsersAdapter.Factory newInstance(
      Provider<TopUserViewBinder> topUserViewBinderProvider) {
    return new TopUsersAdapter.Factory(topUserViewBinderProvider);
  }
}
