/*
 * Fills the injectable fields of an AuthActivity from five providers, which the constructor or the
 * static create factory store in matching order. injectMembers asks each provider once. The
 * view-state holder and activity result manager go through the base activity's injector, while the
 * navigation controller, social token provider and analytics object are written straight into the
 * activity.
 */
package mobi.garlavel.social.auth;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

/**
 * Dagger injector for AuthActivity. The GarlaVelActivity fields are injected first, then the three
 * fields declared on AuthActivity.
 */
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  /**
   * Unlike the other fields, this one lacks a Provider suffix. It is a Provider of
   * SocialTokenProvider, not the token provider itself.
   */
  private final Provider<SocialTokenProvider> socialTokenProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  public AuthActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<InnerAnalytic> innerAnalyticProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.socialTokenProvider = socialTokenProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<InnerAnalytic> innerAnalyticProvider) {
    // Parameters are positional, but all five have different types, so a swapped pair fails to
    // compile instead of mixing up fields.
    return new AuthActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, rootNavigationControllerProvider, socialTokenProvider, innerAnalyticProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // If any get() throws, the fields after it stay unset and the activity is left only partly
    // injected.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectSocialTokenProvider(instance, socialTokenProvider.get());
    injectInnerAnalytic(instance, innerAnalyticProvider.get());
  }

  /**
   * Direct field writes require rootNavigationController and the two fields below to be visible
   * from this package.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.AuthActivity.rootNavigationController")
  public static void injectRootNavigationController(AuthActivity instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }

  /**
   * Stores the value resolved from the provider, not the Provider object that holds it.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.AuthActivity.socialTokenProvider")
  public static void injectSocialTokenProvider(AuthActivity instance,
      SocialTokenProvider socialTokenProvider) {
    instance.socialTokenProvider = socialTokenProvider;
  }

  /**
   * The string must name the real field on AuthActivity. The method only assigns and does no null
   * check.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.AuthActivity.innerAnalytic")
  public static void injectInnerAnalytic(AuthActivity instance, InnerAnalytic innerAnalytic) {
    instance.innerAnalytic = innerAnalytic;
  }
}
