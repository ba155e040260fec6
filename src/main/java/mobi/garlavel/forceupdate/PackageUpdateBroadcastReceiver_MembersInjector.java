/*
 * Fills the prefs field of a PackageUpdateBroadcastReceiver after the receiver exists, rather than
 * through its constructor. injectMembers resolves the Prefs provider and delegates to injectPrefs.
 */
package mobi.garlavel.forceupdate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@DaggerGenerated
public final class PackageUpdateBroadcastReceiver_MembersInjector implements MembersInjector<PackageUpdateBroadcastReceiver> {
  private final Provider<Prefs> prefsProvider;

  public PackageUpdateBroadcastReceiver_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PackageUpdateBroadcastReceiver> create(
      Provider<Prefs> prefsProvider) {
    return new PackageUpdateBroadcastReceiver_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PackageUpdateBroadcastReceiver instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The annotation records which field this method writes. The write is a plain assignment, so
   * calling it again replaces the earlier Prefs.
   */
  @InjectedFieldSignature("mobi.garlavel.forceupdate.PackageUpdateBroadcastReceiver.prefs")
  public static void injectPrefs(PackageUpdateBroadcastReceiver instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
