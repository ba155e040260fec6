/*
 * Produces a CreateChatViewModel by taking the current FragmentActivity from its provider and
 * passing it to ChatsActivityModule.provideCreateChatViewModel. get() and the static provider
 * method share one null-checked path.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.messenger2.di.CreateChatViewModel;

@DaggerGenerated
public final class ChatsActivityModule_ProvideCreateChatViewModelFactory implements Factory<CreateChatViewModel> {
  private final ChatsActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ChatsActivityModule_ProvideCreateChatViewModelFactory(ChatsActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateChatViewModel get() {
    // The activity is fetched on every call, and no result is kept, so repeated get() calls each
    // run the module method.
    return provideCreateChatViewModel(module, activityProvider.get());
  }

  public static ChatsActivityModule_ProvideCreateChatViewModelFactory create(
      ChatsActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new ChatsActivityModule_ProvideCreateChatViewModelFactory(module, activityProvider);
  }

  public static CreateChatViewModel provideCreateChatViewModel(ChatsActivityModule instance,
      FragmentActivity activity) {
    // Turns a null return from the module into a NullPointerException, so injection sites never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateChatViewModel(activity));
  }
}
