/*
 * Creates ContentIntentCustomizer objects from eleven dependencies: an InnerAnalytic, the Android
 * Context, eight collaborators named as fillers, and one named ChatMessageIntentFilter. The
 * constructor only stores the eleven providers. get() asks each provider for one value and passes
 * the results by position to newInstance(), which calls the customizer's constructor. Nothing is
 * cached, so each get() returns a new customizer. Adding a collaborator means extending the
 * fields, the constructor, create(), newInstance() and the argument list in get(), all at the same
 * position.
 */
package mobi.garlavel.notifications.decorators.intent.content;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.notifications.decorators.intent.content.fillers.AchievementsIntentFiller;
import mobi.garlavel.notifications.decorators.intent.content.fillers.BoostMemeIntentFiller;
import mobi.garlavel.notifications.decorators.intent.content.fillers.ChatMessageIntentFilter;
import mobi.garlavel.notifications.decorators.intent.content.fillers.GeneralContentIntentFiller;
import mobi.garlavel.notifications.decorators.intent.content.fillers.MapAnnounceIntentFiller;
import mobi.garlavel.notifications.decorators.intent.content.fillers.ReportProcessedIntentFiller;
import mobi.garlavel.notifications.decorators.intent.content.fillers.SettingsContentIntentFiller;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentIntentCustomizer_Factory implements Factory<ContentIntentCustomizer> {
  // The analytics and Context providers come first and the collaborators follow. This order is
  // repeated in the constructor, create(), get() and newInstance(), and the four must stay in
  // step.
  private final Provider<InnerAnalytic> analyticsProvider;

  private final Provider<Context> contextProvider;

  // Each of these providers is read exactly once per get() call, so a provider that returns new
  // objects produces a fresh set of collaborators for every customizer.
  private final Provider<GeneralContentIntentFiller> generalFillerProvider;

  private final Provider<BoostMemeIntentFiller> boostMemeFillerProvider;

  private final Provider<AchievementsIntentFiller> achievementsFillerProvider;

  private final Provider<LocationRequestsIntentFiller> locationRequestsFillerProvider;

  private final Provider<ChatInviteIntentFiller> chatInviteFillerProvider;

  private final Provider<ChatMessageIntentFilter> chatMessageFilterProvider;

  private final Provider<MapAnnounceIntentFiller> mapAnnounceFillerProvider;

  private final Provider<ReportProcessedIntentFiller> reportProcessedFillerProvider;

  private final Provider<SettingsContentIntentFiller> settingsFillerProvider;

  // Stores references only; no provider is called here. A provider that cannot supply its value
  // therefore surfaces only later, inside get().
  public ContentIntentCustomizer_Factory(Provider<InnerAnalytic> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<GeneralContentIntentFiller> generalFillerProvider,
      Provider<BoostMemeIntentFiller> boostMemeFillerProvider,
      Provider<AchievementsIntentFiller> achievementsFillerProvider,
      Provider<LocationRequestsIntentFiller> locationRequestsFillerProvider,
      Provider<ChatInviteIntentFiller> chatInviteFillerProvider,
      Provider<ChatMessageIntentFilter> chatMessageFilterProvider,
      Provider<MapAnnounceIntentFiller> mapAnnounceFillerProvider,
      Provider<ReportProcessedIntentFiller> reportProcessedFillerProvider,
      Provider<SettingsContentIntentFiller> settingsFillerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.generalFillerProvider = generalFillerProvider;
    this.boostMemeFillerProvider = boostMemeFillerProvider;
    this.achievementsFillerProvider = achievementsFillerProvider;
    this.locationRequestsFillerProvider = locationRequestsFillerProvider;
    this.chatInviteFillerProvider = chatInviteFillerProvider;
    this.chatMessageFilterProvider = chatMessageFilterProvider;
    this.mapAnnounceFillerProvider = mapAnnounceFillerProvider;
    this.reportProcessedFillerProvider = reportProcessedFillerProvider;
    this.settingsFillerProvider = settingsFillerProvider;
  }

  @Override
  public ContentIntentCustomizer get() {
    // Arguments are evaluated left to right: analyticsProvider is resolved first and
    // settingsFillerProvider eleventh and last. If any provider throws, the ones after it are
    // never asked and no customizer is built. For example, a failure in
    // locationRequestsFillerProvider, the sixth, leaves the last five untouched.
    return newInstance(analyticsProvider.get(), contextProvider.get(), generalFillerProvider.get(), boostMemeFillerProvider.get(), achievementsFillerProvider.get(), locationRequestsFillerProvider.get(), chatInviteFillerProvider.get(), chatMessageFilterProvider.get(), mapAnnounceFillerProvider.get(), reportProcessedFillerProvider.get(), settingsFillerProvider.get());
  }

  // Thin static wrapper around the constructor that adds no validation. Null providers are stored
  // as given and would fail only when get() dereferences them.
  public static ContentIntentCustomizer_Factory create(Provider<InnerAnalytic> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<GeneralContentIntentFiller> generalFillerProvider,
      Provider<BoostMemeIntentFiller> boostMemeFillerProvider,
      Provider<AchievementsIntentFiller> achievementsFillerProvider,
      Provider<LocationRequestsIntentFiller> locationRequestsFillerProvider,
      Provider<ChatInviteIntentFiller> chatInviteFillerProvider,
      Provider<ChatMessageIntentFilter> chatMessageFilterProvider,
      Provider<MapAnnounceIntentFiller> mapAnnounceFillerProvider,
      Provider<ReportProcessedIntentFiller> reportProcessedFillerProvider,
      Provider<SettingsContentIntentFiller> settingsFillerProvider) {
    return new ContentIntentCustomizer_Factory(analyticsProvider, contextProvider, generalFillerProvider, boostMemeFillerProvider, achievementsFillerProvider, locationRequestsFillerProvider, chatInviteFillerProvider, chatMessageFilterProvider, mapAnnounceFillerProvider, reportProcessedFillerProvider, settingsFillerProvider);
  }

  // Direct construction path that skips the providers. All eleven parameter types are distinct, so
  // an argument out of place is a compile error rather than a silent swap.
  public static ContentIntentCustomizer newInstance(InnerAnalytic analytics, Context context,
      GeneralContentIntentFiller generalFiller, BoostMemeIntentFiller boostMemeFiller,
      AchievementsIntentFiller achievementsFiller,
      LocationRequestsIntentFiller locationRequestsFiller,
      ChatInviteIntentFiller chatInviteFiller, ChatMessageIntentFilter chatMessageFilter,
      MapAnnounceIntentFiller mapAnnounceFiller,
      ReportProcessedIntentFiller reportProcessedFiller,
      SettingsContentIntentFiller settingsFiller) {
    return new ContentIntentCustomizer(analytics, context, generalFiller, boostMemeFiller, achievementsFiller, locationRequestsFiller, chatInviteFiller, chatMessageFilter, mapAnnounceFiller, reportProcessedFiller, settingsFiller);
  }
}
