/*
 * Builds ChatSettingsPresenter instances for Dagger from fourteen Providers, one for each
 * constructor dependency. These cover navigation, the backend facade, connection status, chat
 * updates, notifications, the mute, freeze and block controllers, the chat list and repository,
 * analytics, dialog creation and a features helper. The constructor only stores the providers.
 * Nothing is resolved until get(), which asks each provider and hands the results to newInstance.
 * The constructor, create and newInstance all pass their arguments by position, so adding or
 * moving a dependency means changing all three, and get(), together.
 */
package mobi.garlavel.messenger2.ui.chatsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger2.ChatListManager;
import mobi.garlavel.messenger2.ChatUpdatesProvider;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler;
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository;
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter;
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
  // Every field is final and set once in the constructor, and the factory holds no other state.
  private final Provider<NewMessengerNavigator> navigatorProvider;

  private final Provider<ChatBackendFacade> backendFacadeProvider;

  private final Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider;

  // This field is a Provider<ChatUpdatesProvider>, while the newInstance parameter of the same
  // name is the ChatUpdatesProvider itself.
  private final Provider<ChatUpdatesProvider> chatUpdatesProvider;

  private final Provider<ChatNotificationsHandler> notificationsHandlerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<ChatSettingsMuteController> muteControllerProvider;

  private final Provider<ChatSettingsFreezeController> freezeControllerProvider;

  private final Provider<ChatSettingsBlockController> blockControllerProvider;

  private final Provider<ChatListManager> listManagerProvider;

  private final Provider<ChatAnalyticsManager> analyticsManagerProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<ChatDialogsCreator> dialogsCreatorProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  // This only stores the providers and calls none of them, so building the factory resolves no
  // dependency.
  public ChatSettingsPresenter_Factory(Provider<NewMessengerNavigator> navigatorProvider,
      Provider<ChatBackendFacade> backendFacadeProvider,
      Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider,
      Provider<ChatUpdatesProvider> chatUpdatesProvider,
      Provider<ChatNotificationsHandler> notificationsHandlerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ChatSettingsMuteController> muteControllerProvider,
      Provider<ChatSettingsFreezeController> freezeControllerProvider,
      Provider<ChatSettingsBlockController> blockControllerProvider,
      Provider<ChatListManager> listManagerProvider,
      Provider<ChatAnalyticsManager> analyticsManagerProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ChatDialogsCreator> dialogsCreatorProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.backendFacadeProvider = backendFacadeProvider;
    this.connectionStatusPresenterProvider = connectionStatusPresenterProvider;
    this.chatUpdatesProvider = chatUpdatesProvider;
    this.notificationsHandlerProvider = notificationsHandlerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.muteControllerProvider = muteControllerProvider;
    this.freezeControllerProvider = freezeControllerProvider;
    this.blockControllerProvider = blockControllerProvider;
    this.listManagerProvider = listManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.dialogsCreatorProvider = dialogsCreatorProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public ChatSettingsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order:
    // navigator first, features helper last. If one throws, the rest are not asked and no
    // presenter is made. Each successful call builds a new presenter, because newInstance always
    // uses new.
    return newInstance(navigatorProvider.get(), backendFacadeProvider.get(), connectionStatusPresenterProvider.get(), chatUpdatesProvider.get(), notificationsHandlerProvider.get(), rootNavigationControllerProvider.get(), muteControllerProvider.get(), freezeControllerProvider.get(), blockControllerProvider.get(), listManagerProvider.get(), analyticsManagerProvider.get(), chatsRepositoryProvider.get(), dialogsCreatorProvider.get(), featuresHelperProvider.get());
  }

  // This takes the fourteen providers in the constructor's order and passes them straight through.
  // All fourteen types differ, so a misplaced provider is a compile error rather than a silent
  // swap.
  public static ChatSettingsPresenter_Factory create(
      Provider<NewMessengerNavigator> navigatorProvider,
      Provider<ChatBackendFacade> backendFacadeProvider,
      Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider,
      Provider<ChatUpdatesProvider> chatUpdatesProvider,
      Provider<ChatNotificationsHandler> notificationsHandlerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ChatSettingsMuteController> muteControllerProvider,
      Provider<ChatSettingsFreezeController> freezeControllerProvider,
      Provider<ChatSettingsBlockController> blockControllerProvider,
      Provider<ChatListManager> listManagerProvider,
      Provider<ChatAnalyticsManager> analyticsManagerProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ChatDialogsCreator> dialogsCreatorProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new ChatSettingsPresenter_Factory(navigatorProvider, backendFacadeProvider, connectionStatusPresenterProvider, chatUpdatesProvider, notificationsHandlerProvider, rootNavigationControllerProvider, muteControllerProvider, freezeControllerProvider, blockControllerProvider, listManagerProvider, analyticsManagerProvider, chatsRepositoryProvider, dialogsCreatorProvider, featuresHelperProvider);
  }

  // The fourteen arguments map one to one, in the same order, onto the ChatSettingsPresenter
  // constructor. Callers that already hold every dependency can build a presenter here without any
  // Provider.
  public static ChatSettingsPresenter newInstance(NewMessengerNavigator navigator,
      ChatBackendFacade backendFacade, ConnectionStatusPresenter connectionStatusPresenter,
      ChatUpdatesProvider chatUpdatesProvider, ChatNotificationsHandler notificationsHandler,
      RootNavigationController rootNavigationController, ChatSettingsMuteController muteController,
      ChatSettingsFreezeController freezeController, ChatSettingsBlockController blockController,
      ChatListManager listManager, ChatAnalyticsManager analyticsManager,
      ChatsRepository chatsRepository, ChatDialogsCreator dialogsCreator,
      GarlaVelAppFeaturesHelper featuresHelper) {
    return new ChatSettingsPresenter(navigator, backendFacade, connectionStatusPresenter, chatUpdatesProvider, notificationsHandler, rootNavigationController, muteController, freezeController, blockController, listManager, analyticsManager, chatsRepository, dialogsCreator, featuresHelper);
  }
}
