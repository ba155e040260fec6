package mobi.garlavel.profile.settings.di

import androidx.fragment.app.Fragment
import badges.BadgeChangerContainerFragmentBuilderProvider
import co.telralio.featuresinfo.ui.platform.FeaturesInfoDialogFragment
import co.telralio.paywall.ui.container.PaywallContainerFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import feature.webview.FeatureSource
import features.info.FeaturesRouterProvider
import fragment.builders.FragmentBuilderFactory
import fragments.FragmentProvider
import garvivo.GarviVoChangerContainerFragmentBuilderProvider
import gdpr.GdprContainerFragmentBuilderProvider
import gdprcontainerdi.GdprContainerDependencies
import javax.inject.Provider
import menus.MenuFragmentBuilderProvider
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gdpr.ui.container.GdprContainerFragment
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.privacy.PrivacyController
import paywall.nav.PaywallModuleProvider
import premium.SynoNixContainerFragmentBuilderProvider
import premium.my.MyPremiumContainerFragment
import mobi.garlavel.profile.settings.notifications.factory.AnonNotificationSettingsGroupsFactory
import mobi.garlavel.profile.settings.notifications.factory.BaseNotificationSettingsGroupsFactory
import mobi.garlavel.profile.settings.notifications.factory.UserNotificationSettingsGroupsFactory
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Bindings of the settings screens: the notification settings groups come from the signed-in
 * user's factory, or from the anonymous one without a session.
 */
@Module(includes = [SettingsActivityModule.Bindings::class])
class SettingsActivityModule {

    @Provides
    fun provideNotificationSettingsGroupsFactory(
        authSessionManager: AuthSessionManager,
        userFactory: Provider<UserNotificationSettingsGroupsFactory>,
        anonFactory: Provider<AnonNotificationSettingsGroupsFactory>
    ): BaseNotificationSettingsGroupsFactory =
        if (authSessionManager.isUserLoggedIn) userFactory.get() else anonFactory.get()

    /**
     * The settings screen's fragment factory, kept for the activity so each builder is resolved once.
     */
    @Provides
    @ActivityScope
    fun provideFragmentBuilderFactory(
        builders: Set<@JvmSuppressWildcards FragmentProvider<*>>,
        gdpr: GdprContainerFragmentBuilderProvider,
        menu: MenuFragmentBuilderProvider,
        paywall: PaywallModuleProvider,
        featuresInfo: FeaturesRouterProvider,
        synoNix: SynoNixContainerFragmentBuilderProvider,
        garviVo: GarviVoChangerContainerFragmentBuilderProvider,
        badgeChanger: BadgeChangerContainerFragmentBuilderProvider,
        torveNia: FeatureSource
    ): FragmentBuilderFactory =
        FragmentBuilderFactory(builders, gdpr, menu, paywall, featuresInfo, synoNix, garviVo, badgeChanger, torveNia)

    @Provides
    fun providePaywallModuleProvider(): PaywallModuleProvider = object : PaywallModuleProvider {
        override val module: FragmentProvider<*> = provider { PaywallContainerFragment() }
    }

    @Provides
    fun provideFeaturesRouterProvider(): FeaturesRouterProvider = object : FeaturesRouterProvider {
        override fun getRouter(): FragmentProvider<*> = provider { FeaturesInfoDialogFragment() }
    }

    /** The "my premium" container (co.telralio.synonix.Source names where it was opened from). */
    @Provides
    fun provideSynoNixContainerFragmentBuilderProvider(): SynoNixContainerFragmentBuilderProvider =
        object : SynoNixContainerFragmentBuilderProvider {
            override fun provide(): FragmentProvider<*> = provider { MyPremiumContainerFragment() }
        }

    /** The GDPR container, built with the privacy controller and the analytics tracker of the app graph. */
    @Provides
    fun provideGdprContainerFragmentBuilderProvider(
        privacyController: PrivacyController,
        innerEventsTracker: InnerEventsTracker
    ): GdprContainerFragmentBuilderProvider = object : GdprContainerFragmentBuilderProvider {
        override fun provide(): FragmentProvider<*> = GdprContainerFragment.createProvider(object : GdprContainerDependencies {
            override val privacyController = privacyController
            override val innerEventsTracker = innerEventsTracker
        })
    }

    // The next four screens are not wired in this build: the menu module's fragment, the nick
    // colour and badge changers (no such fragments) and the web games screen (nothing binds
    // TorveNiaDependencies). Their builders claim only the plain Fragment class and make a plain
    // Fragment, which is what the default factory does for it, so they change nothing.

    @Provides
    fun provideMenuFragmentBuilderProvider(): MenuFragmentBuilderProvider = object : MenuFragmentBuilderProvider {
        override fun provide(): FragmentProvider<*> = provider { Fragment() }
    }

    @Provides
    fun provideGarviVoChangerContainerFragmentBuilderProvider(): GarviVoChangerContainerFragmentBuilderProvider =
        object : GarviVoChangerContainerFragmentBuilderProvider {
            override fun provide(): FragmentProvider<*> = provider { Fragment() }
        }

    @Provides
    fun provideBadgeChangerContainerFragmentBuilderProvider(): BadgeChangerContainerFragmentBuilderProvider =
        object : BadgeChangerContainerFragmentBuilderProvider {
            override fun provide(): FragmentProvider<*> = provider { Fragment() }
        }

    @Provides
    fun provideTorveNiaFragmentBuilderProvider(): FeatureSource = object : FeatureSource {
        override val dataSource: FragmentProvider<*> = provider { Fragment() }
    }

    /** Nothing contributes extra builders yet. */
    @Module
    interface Bindings {
        @Multibinds
        fun fragmentProviders(): Set<FragmentProvider<*>>
    }
}

private inline fun <reified T : Fragment> provider(crossinline make: () -> T): FragmentProvider<T> =
    object : FragmentProvider<T>(T::class) {
        override fun create(): Fragment = make()
    }
