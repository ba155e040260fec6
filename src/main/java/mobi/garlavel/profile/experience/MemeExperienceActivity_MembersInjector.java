/*
 * A Dagger members injector that keeps one provider per injected field and fills a
 * MemeExperienceActivity from them. injectMembers asks each provider for a value at that moment
 * and writes it in. The fields declared on GarlaVelActivity are written through that class's
 * static injector methods, and the activity's own field through the static method here. The static
 * create factory and the constructor produce the same injector.
 */
package mobi.garlavel.profile.experience;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

/**
 * Fills the activity's injected fields. The two fields inherited through GarlaVelActivity come
 * first, then the presenter declared on MemeExperienceActivity itself.
 */
@DaggerGenerated
public final class MemeExperienceActivity_MembersInjector implements MembersInjector<MemeExperienceActivity> {
  /**
   * Each provider's get runs once per injectMembers call; whether it returns a shared or new
   * instance depends on how the binding is scoped.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<MemeExperiencePresenter> memeExperiencePresenterProvider;

  public MemeExperienceActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<MemeExperiencePresenter> memeExperiencePresenterProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.memeExperiencePresenterProvider = memeExperiencePresenterProvider;
  }

  public static MembersInjector<MemeExperienceActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<MemeExperiencePresenter> memeExperiencePresenterProvider) {
    return new MemeExperienceActivity_MembersInjector(
        activityViewStatesHolderProvider,
        rxActivityResultManagerProvider,
        memeExperiencePresenterProvider);
  }

  @Override
  public void injectMembers(MemeExperienceActivity instance) {
    // Inherited fields are set before the activity's own presenter, so the presenter is the last
    // field to be assigned.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectMMemeExperiencePresenter(instance, memeExperiencePresenterProvider.get());
  }

  /**
   * The annotation records the exact field this method writes, so Dagger can match the method to
   * that field.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.experience.MemeExperienceActivity.mMemeExperiencePresenter")
  public static void injectMMemeExperiencePresenter(MemeExperienceActivity instance,
      MemeExperiencePresenter mMemeExperiencePresenter) {
    // Plain field assignment, so the field must not be private for this same-package injector to
    // compile.
    instance.mMemeExperiencePresenter = mMemeExperiencePresenter;
  }
}
