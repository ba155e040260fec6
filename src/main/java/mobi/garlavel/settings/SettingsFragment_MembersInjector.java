/*
 * Sets the five injectable fields of a SettingsFragment. The two toolbar fields go through the
 * toolbar fragment's injector, then the region manager, region chooser and privacy notice
 * presenter declared on the fragment are set. The constructor and create keep the providers in the
 * same positional order, and injectMembers calls get() on each provider once per injection.
 */
package mobi.garlavel.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;

@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RegionManager> regionManagerProvider;

  /**
   * Typed by the IRegionChooser interface, so which implementation arrives depends on the binding
   * and not on this class.
   */
  private final Provider<IRegionChooser> regionChooserProvider;

  private final Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RegionManager> regionManagerProvider, Provider<IRegionChooser> regionChooserProvider,
      Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.regionChooserProvider = regionChooserProvider;
    this.privacyNoticeSettingsPresenterProvider = privacyNoticeSettingsPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RegionManager> regionManagerProvider, Provider<IRegionChooser> regionChooserProvider,
      Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, regionManagerProvider, regionChooserProvider, privacyNoticeSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Inherited toolbar fields come first, so the fragment's own three fields are the last
    // written. A provider that throws stops injection and leaves the later fields unset.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectMRegionManager(instance, regionManagerProvider.get());
    injectMRegionChooser(instance, regionChooserProvider.get());
    injectMPrivacyNoticeSettingsPresenter(instance, privacyNoticeSettingsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mRegionManager must not be private. A null from the provider is
   * stored as is, with no check.
   */
  @InjectedFieldSignature("mobi.garlavel.settings.SettingsFragment.mRegionManager")
  public static void injectMRegionManager(SettingsFragment instance, RegionManager mRegionManager) {
    instance.mRegionManager = mRegionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.settings.SettingsFragment.mRegionChooser")
  public static void injectMRegionChooser(SettingsFragment instance,
      IRegionChooser mRegionChooser) {
    instance.mRegionChooser = mRegionChooser;
  }

  /**
   * The annotation's string names the field this method writes and must match the real field name
   * and class.
   */
  @InjectedFieldSignature("mobi.garlavel.settings.SettingsFragment.mPrivacyNoticeSettingsPresenter")
  public static void injectMPrivacyNoticeSettingsPresenter(SettingsFragment instance,
      PrivacyNoticeSettingsPresenter mPrivacyNoticeSettingsPresenter) {
    instance.mPrivacyNoticeSettingsPresenter = mPrivacyNoticeSettingsPresenter;
  }
}
