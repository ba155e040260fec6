/*
 * Fills the injectable fields of a ProfileEditorActivity from three javax.inject providers that
 * are stored at construction; create is only a static shortcut to the constructor. Each
 * injectMembers call asks every provider for a value once. The two base-class values go to setters
 * on GarlaVelActivity_MembersInjector, and the social token value goes to the local static setter.
 * That setter can also be called on its own to assign just that one field.
 */
package mobi.garlavel.profile.editor;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

@DaggerGenerated
public final class ProfileEditorActivity_MembersInjector implements MembersInjector<ProfileEditorActivity> {
  /**
   * injectMembers calls get() on every injectMembers call, so whether two activities receive the
   * same instance depends on how the provider is bound, not on this class.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  public ProfileEditorActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
  }

  public static MembersInjector<ProfileEditorActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider) {
    return new ProfileEditorActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, socialTokenProviderProvider);
  }

  /**
   * Fields declared in the GarlaVelActivity base are written first, through that class's injector,
   * and the field declared here is written last.
   */
  @Override
  public void injectMembers(ProfileEditorActivity instance) {
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectMSocialTokenProvider(instance, socialTokenProviderProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, qualified by its declaring class, and
   * must stay in step with the assignment in the body.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorActivity.mSocialTokenProvider")
  public static void injectMSocialTokenProvider(ProfileEditorActivity instance,
      SocialTokenProvider mSocialTokenProvider) {
    // This is a plain field write with no null check, so passing null simply leaves
    // mSocialTokenProvider cleared.
    instance.mSocialTokenProvider = mSocialTokenProvider;
  }
}
