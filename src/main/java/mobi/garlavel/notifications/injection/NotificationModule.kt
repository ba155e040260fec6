/*
 * Dagger module that wires the notification stack: a badge facade, feature-gated handlers, a
 * builder and a displayer chosen by criterion or SDK level, and multibound sets of customizers.
 * Gated providers take collaborators as dagger.Lazy, so a real implementation's dependencies are
 * only created when its criterion selects it; otherwise a dependency-free fake is returned.
 * Singleton providers evaluate their criterion once, when the instance is first created. The
 * unscoped builder, displayer and customizer-set providers decide again on each injection.
 */
package mobi.garlavel.notifications.injection

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import co.`milavia`.bricks.utils.SdkUtil

import com.google.gson.Gson

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import javax.inject.Singleton

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.badge.NotificationBadgeFacade
import mobi.garlavel.notifications.badge.NotificationBadgeInteractor
import mobi.garlavel.notifications.badge.SamsungOreoBadgeInteractor
import mobi.garlavel.notifications.badge.ShortcutBadgerBadgeInteractor
import mobi.garlavel.notifications.builder.CustomNotificationBuilder
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.builder.RegularNotificationBuilder
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelCustomizer
import mobi.garlavel.notifications.channels.decorators.sound.NotificationChannelSoundCustomizer
import mobi.garlavel.notifications.channels.decorators.vibrate.NotificationChannelVibrationCustomizer
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.decorators.CommonNotificationCustomizer
import mobi.garlavel.notifications.decorators.category.CategoryNotificationsCustomizer
import mobi.garlavel.notifications.decorators.defaults.DefaultsNotificationCustomizer
import mobi.garlavel.notifications.decorators.group.NotificationGroupCustomizer
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentCustomizer
import mobi.garlavel.notifications.decorators.intent.delete.DeleteIntentCustomizer
import mobi.garlavel.notifications.decorators.lights.LightsNotificationsCustomizer
import mobi.garlavel.notifications.decorators.progress.ProgressNotificationCustomizer
import mobi.garlavel.notifications.decorators.sound.SoundNotificationCustomizer
import mobi.garlavel.notifications.decorators.style.NotificationStyleCustomizer
import mobi.garlavel.notifications.decorators.wear.AndroidWearCustomizer
import mobi.garlavel.notifications.displayers.BaseNotificationDisplayer
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import mobi.garlavel.notifications.displayers.NougatNotificationDisplayer
import mobi.garlavel.notifications.featured.FeaturedNotificationsManager
import mobi.garlavel.notifications.featured.IFeaturedNotificationManager
import mobi.garlavel.notifications.handlers.achievements.AchievementIdParser
import mobi.garlavel.notifications.handlers.achievements.AchievementsNotificationHandler
import mobi.garlavel.notifications.handlers.achievements.AchievementsNotificationHandlerFake
import mobi.garlavel.notifications.handlers.achievements.IAchievementsNotificationHandler
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsRepository
import mobi.garlavel.notifications.handlers.debug.FakeDebugNotificationHandler
import mobi.garlavel.notifications.handlers.debug.RealDebugNotificationHandler
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion
import mobi.garlavel.notifications.handlers.map.GeoRequestNotificationHandler
import mobi.garlavel.notifications.handlers.map.GeoRequestNotificationHandlerFake
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler
import mobi.garlavel.notifications.handlers.map.IMapAnnounceNotificationHandler
import mobi.garlavel.notifications.handlers.map.MapAnnounceNotificationHandler
import mobi.garlavel.notifications.handlers.map.MapAnnounceNotificationHandlerFake
import mobi.garlavel.social.auth.AuthSessionManager

@Module
open class NotificationModule {
    /**
     * Open so that a subclass of the module can supply a different facade while keeping the
     * provider's singleton scope. The default passes both interactors to the facade,
     * ShortcutBadger first and the Samsung one second.
     */
    open fun createBadgeFacade(context: Context): NotificationBadgeFacade = NotificationBadgeFacade(
        listOf<NotificationBadgeInteractor>(
            ShortcutBadgerBadgeInteractor(context),
            SamsungOreoBadgeInteractor(context)
        )
    )

    /**
     * Delegates to createBadgeFacade, so an override in a subclass takes effect when the component
     * is built with that subclass instance.
     */
    @Provides
    @Singleton
    fun provideBadgeInteractors(context: Context): NotificationBadgeFacade = createBadgeFacade(context)

    @Provides
    @Singleton
    fun provideDebugNotificationHandler(
        context: Lazy<Context>,
        notificationsRepository: Lazy<DebugNotificationsRepository>,
        notificationManager: Lazy<NotificationManagerCompat>,
        notificationChannelCreator: Lazy<NotificationChannelCreator>,
        debugPanelCriterion: DebugPanelCriterion
    ): DebugNotificationHandler = if (debugPanelCriterion.isDebugPanelEnabled()) {
        RealDebugNotificationHandler(
            context.get(),
            notificationsRepository.get(),
            notificationManager.get(),
            notificationChannelCreator.get(),
            debugPanelCriterion
        )
    } else {
        FakeDebugNotificationHandler()
    }

    /**
     * Takes the framework NotificationManager rather than the NotificationManagerCompat used by
     * the debug handler.
     */
    @Provides
    @Singleton
    fun provideFeaturedNotificationManager(notificationManager: NotificationManager): IFeaturedNotificationManager =
        FeaturedNotificationsManager(notificationManager)

