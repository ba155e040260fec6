/*
 * Produces a ShareToChatViewModel from the current FragmentActivity by delegating to
 * ChatsActivityModule.provideShareToChatViewModel. get() reads the activity provider and calls the
 * static method, which wraps the module result in a non-null check.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.messenger2.di.ShareToChatViewModel;

@DaggerGenerated
public final class ChatsActivityModule_ProvideShareToChatViewModelFactory implements Factory<ShareToChatViewModel> {
  private final ChatsActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ChatsActivityModule_ProvideShareToChatViewModelFactory(ChatsActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShareToChatViewModel get() {
    // Resolves the activity at call time rather than at construction, so a provider bound later in
    // the graph is honoured. Each call yields a fresh module invocation.
    return provideShareToChatViewModel(module, activityProvider.get());
  }

  public static ChatsActivityModule_ProvideShareToChatViewModelFactory create(
      ChatsActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new ChatsActivityModule_ProvideShareToChatViewModelFactory(module, activityProvider);
  }

  public static ShareToChatViewModel provideShareToChatViewModel(ChatsActivityModule instance,
      FragmentActivity activity) {
    // A null view model from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareToChatViewModel(activity));
  }
}
