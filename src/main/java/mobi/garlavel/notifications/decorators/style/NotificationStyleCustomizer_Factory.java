/*
 * Produces NotificationStyleCustomizer objects from three providers: Context,
 * FeaturedNotificationCriterion and BackgroundColorEditor. The providers are stored at
 * construction and resolved only inside get(). get() passes the three values in that order to
 * newInstance(), which creates a new customizer on each call.
 */
package mobi.garlavel.notifications.decorators.style;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.notifications.color.BackgroundColorEditor;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationStyleCustomizer_Factory implements Factory<NotificationStyleCustomizer> {
  private final Provider<Context> contextProvider;

  private final Provider<FeaturedNotificationCriterion> criterionProvider;

  private final Provider<BackgroundColorEditor> backgroundColorEditorProvider;

  public NotificationStyleCustomizer_Factory(Provider<Context> contextProvider,
      Provider<FeaturedNotificationCriterion> criterionProvider,
      Provider<BackgroundColorEditor> backgroundColorEditorProvider) {
    // No provider is called during construction, so building the factory never creates any of the
    // three dependencies.
    this.contextProvider = contextProvider;
    this.criterionProvider = criterionProvider;
    this.backgroundColorEditorProvider = backgroundColorEditorProvider;
  }

  @Override
  public NotificationStyleCustomizer get() {
    // Resolution runs left to right: if criterionProvider throws, backgroundColorEditorProvider is
    // never asked and no customizer is returned.
    return newInstance(contextProvider.get(), criterionProvider.get(), backgroundColorEditorProvider.get());
  }

  public static NotificationStyleCustomizer_Factory create(Provider<Context> contextProvider,
      Provider<FeaturedNotificationCriterion> criterionProvider,
      Provider<BackgroundColorEditor> backgroundColorEditorProvider) {
    return new NotificationStyleCustomizer_Factory(contextProvider, criterionProvider, backgroundColorEditorProvider);
  }

  // Lets callers supply ready-made dependencies without providers. The three parameter types
  // differ, so the compiler rejects any reordering.
  public static NotificationStyleCustomizer newInstance(Context context,
      FeaturedNotificationCriterion criterion, BackgroundColorEditor backgroundColorEditor) {
    return new NotificationStyleCustomizer(context, criterion, backgroundColorEditor);
  }
}
