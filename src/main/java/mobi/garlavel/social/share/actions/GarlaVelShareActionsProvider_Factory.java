/*
 * Dagger factory for the share-actions provider, whose inputs combine the auth session, the app
 * features helper and criteria for sharing popups, in-app, chat, saving and adding a meme from
 * sharing. Construction only records providers; get() resolves all of them in parameter order and
 * passes them to newInstance(). newInstance() is the only place in this factory that calls the
 * provider's constructor. SharingPopupCriterion and ReorderedSharingPopupCriterion also feed the
 * social filter and social provider factories in this package. Whether all of them see one shared
 * instance depends on how the component scopes those bindings.
 */
package mobi.garlavel.social.share.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.actions.ab.ReorderedSharingPopupCriterion;
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion;
import mobi.garlavel.social.share.studio.AddMemeFromSharingCriterion;
import mobi.garlavel.social.share.video.model.SaveContentCriterion;

/**
 * Builds GarlaVelShareActionsProvider from nine dependencies: the session manager, the app features
 * helper and seven criteria. No instance is cached here; caching, if any, comes from the enclosing
 * component.
 */
@DaggerGenerated
public final class GarlaVelShareActionsProvider_Factory implements Factory<GarlaVelShareActionsProvider> {
  /**
   * Held as a Provider rather than an instance, so the session manager is looked up anew on each
   * get(). Each built provider gets whatever the binding returns at that moment.
   */
  private final Provider<AuthSessionManager> authSessionManager;

  private final Provider<SaveContentCriterion> saveContentCriterion;

  private final Provider<SharingPopupCriterion> sharingPopupCriterion;

  private final Provider<InAppCriterion> inAppCriterion;

  private final Provider<NewChatCriterion> newChatCriterion;

  private final Provider<ChatEnabledCriterion> chatEnabledCriterion;

  private final Provider<AddMemeFromSharingCriterion> addMemeFromSharingCriterion;

  private final Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelper;

  /**
   * Does nothing beyond assignment. An unbound or failing dependency therefore surfaces only when
   * get() is called, not when the factory is built.
   */
  public GarlaVelShareActionsProvider_Factory(Provider<AuthSessionManager> authSessionManager,
      Provider<SaveContentCriterion> saveContentCriterion,
      Provider<SharingPopupCriterion> sharingPopupCriterion,
      Provider<InAppCriterion> inAppCriterion, Provider<NewChatCriterion> newChatCriterion,
      Provider<ChatEnabledCriterion> chatEnabledCriterion,
      Provider<AddMemeFromSharingCriterion> addMemeFromSharingCriterion,
      Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelper) {
    this.authSessionManager = authSessionManager;
    this.saveContentCriterion = saveContentCriterion;
    this.sharingPopupCriterion = sharingPopupCriterion;
    this.inAppCriterion = inAppCriterion;
    this.newChatCriterion = newChatCriterion;
    this.chatEnabledCriterion = chatEnabledCriterion;
    this.addMemeFromSharingCriterion = addMemeFromSharingCriterion;
    this.reorderedSharingPopupCriterion = reorderedSharingPopupCriterion;
    this.appFeaturesHelper = appFeaturesHelper;
  }

  public static GarlaVelShareActionsProvider_Factory create(
      Provider<AuthSessionManager> authSessionManager,
      Provider<SaveContentCriterion> saveContentCriterion,
      Provider<SharingPopupCriterion> sharingPopupCriterion,
      Provider<InAppCriterion> inAppCriterion, Provider<NewChatCriterion> newChatCriterion,
      Provider<ChatEnabledCriterion> chatEnabledCriterion,
      Provider<AddMemeFromSharingCriterion> addMemeFromSharingCriterion,
      Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelper) {
    return new GarlaVelShareActionsProvider_Factory(authSessionManager, saveContentCriterion, sharingPopupCriterion, inAppCriterion, newChatCriterion, chatEnabledCriterion, addMemeFromSharingCriterion, reorderedSharingPopupCriterion, appFeaturesHelper);
  }

  /**
   * Callers holding all nine instances can use this directly. It applies no checks of its own, so
   * any argument, null included, reaches the constructor unchanged.
   */
  public static GarlaVelShareActionsProvider newInstance(AuthSessionManager authSessionManager,
      SaveContentCriterion saveContentCriterion, SharingPopupCriterion sharingPopupCriterion,
      InAppCriterion inAppCriterion, NewChatCriterion newChatCriterion,
      ChatEnabledCriterion chatEnabledCriterion,
      AddMemeFromSharingCriterion addMemeFromSharingCriterion,
      ReorderedSharingPopupCriterion reorderedSharingPopupCriterion,
      GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new GarlaVelShareActionsProvider(authSessionManager, saveContentCriterion, sharingPopupCriterion, inAppCriterion, newChatCriterion, chatEnabledCriterion, addMemeFromSharingCriterion, reorderedSharingPopupCriterion, appFeaturesHelper);
  }

  @Override
  public GarlaVelShareActionsProvider get() {
    // Each call resolves the nine providers left to right and builds a fresh
    // GarlaVelShareActionsProvider. An exception from an earlier provider, such as
    // authSessionManager, stops the rest from being asked, and no instance is returned.
    return newInstance(authSessionManager.get(), saveContentCriterion.get(), sharingPopupCriterion.get(), inAppCriterion.get(), newChatCriterion.get(), chatEnabledCriterion.get(), addMemeFromSharingCriterion.get(), reorderedSharingPopupCriterion.get(), appFeaturesHelper.get());
  }
}
