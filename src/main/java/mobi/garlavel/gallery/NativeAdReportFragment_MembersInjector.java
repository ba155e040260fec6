/*
 * Dagger members injector for NativeAdReportFragment. It holds a provider for
 * NativeAdReportController, and on each injectMembers call it takes a controller from that
 * provider and writes it into the fragment's nativeAdReportController field.
 */
package mobi.garlavel.gallery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.ads.report.NativeAdReportController;

@DaggerGenerated
public final class NativeAdReportFragment_MembersInjector implements MembersInjector<NativeAdReportFragment> {
  private final Provider<NativeAdReportController> nativeAdReportControllerProvider;

  public NativeAdReportFragment_MembersInjector(
      Provider<NativeAdReportController> nativeAdReportControllerProvider) {
    this.nativeAdReportControllerProvider = nativeAdReportControllerProvider;
  }

  public static MembersInjector<NativeAdReportFragment> create(
      Provider<NativeAdReportController> nativeAdReportControllerProvider) {
    return new NativeAdReportFragment_MembersInjector(nativeAdReportControllerProvider);
  }

  @Override
  public void injectMembers(NativeAdReportFragment instance) {
    // The provider is asked on every injection, so the binding's scope decides whether fragments
    // share one controller.
    injectNativeAdReportController(instance, nativeAdReportControllerProvider.get());
  }

  /**
   * Static, so a component can set the field directly; it assigns the value exactly as given.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery.NativeAdReportFragment.nativeAdReportController")
  public static void injectNativeAdReportController(
      NativeAdReportFragment instance, NativeAdReportController nativeAdReportController) {
    instance.nativeAdReportController = nativeAdReportController;
  }
}
