/*
 * Provides chat view models and the in-app invite notification controller for an activity-scoped
 * component. Each view model is obtained through a ViewModelProvider owned by the activity, so it
 * lives in the activity's ViewModelStore. The ActivityScope caching sits on top of that store.
 */
package mobi.garlavel.di.module

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.di.ShareToChatViewModel
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel
import mobi.garlavel.messenger2.notifications.inapp.FakeInAppInviteNotificationsController
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController
import mobi.garlavel.messenger2.notifications.inapp.RealInAppInviteNotificationsController
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository

@Module
class ChatsActivityModule {

    /**
     * ViewModelProvider calls the factory only when the activity's store has no
     * UploadFileToChatViewModel yet. Later calls, including those from a component rebuilt after a
     * configuration change, return the stored instance with the repository, analytics and backend
     * it was first built with.
     */
    @Provides
    @ActivityScope
    fun provideChatUploadViewModel(
        activity: FragmentActivity,
        messagesRepository: ChatMessagesRepository,
        chatAnalyticsManager: ChatAnalyticsManager,
        chatBackendFacade: ChatBackendFacade
    ): UploadFileToChatViewModel {
        return ViewModelProvider(
            activity,
            ViewModelHelper.ProviderBaseFactory {
                UploadFileToChatViewModel(
                    messagesRepository,
                    chatAnalyticsManager,
                    chatBackendFacade
                )
            }
        ).get(UploadFileToChatViewModel::class.java)
    }

    /**
     * Takes no dependencies. It is keyed by its class in the activity's store, so the activity
     * keeps one instance.
     */
    @Provides
    @ActivityScope
    fun provideCreateChatViewModel(
        activity: FragmentActivity
    ): CreateChatViewModel {
        return ViewModelProvider(
            activity,
            ViewModelHelper.ProviderBaseFactory { CreateChatViewModel() }
        ).get(CreateChatViewModel::class.java)
    }

    @Provides
    @ActivityScope
    fun provideShareToChatViewModel(
        activity: FragmentActivity
    ): ShareToChatViewModel {
        return ViewModelProvider(
            activity,
            ViewModelHelper.ProviderBaseFactory { ShareToChatViewModel() }
        ).get(ShareToChatViewModel::class.java)
    }

    /**
     * The flag is read once per activity component because of ActivityScope. Lazy means the real
     * controller and its dependencies are built only when invite notifications are enabled.
     */
    @Provides
    @ActivityScope
    fun provideInviteNotificationController(
        chatCriterion: NewChatCriterion,
        realInAppInviteNotificationsController: Lazy<RealInAppInviteNotificationsController>
    ): InAppInviteNotificationsController =
        if (chatCriterion.isInAppInviteNotificationsEnabled) {
            realInAppInviteNotificationsController.get()
        } else {
            FakeInAppInviteNotificationsController()
        }
}
