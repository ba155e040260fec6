package mobi.garlavel.profile.settings.di

import dagger.Module
import dagger.Provides
import javax.inject.Provider
import mobi.garlavel.profile.settings.notifications.factory.AnonNotificationSettingsGroupsFactory
import mobi.garlavel.profile.settings.notifications.factory.BaseNotificationSettingsGroupsFactory
import mobi.garlavel.profile.settings.notifications.factory.UserNotificationSettingsGroupsFactory
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Bindings of the settings screens: the notification settings groups come from the signed-in
 * user's factory, or from the anonymous one without a session.
 */
@Module
class SettingsActivityModule {

    @Provides
    fun provideNotificationSettingsGroupsFactory(
        authSessionManager: AuthSessionManager,
        userFactory: Provider<UserNotificationSettingsGroupsFactory>,
        anonFactory: Provider<AnonNotificationSettingsGroupsFactory>
    ): BaseNotificationSettingsGroupsFactory =
        if (authSessionManager.isUserLoggedIn) userFactory.get() else anonFactory.get()
}
