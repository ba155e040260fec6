/*
 * Dagger factory for SharingActionsController. Its inputs are a fragment, a tracking value
 * provider, the general share controller, studio sharing interactions, and handlers whose names
 * match menu actions: copy link, save, boost, republish, summary, delete, report, pin, ban and
 * chat. The constructor and create() keep fourteen Provider references. get() resolves them all
 * and passes them to newInstance(), which builds the controller. Because a fragment is among the
 * inputs, this factory only works inside a component that can supply that fragment, and no
 * controller is cached here.
 */
package mobi.garlavel.social.share.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.TrackingValueProvider;
import androidx.fragment.app.Fragment;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.ban.BanContentManager;
import mobi.garlavel.social.share.actions.boost.BoostContentController;
import mobi.garlavel.social.share.actions.chat.ChatSharingController;
import mobi.garlavel.social.share.actions.copy.CopyLinkManager;
import mobi.garlavel.social.share.actions.delete.DeleteContentController;
import mobi.garlavel.social.share.actions.pin.PinContentManager;
import mobi.garlavel.social.share.actions.report.ReportContentController;
import mobi.garlavel.social.share.actions.republish.RepublishContentController;
import mobi.garlavel.social.share.actions.save.SaveContentController;
import mobi.garlavel.social.share.actions.summary.MemeSummaryManager;
import mobi.garlavel.social.share.studio.StudioSharingInteractions;

@DaggerGenerated
public final class SharingActionsController_Factory implements Factory<SharingActionsController> {
  /**
   * The controller takes the gallery fragment. The component behind this provider must
   * therefore be able to supply a fragment whenever get() runs.
   */
  private final Provider<Fragment> galleryFragment;

  /**
   * Like every field here, resolved only inside get(). The factory never holds a dependency
   * instance itself.
   */
  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<ShareController> shareController;

  private final Provider<StudioSharingInteractions> studioSharingInteractions;

  /**
   * This field and the nine after it each provide one handler, not one per ContentAction entry.
   * Paired entries such as PIN and UNPIN, or REPUBLISH and REPUBLISHED, have no separate handler
   * provider here.
   */
  private final Provider<CopyLinkManager> copyLinkManager;

  private final Provider<SaveContentController> saveContentController;

  private final Provider<BoostContentController> boostContentController;

  private final Provider<RepublishContentController> republishContentController;

  private final Provider<MemeSummaryManager> memeSummaryManager;

  private final Provider<DeleteContentController> deleteContentController;

  private final Provider<ReportContentController> reportContentController;

  private final Provider<PinContentManager> pinContentManager;

  private final Provider<BanContentManager> banContentManager;

  private final Provider<ChatSharingController> chatSharingController;

  /**
   * Only assigns fields and calls no provider. Building this factory is cheap and cannot fail on a
   * missing dependency.
   */
  public SharingActionsController_Factory(Provider<Fragment> galleryFragment,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<ShareController> shareController,
      Provider<StudioSharingInteractions> studioSharingInteractions,
      Provider<CopyLinkManager> copyLinkManager,
      Provider<SaveContentController> saveContentController,
      Provider<BoostContentController> boostContentController,
      Provider<RepublishContentController> republishContentController,
      Provider<MemeSummaryManager> memeSummaryManager,
      Provider<DeleteContentController> deleteContentController,
      Provider<ReportContentController> reportContentController,
      Provider<PinContentManager> pinContentManager,
      Provider<BanContentManager> banContentManager,
      Provider<ChatSharingController> chatSharingController) {
    this.galleryFragment = galleryFragment;
    this.trackingValueProvider = trackingValueProvider;
    this.shareController = shareController;
    this.studioSharingInteractions = studioSharingInteractions;
    this.copyLinkManager = copyLinkManager;
    this.saveContentController = saveContentController;
    this.boostContentController = boostContentController;
    this.republishContentController = republishContentController;
    this.memeSummaryManager = memeSummaryManager;
    this.deleteContentController = deleteContentController;
    this.reportContentController = reportContentController;
    this.pinContentManager = pinContentManager;
    this.banContentManager = banContentManager;
    this.chatSharingController = chatSharingController;
  }

  public static SharingActionsController_Factory create(
      Provider<Fragment> galleryFragment,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<ShareController> shareController,
      Provider<StudioSharingInteractions> studioSharingInteractions,
      Provider<CopyLinkManager> copyLinkManager,
      Provider<SaveContentController> saveContentController,
      Provider<BoostContentController> boostContentController,
      Provider<RepublishContentController> republishContentController,
      Provider<MemeSummaryManager> memeSummaryManager,
      Provider<DeleteContentController> deleteContentController,
      Provider<ReportContentController> reportContentController,
      Provider<PinContentManager> pinContentManager,
      Provider<BanContentManager> banContentManager,
      Provider<ChatSharingController> chatSharingController) {
    return new SharingActionsController_Factory(galleryFragment, trackingValueProvider, shareController, studioSharingInteractions, copyLinkManager, saveContentController, boostContentController, republishContentController, memeSummaryManager, deleteContentController, reportContentController, pinContentManager, banContentManager, chatSharingController);
  }

  /**
   * Bypasses the providers for callers that already hold all fourteen instances. The fragment is
   * passed as is, without any check of its state.
   */
  public static SharingActionsController newInstance(Fragment galleryFragment,
      TrackingValueProvider trackingValueProvider, ShareController shareController,
      StudioSharingInteractions studioSharingInteractions, CopyLinkManager copyLinkManager,
      SaveContentController saveContentController, BoostContentController boostContentController,
      RepublishContentController republishContentController, MemeSummaryManager memeSummaryManager,
      DeleteContentController deleteContentController,
      ReportContentController reportContentController, PinContentManager pinContentManager,
      BanContentManager banContentManager, ChatSharingController chatSharingController) {
    return new SharingActionsController(galleryFragment, trackingValueProvider, shareController, studioSharingInteractions, copyLinkManager, saveContentController, boostContentController, republishContentController, memeSummaryManager, deleteContentController, reportContentController, pinContentManager, banContentManager, chatSharingController);
  }

  @Override
  public SharingActionsController get() {
    // Fourteen get() calls run left to right before the controller exists. galleryFragment is
    // asked first, so if the fragment cannot be supplied nothing else is resolved. Each call of
    // this method yields a new controller holding whatever instances the bindings return at that
    // moment.
    return newInstance(galleryFragment.get(), trackingValueProvider.get(), shareController.get(), studioSharingInteractions.get(), copyLinkManager.get(), saveContentController.get(), boostContentController.get(), republishContentController.get(), memeSummaryManager.get(), deleteContentController.get(), reportContentController.get(), pinContentManager.get(), banContentManager.get(), chatSharingController.get());
  }
}