    /**
     * Gated by isEnabled, checked once at first creation. Only the enabled branch calls get() on
     * the four Lazy collaborators, and the criterion itself is also passed into the real handler.
     */
    @Provides
    @Singleton
    fun provideIAchievementsNotificationHandler(
        achievementsSystemCriterion: AchievementsSystemCriterion,
        notificationDisplayer: Lazy<NotificationDisplayerProxy>,
        achievementIdParser: Lazy<AchievementIdParser>,
        authSessionManager: Lazy<AuthSessionManager>,
        fcmDataParser: Lazy<FcmDataParser>
    ): IAchievementsNotificationHandler = if (achievementsSystemCriterion.isEnabled) {
        AchievementsNotificationHandler(
            achievementsSystemCriterion,
            notificationDisplayer.get(),
            achievementIdParser.get(),
            authSessionManager.get(),
            fcmDataParser.get()
        )
    } else {
        AchievementsNotificationHandlerFake()
    }

    /**
     * Uses the same isGeoFeaturesEnabled flag as the map announce provider below. Each singleton
     * reads it at its own first creation, so both end up real or both fake, unless the flag
     * changes between those two moments.
     */
    @Provides
    @Singleton
    fun provideIGeoRequestNotificationHandler(
        geoCriterion: GeoCriterion,
        notificationDisplayer: Lazy<NotificationDisplayerProxy>,
        gson: Lazy<Gson>,
        fcmDataParser: Lazy<FcmDataParser>
    ): IGeoRequestNotificationHandler = if (geoCriterion.isGeoFeaturesEnabled) {
        GeoRequestNotificationHandler(
            notificationDisplayer.get(),
            gson.get(),
            fcmDataParser.get()
        )
    } else {
        GeoRequestNotificationHandlerFake()
    }

    /**
     * Unlike the geo request handler, the real map announce handler also receives the GeoCriterion
     * itself.
     */
    @Provides
    @Singleton
    fun provideIMapAnnounceNotificationHandler(
        geoCriterion: GeoCriterion,
        notificationDisplayer: Lazy<NotificationDisplayerProxy>,
        fcmDataParser: Lazy<FcmDataParser>
    ): IMapAnnounceNotificationHandler = if (geoCriterion.isGeoFeaturesEnabled) {
        MapAnnounceNotificationHandler(
            geoCriterion,
            notificationDisplayer.get(),
            fcmDataParser.get()
        )
    } else {
        MapAnnounceNotificationHandlerFake()
    }

    /**
     * Unscoped, so getNotificationType is asked at every injection. Only CUSTOM selects the custom
     * builder, and any other type falls back to the regular one. Lazy keeps the unused builder
     * from being constructed.
     */
    @Provides
    fun provideNotificationBuilder(
        featuredNotificationCriterion: FeaturedNotificationCriterion,
        customNotificationBuilder: Lazy<CustomNotificationBuilder>,
        regularNotificationBuilder: Lazy<RegularNotificationBuilder>
    ): NotificationBuilder =
        if (featuredNotificationCriterion.getNotificationType() == FeaturedNotificationCriterion.NotificationType.CUSTOM) {
            customNotificationBuilder.get()
        } else {
            regularNotificationBuilder.get()
        }

    @Provides
    @ElementsIntoSet
    fun provideNotificationChannelCustomizer(
        soundCustomizer: Lazy<NotificationChannelSoundCustomizer>
    ): Set<NotificationChannelCustomizer> = if (SdkUtil.geOreo()) {
        // The vibration customizer is created directly, while the sound customizer comes from the
        // graph through Lazy.
        setOf(
            NotificationChannelVibrationCustomizer(),
            soundCustomizer.get()
        )
    } else {
        setOf()
    }

    /**
     * Always contributes these eleven customizers to the Set<NotificationCustomizer> multibinding.
     * None of them is Lazy, so all are constructed whenever the set is injected. Adding a
     * customizer here needs both a new parameter and a matching entry in setOf.
     */
    @Provides
    @ElementsIntoSet
    fun provideNotificationCustomizers(
        defaultsNotificationCustomizer: DefaultsNotificationCustomizer,
        commonsNotificationCustomizer: CommonNotificationCustomizer,
        lightsNotificationsCustomizer: LightsNotificationsCustomizer,
        contentIntentCustomizer: ContentIntentCustomizer,
        deleteIntentCustomizer: DeleteIntentCustomizer,
        androidWearCustomizer: AndroidWearCustomizer,
        progressNotificationCustomizer: ProgressNotificationCustomizer,
        notificationStyleCustomizer: NotificationStyleCustomizer,
        categoryNotificationsCustomizer: CategoryNotificationsCustomizer,
        soundNotificationCustomizer: SoundNotificationCustomizer,
        notificationGroupCustomizer: NotificationGroupCustomizer
    ): Set<NotificationCustomizer> = setOf(
        defaultsNotificationCustomizer,
        commonsNotificationCustomizer,
        contentIntentCustomizer,
        deleteIntentCustomizer,
        progressNotificationCustomizer,
        androidWearCustomizer,
        notificationStyleCustomizer,
        categoryNotificationsCustomizer,
        lightsNotificationsCustomizer,
        soundNotificationCustomizer,
        notificationGroupCustomizer
    )

    /**
     * Unscoped and chosen per injection: the Nougat displayer when SdkUtil.geNougat() is true,
     * otherwise the base one. This NotificationDisplayer binding is what
     * SettingsNotificationHandler receives, and Lazy ensures only the chosen displayer is built.
     */
    @Provides
    fun provideNotificationShower(
        baseDisplayer: Lazy<BaseNotificationDisplayer>,
        nougatDisplayer: Lazy<NougatNotificationDisplayer>
    ): NotificationDisplayer = if (SdkUtil.geNougat()) {
        nougatDisplayer.get()
    } else {
        baseDisplayer.get()
    }
}
