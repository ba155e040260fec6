/*
 * Dagger factory that builds a ContentActionsManager from five share-action providers and a
 * ContentActionsMerger, resolving each dependency only when get() runs. The constructor and
 * create() just keep the six Provider references. get() pulls one instance from each and hands
 * them to newInstance(), which calls the manager's constructor. Nothing is cached here, so each
 * get() yields a new manager unless the enclosing component scopes the binding.
 */
package mobi.garlavel.social.share.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ContentActionsManager_Factory implements Factory<ContentActionsManager> {
  private final Provider<SocialShareActionsProvider> socialShareActionsProvider;

  private final Provider<ProfileShareActionsProvider> profileShareActionsProvider;

  private final Provider<GarlaVelShareActionsProvider> garlaVelShareActionsProvider;

  private final Provider<CommentShareActionsProvider> commentShareActionsProvider;

  private final Provider<AppShareActionsProvider> appShareActionsProvider;

  private final Provider<ContentActionsMerger> contentActionsMerger;

  public ContentActionsManager_Factory(
      Provider<SocialShareActionsProvider> socialShareActionsProvider,
      Provider<ProfileShareActionsProvider> profileShareActionsProvider,
      Provider<GarlaVelShareActionsProvider> garlaVelShareActionsProvider,
      Provider<CommentShareActionsProvider> commentShareActionsProvider,
      Provider<AppShareActionsProvider> appShareActionsProvider,
      Provider<ContentActionsMerger> contentActionsMerger) {
    // Storing providers instead of instances defers resolution. Building this factory never
    // triggers construction of any dependency, so a failing binding shows up only at get().
    this.socialShareActionsProvider = socialShareActionsProvider;
    this.profileShareActionsProvider = profileShareActionsProvider;
    this.garlaVelShareActionsProvider = garlaVelShareActionsProvider;
    this.commentShareActionsProvider = commentShareActionsProvider;
    this.appShareActionsProvider = appShareActionsProvider;
    this.contentActionsMerger = contentActionsMerger;
  }

  public static ContentActionsManager_Factory create(
      Provider<SocialShareActionsProvider> socialShareActionsProvider,
      Provider<ProfileShareActionsProvider> profileShareActionsProvider,
      Provider<GarlaVelShareActionsProvider> garlaVelShareActionsProvider,
      Provider<CommentShareActionsProvider> commentShareActionsProvider,
      Provider<AppShareActionsProvider> appShareActionsProvider,
      Provider<ContentActionsMerger> contentActionsMerger) {
    return new ContentActionsManager_Factory(socialShareActionsProvider, profileShareActionsProvider, garlaVelShareActionsProvider, commentShareActionsProvider, appShareActionsProvider, contentActionsMerger);
  }

  /**
   * Takes ready instances, so callers that already hold the dependencies can build a manager
   * without any Provider lookups.
   */
  public static ContentActionsManager newInstance(SocialShareActionsProvider socialShareActionsProvider,
      ProfileShareActionsProvider profileShareActionsProvider,
      GarlaVelShareActionsProvider garlaVelShareActionsProvider,
      CommentShareActionsProvider commentShareActionsProvider,
      AppShareActionsProvider appShareActionsProvider, ContentActionsMerger contentActionsMerger) {
    return new ContentActionsManager(socialShareActionsProvider, profileShareActionsProvider, garlaVelShareActionsProvider, commentShareActionsProvider, appShareActionsProvider, contentActionsMerger);
  }

  @Override
  public ContentActionsManager get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the later ones are not called and no manager is built.
    return newInstance(socialShareActionsProvider.get(), profileShareActionsProvider.get(), garlaVelShareActionsProvider.get(), commentShareActionsProvider.get(), appShareActionsProvider.get(), contentActionsMerger.get());
  }
}
