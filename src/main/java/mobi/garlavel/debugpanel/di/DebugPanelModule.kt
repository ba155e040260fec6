/*
 * Dagger module that provides a single, app-wide UserAgentProvider, built as
 * UserAgentProviderImpl, for injection.
 */
package mobi.garlavel.debugpanel.di

import dagger.Module
import dagger.Provides
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.helpers.UserAgentProviderImpl
import javax.inject.Singleton

@Module
object DebugPanelModule {

    @Singleton
    @Provides
    fun provideDebugUserAgentProvider(prefs: Prefs): UserAgentProvider = UserAgentProviderImpl()
}
