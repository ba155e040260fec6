/*
 * Builds CustomNotificationBuilder objects for Dagger by keeping one javax.inject Provider for
 * each constructor dependency and resolving them only when get() is called. create() wraps six
 * providers without calling them. get() pulls one value from each provider in a fixed order and
 * passes them to newInstance(), which calls the constructor directly. The factory holds no state
 * beyond the six final provider references, so one factory can serve any number of get() calls.
 */
package mobi.garlavel.notifications.builder;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.notifications.color.BackgroundColorEditor;
import mobi.garlavel.notifications.color.TextColorEditor;
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomNotificationBuilder_Factory implements Factory<CustomNotificationBuilder> {
  // Each provider field is assigned once in the constructor and never reassigned. Only get() reads
  // them, so having the factory does not mean any dependency has been created yet.
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCustomizersApplier> applierProvider;

  private final Provider<FeaturedNotificationCriterion> criterionProvider;

  private final Provider<NotificationResourcesProvider> resourcesProvider;

  private final Provider<BackgroundColorEditor> backgroundColorEditorProvider;

  private final Provider<TextColorEditor> textColorEditorProvider;

  public CustomNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> applierProvider,
      Provider<FeaturedNotificationCriterion> criterionProvider,
      Provider<NotificationResourcesProvider> resourcesProvider,
      Provider<BackgroundColorEditor> backgroundColorEditorProvider,
      Provider<TextColorEditor> textColorEditorProvider) {
    // Only references are stored here; no provider is invoked. A provider that would fail can only
    // fail later, inside get().
    this.contextProvider = contextProvider;
    this.applierProvider = applierProvider;
    this.criterionProvider = criterionProvider;
    this.resourcesProvider = resourcesProvider;
    this.backgroundColorEditorProvider = backgroundColorEditorProvider;
    this.textColorEditorProvider = textColorEditorProvider;
  }

  @Override
  public CustomNotificationBuilder get() {
    // Java evaluates arguments left to right, so contextProvider is resolved first and
    // textColorEditorProvider last. If one provider throws, the later ones are never asked and no
    // builder is made. newInstance always uses new, so two get() calls return two distinct
    // builders, whether or not the providers hand back shared dependencies.
    return newInstance(contextProvider.get(), applierProvider.get(), criterionProvider.get(), resourcesProvider.get(), backgroundColorEditorProvider.get(), textColorEditorProvider.get());
  }

  // Static entry point that only forwards the providers to the constructor and adds no checks.
  // Calling create() never constructs any dependency.
  public static CustomNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> applierProvider,
      Provider<FeaturedNotificationCriterion> criterionProvider,
      Provider<NotificationResourcesProvider> resourcesProvider,
      Provider<BackgroundColorEditor> backgroundColorEditorProvider,
      Provider<TextColorEditor> textColorEditorProvider) {
    return new CustomNotificationBuilder_Factory(contextProvider, applierProvider, criterionProvider, resourcesProvider, backgroundColorEditorProvider, textColorEditorProvider);
  }

  // Bypasses the providers entirely. All six parameter types differ, so a misordered argument to
  // the constructor fails to compile instead of silently swapping values.
  public static CustomNotificationBuilder newInstance(Context context,
      NotificationCustomizersApplier applier, FeaturedNotificationCriterion criterion,
      NotificationResourcesProvider resourcesProvider,
      BackgroundColorEditor backgroundColorEditor, TextColorEditor textColorEditor) {
    return new CustomNotificationBuilder(context, applier, criterion, resourcesProvider, backgroundColorEditor, textColorEditor);
  }
}
