/*
 * Builds PushNotificationHandler for Dagger from one javax.inject Provider per constructor
 * dependency. The providers are captured when the factory is built. Each get() call asks every
 * provider for a value and passes the results to newInstance, which calls the handler's
 * constructor, so every get() yields a separate handler object. create and newInstance are static
 * shortcuts, one producing the factory and one the handler. Both keep the same argument order as
 * the handler's constructor, so a change to that constructor has to be mirrored in all four
 * places.
 */
package mobi.garlavel.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler;
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.handlers.achievements.IAchievementsNotificationHandler;
import mobi.garlavel.notifications.handlers.common.CommonNotificationHandler;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationHandler;
import mobi.garlavel.notifications.handlers.ghost.GhostNotificationHandler;
import mobi.garlavel.notifications.handlers.inapp.BoostMemeNotificationHandler;
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;
import mobi.garlavel.notifications.handlers.map.IMapAnnounceNotificationHandler;
import mobi.garlavel.notifications.handlers.profile.ProfileNotificationHandler;
import mobi.garlavel.notifications.handlers.retention.RetentionNotificationHandler;
import mobi.garlavel.notifications.handlers.settings.SettingsNotificationHandler;

@DaggerGenerated
public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  /**
   * One provider per handler dependency, all kept unresolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InnerAnalytic> analyticsProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<FeaturedNotificationHandler> featuredHandlerProvider;

  private final Provider<NotificationChannelCreator> channelCreatorProvider;

  private final Provider<IAchievementsNotificationHandler> achievementsHandlerProvider;

  private final Provider<DebugNotificationHandler> debugHandlerProvider;

  private final Provider<BoostMemeNotificationHandler> boostMemeHandlerProvider;

  /**
   * Despite its name, this field is a Provider of BitmapPoolProvider; its get() yields the pool
   * source that the handler draws large icons from.
   */
  private final Provider<BitmapPoolProvider> bitmapPoolProvider;

  private final Provider<IGeoRequestNotificationHandler> geoRequestHandlerProvider;

  private final Provider<IMapAnnounceNotificationHandler> mapAnnounceHandlerProvider;

  private final Provider<ChatNotificationsHandler> chatHandlerProvider;

  private final Provider<ChatInviteNotificationsHandler> chatInviteHandlerProvider;

  private final Provider<ProfileNotificationHandler> profileHandlerProvider;

  private final Provider<CommonNotificationHandler> commonHandlerProvider;

  private final Provider<RetentionNotificationHandler> retentionHandlerProvider;

  private final Provider<GhostNotificationHandler> ghostHandlerProvider;

  private final Provider<SettingsNotificationHandler> settingsHandlerProvider;

  /**
   * Only stores the providers, so building the factory triggers no dependency construction. The
   * parameter order matches the handler's constructor, not the order of the handler's field
   * declarations.
   */
  public PushNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<InnerAnalytic> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<FeaturedNotificationHandler> featuredHandlerProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<IAchievementsNotificationHandler> achievementsHandlerProvider,
      Provider<DebugNotificationHandler> debugHandlerProvider,
      Provider<BoostMemeNotificationHandler> boostMemeHandlerProvider,
      Provider<BitmapPoolProvider> bitmapPoolProvider,
      Provider<IGeoRequestNotificationHandler> geoRequestHandlerProvider,
      Provider<IMapAnnounceNotificationHandler> mapAnnounceHandlerProvider,
      Provider<ChatNotificationsHandler> chatHandlerProvider,
      Provider<ChatInviteNotificationsHandler> chatInviteHandlerProvider,
      Provider<ProfileNotificationHandler> profileHandlerProvider,
      Provider<CommonNotificationHandler> commonHandlerProvider,
      Provider<RetentionNotificationHandler> retentionHandlerProvider,
      Provider<GhostNotificationHandler> ghostHandlerProvider,
      Provider<SettingsNotificationHandler> settingsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.featuredHandlerProvider = featuredHandlerProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.achievementsHandlerProvider = achievementsHandlerProvider;
    this.debugHandlerProvider = debugHandlerProvider;
    this.boostMemeHandlerProvider = boostMemeHandlerProvider;
    this.bitmapPoolProvider = bitmapPoolProvider;
    this.geoRequestHandlerProvider = geoRequestHandlerProvider;
    this.mapAnnounceHandlerProvider = mapAnnounceHandlerProvider;
    this.chatHandlerProvider = chatHandlerProvider;
    this.chatInviteHandlerProvider = chatInviteHandlerProvider;
    this.profileHandlerProvider = profileHandlerProvider;
    this.commonHandlerProvider = commonHandlerProvider;
    this.retentionHandlerProvider = retentionHandlerProvider;
    this.ghostHandlerProvider = ghostHandlerProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
  }

  /**
   * Resolves all eighteen providers at every call, left to right in constructor order, and builds
   * a new handler from the results. A provider that throws ends the call before any handler
   * exists.
   */
  @Override
  public PushNotificationHandler get() {
    return newInstance(contextProvider.get(), analyticsProvider.get(), notificationManagerProvider.get(), featuredHandlerProvider.get(), channelCreatorProvider.get(), achievementsHandlerProvider.get(), debugHandlerProvider.get(), boostMemeHandlerProvider.get(), bitmapPoolProvider.get(), geoRequestHandlerProvider.get(), mapAnnounceHandlerProvider.get(), chatHandlerProvider.get(), chatInviteHandlerProvider.get(), profileHandlerProvider.get(), commonHandlerProvider.get(), retentionHandlerProvider.get(), ghostHandlerProvider.get(), settingsHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order. It lets callers obtain a
   * factory without naming the class's constructor directly.
   */
  public static PushNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<InnerAnalytic> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<FeaturedNotificationHandler> featuredHandlerProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<IAchievementsNotificationHandler> achievementsHandlerProvider,
      Provider<DebugNotificationHandler> debugHandlerProvider,
      Provider<BoostMemeNotificationHandler> boostMemeHandlerProvider,
      Provider<BitmapPoolProvider> bitmapPoolProvider,
      Provider<IGeoRequestNotificationHandler> geoRequestHandlerProvider,
      Provider<IMapAnnounceNotificationHandler> mapAnnounceHandlerProvider,
      Provider<ChatNotificationsHandler> chatHandlerProvider,
      Provider<ChatInviteNotificationsHandler> chatInviteHandlerProvider,
      Provider<ProfileNotificationHandler> profileHandlerProvider,
      Provider<CommonNotificationHandler> commonHandlerProvider,
      Provider<RetentionNotificationHandler> retentionHandlerProvider,
      Provider<GhostNotificationHandler> ghostHandlerProvider,
      Provider<SettingsNotificationHandler> settingsHandlerProvider) {
    return new PushNotificationHandler_Factory(contextProvider, analyticsProvider, notificationManagerProvider, featuredHandlerProvider, channelCreatorProvider, achievementsHandlerProvider, debugHandlerProvider, boostMemeHandlerProvider, bitmapPoolProvider, geoRequestHandlerProvider, mapAnnounceHandlerProvider, chatHandlerProvider, chatInviteHandlerProvider, profileHandlerProvider, commonHandlerProvider, retentionHandlerProvider, ghostHandlerProvider, settingsHandlerProvider);
  }

  /**
   * Calls the handler's constructor directly with already resolved values, so a handler can be
   * built without any providers. The chatHandler and chatInviteHandler arguments fill the
   * constructor's chatNotificationsHandler and chatInviteNotificationsHandler parameters at the
   * same positions.
   */
  public static PushNotificationHandler newInstance(Context context, InnerAnalytic analytics,
      NotificationManagerCompat notificationManager, FeaturedNotificationHandler featuredHandler,
      NotificationChannelCreator channelCreator, IAchievementsNotificationHandler achievementsHandler,
      DebugNotificationHandler debugHandler, BoostMemeNotificationHandler boostMemeHandler,
      BitmapPoolProvider bitmapPoolProvider, IGeoRequestNotificationHandler geoRequestHandler,
      IMapAnnounceNotificationHandler mapAnnounceHandler, ChatNotificationsHandler chatHandler,
      ChatInviteNotificationsHandler chatInviteHandler, ProfileNotificationHandler profileHandler,
      CommonNotificationHandler commonHandler, RetentionNotificationHandler retentionHandler,
      GhostNotificationHandler ghostHandler, SettingsNotificationHandler settingsHandler) {
    return new PushNotificationHandler(context, analytics, notificationManager, featuredHandler, channelCreator, achievementsHandler, debugHandler, boostMemeHandler, bitmapPoolProvider, geoRequestHandler, mapAnnounceHandler, chatHandler, chatInviteHandler, profileHandler, commonHandler, retentionHandler, ghostHandler, settingsHandler);
  }
}
