/*
 * Builds ShareToChatPresenter instances for Dagger from thirteen collaborators, including search
 * and keyboard control, the chat socket connection, backend calls, progress dialogs, the hosting
 * activity, network status, a feature criterion, sharing results, connectivity, a view model and
 * analytics. The constructor only stores providers, and nothing is resolved until get() runs.
 * get() pulls one value from every provider in a fixed order and passes them to newInstance.
 * create is the static entry point for building the factory, and newInstance builds a presenter
 * from values that are already resolved.
 */
package mobi.garlavel.messenger2.ui.sharing;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.messenger.ui.common.ProgressDialogController;
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.messenger2.di.ShareToChatViewModel;
import mobi.garlavel.messenger2.socket.ChatConnectionManager;
import mobi.garlavel.messenger2.ui.SearchViewController;
import mobi.garlavel.messenger2.ui.connection_status.NetworkConnectionStatusPresenter;
import mobi.garlavel.social.share.SharingResultProxy;

/**
 * The factory holds no state beyond its final provider fields, so one factory can serve any number
 * of get() calls. Each call yields a new presenter object, because newInstance always uses new.
 */
@DaggerGenerated
public final class ShareToChatPresenter_Factory implements Factory<ShareToChatPresenter> {
  private final Provider<SearchViewController> searchViewControllerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<ChatConnectionManager> chatConnectionManagerProvider;

  private final Provider<ChatsSharingListCreator> chatsSharingListCreatorProvider;

  private final Provider<ChatBackendFacade> chatBackendFacadeProvider;

  private final Provider<ProgressDialogController> progressDialogControllerProvider;

  /**
   * The activity comes through a provider like every other collaborator, so the presenter gets
   * whatever FragmentActivity the graph exposes at the moment get() is called.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<NetworkConnectionStatusPresenter> networkConnectionStatusPresenterProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<SharingResultProxy> sharingResultProxyProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ShareToChatViewModel> shareToChatViewModelProvider;

  private final Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider;

  /**
   * Each of the thirteen parameters has a distinct type, so a mismatch between this order and the
   * call sites in create or get is caught at compile time instead of silently swapping
   * collaborators.
   */
  public ShareToChatPresenter_Factory(Provider<SearchViewController> searchViewControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ChatConnectionManager> chatConnectionManagerProvider,
      Provider<ChatsSharingListCreator> chatsSharingListCreatorProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider,
      Provider<ProgressDialogController> progressDialogControllerProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<NetworkConnectionStatusPresenter> networkConnectionStatusPresenterProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<SharingResultProxy> sharingResultProxyProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ShareToChatViewModel> shareToChatViewModelProvider,
      Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider) {
    this.searchViewControllerProvider = searchViewControllerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.chatConnectionManagerProvider = chatConnectionManagerProvider;
    this.chatsSharingListCreatorProvider = chatsSharingListCreatorProvider;
    this.chatBackendFacadeProvider = chatBackendFacadeProvider;
    this.progressDialogControllerProvider = progressDialogControllerProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.networkConnectionStatusPresenterProvider = networkConnectionStatusPresenterProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.sharingResultProxyProvider = sharingResultProxyProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.shareToChatViewModelProvider = shareToChatViewModelProvider;
    this.chatAnalyticsManagerProvider = chatAnalyticsManagerProvider;
  }

  @Override
  public ShareToChatPresenter get() {
    // The provider calls run left to right, as Java evaluates arguments. If any provider throws,
    // construction stops before the presenter constructor runs, and unscoped providers hand back
    // fresh objects on each call.
    return newInstance(searchViewControllerProvider.get(), keyboardControllerProvider.get(), chatConnectionManagerProvider.get(), chatsSharingListCreatorProvider.get(), chatBackendFacadeProvider.get(), progressDialogControllerProvider.get(), fragmentActivityProvider.get(), networkConnectionStatusPresenterProvider.get(), openChatEnabledCriterionProvider.get(), sharingResultProxyProvider.get(), connectivityMonitorProvider.get(), shareToChatViewModelProvider.get(), chatAnalyticsManagerProvider.get());
  }

  /**
   * create is static so the component can obtain the factory without naming the constructor. It
   * performs no checks, so a null provider shows up only when get() dereferences it.
   */
  public static ShareToChatPresenter_Factory create(
      Provider<SearchViewController> searchViewControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ChatConnectionManager> chatConnectionManagerProvider,
      Provider<ChatsSharingListCreator> chatsSharingListCreatorProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider,
      Provider<ProgressDialogController> progressDialogControllerProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<NetworkConnectionStatusPresenter> networkConnectionStatusPresenterProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<SharingResultProxy> sharingResultProxyProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ShareToChatViewModel> shareToChatViewModelProvider,
      Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider) {
    return new ShareToChatPresenter_Factory(searchViewControllerProvider, keyboardControllerProvider, chatConnectionManagerProvider, chatsSharingListCreatorProvider, chatBackendFacadeProvider, progressDialogControllerProvider, fragmentActivityProvider, networkConnectionStatusPresenterProvider, openChatEnabledCriterionProvider, sharingResultProxyProvider, connectivityMonitorProvider, shareToChatViewModelProvider, chatAnalyticsManagerProvider);
  }

  /**
   * newInstance calls the constructor directly with no providers involved, so callers that already
   * hold all thirteen values can use it. The arguments pass through unchanged and in the same
   * order.
   */
  public static ShareToChatPresenter newInstance(SearchViewController searchViewController,
      KeyboardController keyboardController, ChatConnectionManager chatConnectionManager,
      ChatsSharingListCreator chatsSharingListCreator, ChatBackendFacade chatBackendFacade,
      ProgressDialogController progressDialogController, FragmentActivity fragmentActivity,
      NetworkConnectionStatusPresenter networkConnectionStatusPresenter,
      OpenChatEnabledCriterion openChatEnabledCriterion, SharingResultProxy sharingResultProxy,
      ConnectivityMonitor connectivityMonitor, ShareToChatViewModel shareToChatViewModel,
      ChatAnalyticsManager chatAnalyticsManager) {
    return new ShareToChatPresenter(searchViewController, keyboardController, chatConnectionManager, chatsSharingListCreator, chatBackendFacade, progressDialogController, fragmentActivity, networkConnectionStatusPresenter, openChatEnabledCriterion, sharingResultProxy, connectivityMonitor, shareToChatViewModel, chatAnalyticsManager);
  }
}
