/*
 * Builds CommentSendingController objects for Dagger from five providers: the fragment, the
 * comments manager, the keyboard controller, and the auth screen and auth session managers. The
 * constructor and create() only store the providers. get() resolves them and passes the values to
 * newInstance(), which creates a new controller on each call.
 */
package mobi.garlavel.comments.controllers;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.comments.viewmodels.CommentsManager;
import mobi.garlavel.social.auth.AuthScreenManager;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class CommentSendingController_Factory implements Factory<CommentSendingController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<CommentsManager> commentsManagerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<AuthScreenManager> authScreenManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  /**
   * Only keeps references, so creating the factory does not touch any manager. Lookups happen only
   * in get().
   */
  public CommentSendingController_Factory(Provider<Fragment> fragmentProvider,
      Provider<CommentsManager> commentsManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<AuthScreenManager> authScreenManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.commentsManagerProvider = commentsManagerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.authScreenManagerProvider = authScreenManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  public static CommentSendingController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<CommentsManager> commentsManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<AuthScreenManager> authScreenManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new CommentSendingController_Factory(fragmentProvider, commentsManagerProvider, keyboardControllerProvider, authScreenManagerProvider, authSessionManagerProvider);
  }

  /**
   * Parameter order matches the controller's constructor. A new dependency must be added here, in
   * get(), in create() and in the constructor.
   */
  public static CommentSendingController newInstance(Fragment fragment,
      CommentsManager commentsManager, KeyboardController keyboardController,
      AuthScreenManager authScreenManager, AuthSessionManager authSessionManager) {
    return new CommentSendingController(fragment, commentsManager, keyboardController, authScreenManager, authSessionManager);
  }

  @Override
  public CommentSendingController get() {
    // Providers are queried left to right, starting with the fragment and ending with the auth
    // session manager. A failure in one means the later ones are never asked.
    return newInstance(fragmentProvider.get(), commentsManagerProvider.get(), keyboardControllerProvider.get(), authScreenManagerProvider.get(), authSessionManagerProvider.get());
  }
}
