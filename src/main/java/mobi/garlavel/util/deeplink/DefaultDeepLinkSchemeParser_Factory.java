/*
 * Supplies DefaultDeepLinkSchemeParser instances for Dagger from a Provider of AuthSessionManager.
 * create wraps a provider. Each get call fetches a session manager from that provider and builds a
 * parser through newInstance.
 */
package mobi.garlavel.util.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class DefaultDeepLinkSchemeParser_Factory implements Factory<DefaultDeepLinkSchemeParser> {
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public DefaultDeepLinkSchemeParser_Factory(
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public DefaultDeepLinkSchemeParser get() {
    // Asks the provider on every call, so two get calls yield two separate parser objects.
    return newInstance(authSessionManagerProvider.get());
  }

  public static DefaultDeepLinkSchemeParser_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new DefaultDeepLinkSchemeParser_Factory(authSessionManagerProvider);
  }

  public static DefaultDeepLinkSchemeParser newInstance(
      AuthSessionManager authSessionManager) {
    return new DefaultDeepLinkSchemeParser(authSessionManager);
  }
}
