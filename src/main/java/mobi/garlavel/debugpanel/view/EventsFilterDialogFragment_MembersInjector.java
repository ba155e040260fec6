/*
 * Dagger field injector for EventsFilterDialogFragment. injectMembers takes one EventsFilter from
 * the provider given at construction and writes it straight into the fragment's
 * eventFilterController field.
 */
package mobi.garlavel.debugpanel.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.debugpanel.EventsFilter;

@DaggerGenerated
public final class EventsFilterDialogFragment_MembersInjector implements MembersInjector<EventsFilterDialogFragment> {
  private final Provider<EventsFilter> eventFilterControllerProvider;

  public EventsFilterDialogFragment_MembersInjector(Provider<EventsFilter> eventFilterControllerProvider) {
    this.eventFilterControllerProvider = eventFilterControllerProvider;
  }

  public static MembersInjector<EventsFilterDialogFragment> create(
      Provider<EventsFilter> eventFilterControllerProvider) {
    return new EventsFilterDialogFragment_MembersInjector(eventFilterControllerProvider);
  }

  @Override
  public void injectMembers(EventsFilterDialogFragment instance) {
    // The provider is asked again on every call, so whether two injections share an EventsFilter
    // depends on that provider's binding.
    injectEventFilterController(instance, eventFilterControllerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.debugpanel.view.EventsFilterDialogFragment.eventFilterController")
  public static void injectEventFilterController(EventsFilterDialogFragment instance,
      EventsFilter eventFilterController) {
    // This is a direct field write from another class, so eventFilterController must stay
    // non-private within this package.
    instance.eventFilterController = eventFilterController;
  }
}
