/*
 * Dagger injector for the single field ContentAdapterFragment declares. It is generic over D and T
 * only so that it types against the generic fragment, and it never touches them. injectMembers
 * fills mRequestErrorConsumer from the provider.
 */
package mobi.garlavel.gallery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.Feed;

/**
 * Sets the field ContentAdapterFragment declares; the injectors of its subclasses call the static
 * method after the fields of ToolbarFragment and CommonFeedAdapterComponent.
 */
@DaggerGenerated
public final class ContentAdapterFragment_MembersInjector<D, T extends Feed<D>> implements MembersInjector<ContentAdapterFragment<D, T>> {
  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  public ContentAdapterFragment_MembersInjector(Provider<RequestErrorConsumer> requestErrorConsumerProvider) {
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
  }

  /**
   * D and T are inferred by the caller. Any choice works because only the error consumer field is
   * written.
   */
  public static <D, T extends Feed<D>> MembersInjector<ContentAdapterFragment<D, T>> create(
      Provider<RequestErrorConsumer> requestErrorConsumerProvider) {
    return new ContentAdapterFragment_MembersInjector<D, T>(requestErrorConsumerProvider);
  }

  @Override
  public void injectMembers(ContentAdapterFragment<D, T> instance) {
    // The provider is asked on every injection, and the binding's scope decides whether consumers
    // are shared.
    injectMRequestErrorConsumer(instance, requestErrorConsumerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.gallery.ContentAdapterFragment.mRequestErrorConsumer")
  public static <D, T extends Feed<D>> void injectMRequestErrorConsumer(ContentAdapterFragment<D, T> instance,
      RequestErrorConsumer mRequestErrorConsumer) {
    // A direct field write, which requires the field to be non-private and this class to be in the
    // fragment's package.
    instance.mRequestErrorConsumer = mRequestErrorConsumer;
  }
}
