/*
 * Builds an UploadFileToChatViewModel from the hosting FragmentActivity, the chat message
 * repository, the chat analytics manager and the chat backend facade. get() pulls one instance of
 * each from its provider and passes them, together with the stored ChatsActivityModule, to the
 * static provideChatUploadViewModel. That method delegates to the module and rejects a null
 * result. create is a static shortcut for the constructor.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel;
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository;

@DaggerGenerated
public final class ChatsActivityModule_ProvideChatUploadViewModelFactory implements Factory<UploadFileToChatViewModel> {
  private final ChatsActivityModule module;

  /**
   * Supplies the activity the view model is tied to; it is read on every get(), so the value
   * depends on how the activity binding is scoped in the wider graph.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChatMessagesRepository> chatMessagesRepositoryProvider;

  private final Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider;

  private final Provider<ChatBackendFacade> chatBackendFacadeProvider;

  public ChatsActivityModule_ProvideChatUploadViewModelFactory(ChatsActivityModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ChatMessagesRepository> chatMessagesRepositoryProvider,
      Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.chatMessagesRepositoryProvider = chatMessagesRepositoryProvider;
    this.chatAnalyticsManagerProvider = chatAnalyticsManagerProvider;
    this.chatBackendFacadeProvider = chatBackendFacadeProvider;
  }

  @Override
  public UploadFileToChatViewModel get() {
    // Java evaluates the four provider calls left to right before the module is invoked, so the
    // activity is resolved before the repository, analytics and backend. Because no result is
    // stored, each get() returns whatever the module method builds on that call.
    return provideChatUploadViewModel(module, activityProvider.get(), chatMessagesRepositoryProvider.get(), chatAnalyticsManagerProvider.get(), chatBackendFacadeProvider.get());
  }

  public static ChatsActivityModule_ProvideChatUploadViewModelFactory create(
      ChatsActivityModule module, Provider<FragmentActivity> activityProvider,
      Provider<ChatMessagesRepository> chatMessagesRepositoryProvider,
      Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider) {
    return new ChatsActivityModule_ProvideChatUploadViewModelFactory(module, activityProvider, chatMessagesRepositoryProvider, chatAnalyticsManagerProvider, chatBackendFacadeProvider);
  }

  /**
   * Also usable without a factory instance, for example when the caller already holds all four
   * dependencies; the argument order must match the module method's signature.
   */
  public static UploadFileToChatViewModel provideChatUploadViewModel(ChatsActivityModule instance,
      FragmentActivity activity, ChatMessagesRepository chatMessagesRepository,
      ChatAnalyticsManager chatAnalyticsManager, ChatBackendFacade chatBackendFacade) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // activity.
    return Preconditions.checkNotNullFromProvides(instance.provideChatUploadViewModel(activity, chatMessagesRepository, chatAnalyticsManager, chatBackendFacade));
  }
}
