/*
 * Supplies InnerAppLeftInterceptor objects to dependency injection from four providers: an
 * InnerEventsTracker, an Android Context, an AppLeftStateMachine and an
 * InterstitialOnStartManager. create stores the providers in a new factory. get() takes one value
 * from each provider, in that order, and passes them to newInstance, which calls the interceptor's
 * constructor. The static newInstance can also be called with ready-made objects, bypassing the
 * providers.
 */
package mobi.garlavel.analytics.appleft;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.interstitial.InterstitialOnStartManager;

@DaggerGenerated
public final class InnerAppLeftInterceptor_Factory implements Factory<InnerAppLeftInterceptor> {
  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppLeftStateMachine> stateMachineProvider;

  private final Provider<InterstitialOnStartManager> interstitialManagerProvider;

  public InnerAppLeftInterceptor_Factory(Provider<InnerEventsTracker> trackerProvider,
      Provider<Context> contextProvider, Provider<AppLeftStateMachine> stateMachineProvider,
      Provider<InterstitialOnStartManager> interstitialManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.stateMachineProvider = stateMachineProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
  }

  @Override
  public InnerAppLeftInterceptor get() {
    // Java evaluates arguments left to right, so the providers are queried in field order on every
    // call, and each call makes a new interceptor.
    return newInstance(trackerProvider.get(), contextProvider.get(), stateMachineProvider.get(), interstitialManagerProvider.get());
  }

  public static InnerAppLeftInterceptor_Factory create(Provider<InnerEventsTracker> trackerProvider,
      Provider<Context> contextProvider, Provider<AppLeftStateMachine> stateMachineProvider,
      Provider<InterstitialOnStartManager> interstitialManagerProvider) {
    return new InnerAppLeftInterceptor_Factory(trackerProvider, contextProvider, stateMachineProvider, interstitialManagerProvider);
  }

  public static InnerAppLeftInterceptor newInstance(InnerEventsTracker tracker, Context context,
      AppLeftStateMachine stateMachine, InterstitialOnStartManager interstitialManager) {
    // The parameter order here must match the interceptor's constructor.
    return new InnerAppLeftInterceptor(tracker, context, stateMachine, interstitialManager);
  }
}
