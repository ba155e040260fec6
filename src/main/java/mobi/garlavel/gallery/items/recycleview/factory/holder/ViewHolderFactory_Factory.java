/*
 * Builds ViewHolderFactory objects for Dagger from thirty-two providers: one for the
 * LayoutInflater and thirty-one for view controllers. The constructor, or the static create() that
 * wraps it, only stores the providers. Each get() then resolves the inflater alone and hands it,
 * with every controller provider still unresolved, to newInstance(), which calls the
 * ViewHolderFactory constructor in one fixed positional order. Nothing here caches a result, so
 * every get() yields a new ViewHolderFactory and asks the inflater provider once more.
 * newInstance() can also be called directly with a ready inflater, with no provider for it at all.
 */
package mobi.garlavel.gallery.items.recycleview.factory.holder;

import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.announce.CollectiveAnnounceViewController;
import mobi.garlavel.gallery.items.controllers.AppContentViewController;
import mobi.garlavel.gallery.items.controllers.EmptyViewController;
import mobi.garlavel.gallery.items.controllers.GifContentViewController;
import mobi.garlavel.gallery.items.controllers.PosterContentViewController;
import mobi.garlavel.gallery.items.controllers.TopForSubscribeController;
import mobi.garlavel.gallery.items.controllers.YoutubeVideoContentViewController;
import mobi.garlavel.gallery.items.controllers.exo.ExoAVContentViewController;
import mobi.garlavel.gallery.items.controllers.exo.ExoContentViewController;
import mobi.garlavel.gallery.items.controllers.exo.ExoCopyrightAVContentViewController;
import mobi.garlavel.gallery.items.controllers.nativead.NativeAdViewController;
import mobi.garlavel.gallery.items.controllers.report.ReportViewController;
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveViewController;
import mobi.garlavel.gallery.items.elements.collective.ElementExplainCollectiveViewController;
import mobi.garlavel.gallery.items.elements.explain.unreads.ElementExplainUnreadsViewController;
import mobi.garlavel.gallery.items.elements.explorechannels.ElementExploreChannelsViewController;
import mobi.garlavel.gallery.items.elements.invite.ElementInviteFriendsViewController;
import mobi.garlavel.gallery.items.elements.map.ElementsMapViewController;
import mobi.garlavel.gallery.items.elements.openchats.ElementsOpenChatsV2ViewController;
import mobi.garlavel.gallery.items.elements.profile.ElementCreateProfileViewController;
import mobi.garlavel.gallery.items.elements.registration.ElementsRegistrationViewController;
import mobi.garlavel.gallery.items.elements.smile.ElementAskToSmileViewController;
import mobi.garlavel.gallery.items.elements.studio.ElementGetLikesSubscribersViewController;
import mobi.garlavel.gallery.items.elements.studio.ElementUploadContentViewController;
import mobi.garlavel.gallery.items.elements.subscribe.ElementCollectFavoriteCreatorsViewController;
import mobi.garlavel.gallery.items.elements.trandingcomments.ElementsTrendingCommentsViewController;
import mobi.garlavel.gallery.items.elements.users.compilation.ElementUsersCompilationViewController;
import mobi.garlavel.gallery.items.elements.users.top.creators.ElementTopCreatorsViewController;
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUsersViewController;
import mobi.garlavel.gallery.items.elements.verification.email.ElementsEmailVerificationViewController;
import mobi.garlavel.onboarding.ifunnyx.element.ElementGarlaVelXTransitionViewController;

/**
 * Implements Dagger's Factory contract, so get() runs whenever a ViewHolderFactory is requested
 * through this factory; any sharing of one instance has to come from scoping applied outside this
 * class, because nothing here keeps the object get() returns.
 */
@DaggerGenerated
public final class ViewHolderFactory_Factory implements Factory<ViewHolderFactory> {
  /**
   * The only provider this class resolves itself. Its get() runs once per get() of this factory,
   * and the LayoutInflater it returns, not the provider, becomes the first ViewHolderFactory
   * argument.
   */
  private final Provider<LayoutInflater> layoutInflaterProvider;

  /**
   * Stored and forwarded unresolved, so neither building this factory nor calling get() creates a
   * NativeAdViewController. It becomes the second ViewHolderFactory argument.
   */
  private final Provider<NativeAdViewController> nativeAdViewControllerProvider;

  /**
   * Third argument. Its type parameter differs from its neighbours', so swapping it with another
   * provider in the get() or create() calls fails to compile instead of misrouting a controller.
   */
  private final Provider<ReportViewController> reportViewControllerProvider;

  /**
   * Fourth argument. Whether each get() on this provider returns a new or a shared
   * PosterContentViewController depends on its binding, which this class does not set.
   */
  private final Provider<PosterContentViewController> posterContentViewControllerProvider;

  /**
   * Fifth argument, forwarded in the same unresolved form as the poster provider above.
   */
  private final Provider<GifContentViewController> gifContentViewControllerProvider;

  /**
   * Sixth argument. The same provider object is kept for the life of this factory and handed to
   * every ViewHolderFactory that get() creates.
   */
  private final Provider<AppContentViewController> appContentViewControllerProvider;

  /**
   * Seventh argument. This provider and the next two come from the controllers.exo package and
   * fill consecutive slots seven to nine.
   */
  private final Provider<ExoContentViewController> exoContentViewControllerProvider;

  private final Provider<ExoAVContentViewController> exoAVContentViewControllerProvider;

  /**
   * Ninth argument. Its position after ExoAV recurs in the field list, the constructor, get(),
   * create() and newInstance(), and all five have to keep the same order.
   */
  private final Provider<ExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider;

  /**
   * Tenth argument, forwarded unresolved like the other content controllers.
   */
  private final Provider<YoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider;

  /**
   * Eleventh argument. The seventeen providers that follow all come from the items.elements
   * packages.
   */
  private final Provider<EmptyViewController> emptyViewControllerProvider;

  /**
   * Twelfth argument and the first of the element controllers.
   */
  private final Provider<ElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider;

  /**
   * Thirteenth argument. Only the final field is read, so the object passed on is always the one
   * given to the constructor.
   */
  private final Provider<ElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider;

  /**
   * Fourteenth argument, forwarded unresolved.
   */
  private final Provider<ElementsRegistrationViewController> elementsRegistrationViewControllerProvider;

  /**
   * Fifteenth argument, forwarded unresolved.
   */
  private final Provider<ElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider;

  /**
   * Sixteenth argument. Its type is imported from the same package as the explain-collective
   * provider further down, but the two occupy separate slots, sixteen and thirty-one.
   */
  private final Provider<ElementCollectiveViewController> elementCollectiveViewControllerProvider;

  /**
   * Seventeenth argument, forwarded unresolved.
   */
  private final Provider<ElementsTrendingCommentsViewController> elementsTrendingCommentsViewControllerProvider;

  /**
   * Eighteenth argument, forwarded unresolved.
   */
  private final Provider<ElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider;

  /**
   * Nineteenth argument, forwarded unresolved.
   */
  private final Provider<ElementAskToSmileViewController> elementAskToSmileViewControllerProvider;

  /**
   * Twentieth argument. It is separate from the top-creators provider in slot twenty-five, even
   * though both types live under the users.top package.
   */
  private final Provider<ElementTopUsersViewController> elementTopUsersViewControllerProvider;

  /**
   * Twenty-first argument, forwarded unresolved.
   */
  private final Provider<ElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider;

  /**
   * Twenty-second argument, forwarded unresolved.
   */
  private final Provider<ElementsMapViewController> elementsMapViewControllerProvider;

  /**
   * Twenty-third argument, forwarded unresolved.
   */
  private final Provider<ElementCreateProfileViewController> elementCreateProfileViewControllerProvider;

  /**
   * Twenty-fourth argument. It shares the studio package with the get-likes provider in slot
   * twenty-seven.
   */
  private final Provider<ElementUploadContentViewController> elementUploadContentViewControllerProvider;

  /**
   * Twenty-fifth argument, forwarded unresolved.
   */
  private final Provider<ElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider;

  /**
   * Twenty-sixth argument, forwarded unresolved.
   */
  private final Provider<ElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider;

  /**
   * Twenty-seventh argument, forwarded unresolved.
   */
  private final Provider<ElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider;

  /**
   * Twenty-eighth argument and the last of the seventeen element providers that run in unbroken
   * order from slot twelve.
   */
  private final Provider<ElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider;

  /**
   * Twenty-ninth argument. Its type comes from the onboarding package rather than the gallery
   * items packages, but it is passed on in exactly the same way.
   */
  private final Provider<ElementGarlaVelXTransitionViewController> elementGarlaVelXTransitionViewControllerProvider;

  /**
   * Thirtieth argument, taken from the items.announce package.
   */
  private final Provider<CollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider;

  /**
   * Thirty-first argument, forwarded unresolved.
   */
  private final Provider<ElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider;

  /**
   * Thirty-second and last argument, so it closes every argument list in this class.
   */
  private final Provider<TopForSubscribeController> topForSubscribeControllerProvider;

  /**
   * Only stores the providers: none is called and none is checked for null. A null
   * layoutInflaterProvider therefore fails with a NullPointerException only when get() runs, while
   * a null controller provider is passed on to ViewHolderFactory as null.
   */
  public ViewHolderFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<NativeAdViewController> nativeAdViewControllerProvider, Provider<ReportViewController> reportViewControllerProvider,
      Provider<PosterContentViewController> posterContentViewControllerProvider, Provider<GifContentViewController> gifContentViewControllerProvider,
      Provider<AppContentViewController> appContentViewControllerProvider, Provider<ExoContentViewController> exoContentViewControllerProvider,
      Provider<ExoAVContentViewController> exoAVContentViewControllerProvider,
      Provider<ExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider,
      Provider<YoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider, Provider<EmptyViewController> emptyViewControllerProvider,
      Provider<ElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider,
      Provider<ElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider,
      Provider<ElementsRegistrationViewController> elementsRegistrationViewControllerProvider,
      Provider<ElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider,
      Provider<ElementCollectiveViewController> elementCollectiveViewControllerProvider,
      Provider<ElementsTrendingCommentsViewController> elementsTrendingCommentsViewControllerProvider,
      Provider<ElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider,
      Provider<ElementAskToSmileViewController> elementAskToSmileViewControllerProvider,
      Provider<ElementTopUsersViewController> elementTopUsersViewControllerProvider,
      Provider<ElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider,
      Provider<ElementsMapViewController> elementsMapViewControllerProvider,
      Provider<ElementCreateProfileViewController> elementCreateProfileViewControllerProvider,
      Provider<ElementUploadContentViewController> elementUploadContentViewControllerProvider,
      Provider<ElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider,
      Provider<ElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider,
      Provider<ElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider,
      Provider<ElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider,
      Provider<ElementGarlaVelXTransitionViewController> elementGarlaVelXTransitionViewControllerProvider,
      Provider<CollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider,
      Provider<ElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider,
      Provider<TopForSubscribeController> topForSubscribeControllerProvider) {
    // The thirty-two fields all have distinct Provider types, so assigning a parameter to the
    // wrong field would not compile.
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.nativeAdViewControllerProvider = nativeAdViewControllerProvider;
    this.reportViewControllerProvider = reportViewControllerProvider;
    this.posterContentViewControllerProvider = posterContentViewControllerProvider;
    this.gifContentViewControllerProvider = gifContentViewControllerProvider;
    this.appContentViewControllerProvider = appContentViewControllerProvider;
    this.exoContentViewControllerProvider = exoContentViewControllerProvider;
    this.exoAVContentViewControllerProvider = exoAVContentViewControllerProvider;
    this.exoCopyrightAVContentViewControllerProvider = exoCopyrightAVContentViewControllerProvider;
    this.youtubeVideoContentViewControllerProvider = youtubeVideoContentViewControllerProvider;
    this.emptyViewControllerProvider = emptyViewControllerProvider;
    this.elementExploreChannelsViewControllerProvider = elementExploreChannelsViewControllerProvider;
    this.elementsOpenChatsV2ViewControllerProvider = elementsOpenChatsV2ViewControllerProvider;
    this.elementsRegistrationViewControllerProvider = elementsRegistrationViewControllerProvider;
    this.elementsEmailVerificationViewControllerProvider = elementsEmailVerificationViewControllerProvider;
    this.elementCollectiveViewControllerProvider = elementCollectiveViewControllerProvider;
    this.elementsTrendingCommentsViewControllerProvider = elementsTrendingCommentsViewControllerProvider;
    this.elementUsersCompilationViewControllerProvider = elementUsersCompilationViewControllerProvider;
    this.elementAskToSmileViewControllerProvider = elementAskToSmileViewControllerProvider;
    this.elementTopUsersViewControllerProvider = elementTopUsersViewControllerProvider;
    this.elementExplainUnreadsViewControllerProvider = elementExplainUnreadsViewControllerProvider;
    this.elementsMapViewControllerProvider = elementsMapViewControllerProvider;
    this.elementCreateProfileViewControllerProvider = elementCreateProfileViewControllerProvider;
    this.elementUploadContentViewControllerProvider = elementUploadContentViewControllerProvider;
    this.elementTopCreatorsViewControllerProvider = elementTopCreatorsViewControllerProvider;
    this.elementCollectFavoriteCreatorsViewControllerProvider = elementCollectFavoriteCreatorsViewControllerProvider;
    this.elementGetLikesSubscribersViewControllerProvider = elementGetLikesSubscribersViewControllerProvider;
    this.elementInviteFriendsViewControllerProvider = elementInviteFriendsViewControllerProvider;
    this.elementGarlaVelXTransitionViewControllerProvider = elementGarlaVelXTransitionViewControllerProvider;
    this.collectiveAnnounceViewControllerProvider = collectiveAnnounceViewControllerProvider;
    this.elementExplainCollectiveViewControllerProvider = elementExplainCollectiveViewControllerProvider;
    this.topForSubscribeControllerProvider = topForSubscribeControllerProvider;
  }

  /**
   * The inflater is resolved when get() is called rather than at construction, so each
   * ViewHolderFactory receives whatever LayoutInflater the binding supplies at that moment. For
   * example, three get() calls produce three ViewHolderFactory objects and three
   * layoutInflaterProvider.get() calls, but no call on any controller provider.
   */
  @Override
  public ViewHolderFactory get() {
    // Goes through newInstance(), so the ViewHolderFactory constructor is called from only one
    // spot in this class.
    return newInstance(layoutInflaterProvider.get(), nativeAdViewControllerProvider, reportViewControllerProvider, posterContentViewControllerProvider, gifContentViewControllerProvider, appContentViewControllerProvider, exoContentViewControllerProvider, exoAVContentViewControllerProvider, exoCopyrightAVContentViewControllerProvider, youtubeVideoContentViewControllerProvider, emptyViewControllerProvider, elementExploreChannelsViewControllerProvider, elementsOpenChatsV2ViewControllerProvider, elementsRegistrationViewControllerProvider, elementsEmailVerificationViewControllerProvider, elementCollectiveViewControllerProvider, elementsTrendingCommentsViewControllerProvider, elementUsersCompilationViewControllerProvider, elementAskToSmileViewControllerProvider, elementTopUsersViewControllerProvider, elementExplainUnreadsViewControllerProvider, elementsMapViewControllerProvider, elementCreateProfileViewControllerProvider, elementUploadContentViewControllerProvider, elementTopCreatorsViewControllerProvider, elementCollectFavoriteCreatorsViewControllerProvider, elementGetLikesSubscribersViewControllerProvider, elementInviteFriendsViewControllerProvider, elementGarlaVelXTransitionViewControllerProvider, collectiveAnnounceViewControllerProvider, elementExplainCollectiveViewControllerProvider, topForSubscribeControllerProvider);
  }

  /**
   * Static entry point with no logic of its own, so a factory made here behaves the same as one
   * made with new. It resolves nothing, so it can run before any binding behind the providers is
   * able to supply an object.
   */
  public static ViewHolderFactory_Factory create(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<NativeAdViewController> nativeAdViewControllerProvider, Provider<ReportViewController> reportViewControllerProvider,
      Provider<PosterContentViewController> posterContentViewControllerProvider, Provider<GifContentViewController> gifContentViewControllerProvider,
      Provider<AppContentViewController> appContentViewControllerProvider, Provider<ExoContentViewController> exoContentViewControllerProvider,
      Provider<ExoAVContentViewController> exoAVContentViewControllerProvider,
      Provider<ExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider,
      Provider<YoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider, Provider<EmptyViewController> emptyViewControllerProvider,
      Provider<ElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider,
      Provider<ElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider,
      Provider<ElementsRegistrationViewController> elementsRegistrationViewControllerProvider,
      Provider<ElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider,
      Provider<ElementCollectiveViewController> elementCollectiveViewControllerProvider,
      Provider<ElementsTrendingCommentsViewController> elementsTrendingCommentsViewControllerProvider,
      Provider<ElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider,
      Provider<ElementAskToSmileViewController> elementAskToSmileViewControllerProvider,
      Provider<ElementTopUsersViewController> elementTopUsersViewControllerProvider,
      Provider<ElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider,
      Provider<ElementsMapViewController> elementsMapViewControllerProvider,
      Provider<ElementCreateProfileViewController> elementCreateProfileViewControllerProvider,
      Provider<ElementUploadContentViewController> elementUploadContentViewControllerProvider,
      Provider<ElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider,
      Provider<ElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider,
      Provider<ElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider,
      Provider<ElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider,
      Provider<ElementGarlaVelXTransitionViewController> elementGarlaVelXTransitionViewControllerProvider,
      Provider<CollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider,
      Provider<ElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider,
      Provider<TopForSubscribeController> topForSubscribeControllerProvider) {
    return new ViewHolderFactory_Factory(layoutInflaterProvider, nativeAdViewControllerProvider, reportViewControllerProvider, posterContentViewControllerProvider, gifContentViewControllerProvider, appContentViewControllerProvider, exoContentViewControllerProvider, exoAVContentViewControllerProvider, exoCopyrightAVContentViewControllerProvider, youtubeVideoContentViewControllerProvider, emptyViewControllerProvider, elementExploreChannelsViewControllerProvider, elementsOpenChatsV2ViewControllerProvider, elementsRegistrationViewControllerProvider, elementsEmailVerificationViewControllerProvider, elementCollectiveViewControllerProvider, elementsTrendingCommentsViewControllerProvider, elementUsersCompilationViewControllerProvider, elementAskToSmileViewControllerProvider, elementTopUsersViewControllerProvider, elementExplainUnreadsViewControllerProvider, elementsMapViewControllerProvider, elementCreateProfileViewControllerProvider, elementUploadContentViewControllerProvider, elementTopCreatorsViewControllerProvider, elementCollectFavoriteCreatorsViewControllerProvider, elementGetLikesSubscribersViewControllerProvider, elementInviteFriendsViewControllerProvider, elementGarlaVelXTransitionViewControllerProvider, collectiveAnnounceViewControllerProvider, elementExplainCollectiveViewControllerProvider, topForSubscribeControllerProvider);
  }

  /**
   * Builds a ViewHolderFactory from an inflater that already exists and the controller providers,
   * without any Factory object. A caller using it directly must pass the inflater first and the
   * providers in the order listed here, and each call constructs a new object.
   */
  public static ViewHolderFactory newInstance(LayoutInflater layoutInflater,
      Provider<NativeAdViewController> nativeAdViewControllerProvider, Provider<ReportViewController> reportViewControllerProvider,
      Provider<PosterContentViewController> posterContentViewControllerProvider, Provider<GifContentViewController> gifContentViewControllerProvider,
      Provider<AppContentViewController> appContentViewControllerProvider, Provider<ExoContentViewController> exoContentViewControllerProvider,
      Provider<ExoAVContentViewController> exoAVContentViewControllerProvider,
      Provider<ExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider,
      Provider<YoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider, Provider<EmptyViewController> emptyViewControllerProvider,
      Provider<ElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider,
      Provider<ElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider,
      Provider<ElementsRegistrationViewController> elementsRegistrationViewControllerProvider,
      Provider<ElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider,
      Provider<ElementCollectiveViewController> elementCollectiveViewControllerProvider,
      Provider<ElementsTrendingCommentsViewController> elementsTrendingCommentsViewControllerProvider,
      Provider<ElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider,
      Provider<ElementAskToSmileViewController> elementAskToSmileViewControllerProvider,
      Provider<ElementTopUsersViewController> elementTopUsersViewControllerProvider,
      Provider<ElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider,
      Provider<ElementsMapViewController> elementsMapViewControllerProvider,
      Provider<ElementCreateProfileViewController> elementCreateProfileViewControllerProvider,
      Provider<ElementUploadContentViewController> elementUploadContentViewControllerProvider,
      Provider<ElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider,
      Provider<ElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider,
      Provider<ElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider,
      Provider<ElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider,
      Provider<ElementGarlaVelXTransitionViewController> elementGarlaVelXTransitionViewControllerProvider,
      Provider<CollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider,
      Provider<ElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider,
      Provider<TopForSubscribeController> topForSubscribeControllerProvider) {
    // This is where get() ends up. Whatever ViewHolderFactory does with the providers it receives
    // is decided there, not here.
    return new ViewHolderFactory(layoutInflater, nativeAdViewControllerProvider, reportViewControllerProvider, posterContentViewControllerProvider, gifContentViewControllerProvider, appContentViewControllerProvider, exoContentViewControllerProvider, exoAVContentViewControllerProvider, exoCopyrightAVContentViewControllerProvider, youtubeVideoContentViewControllerProvider, emptyViewControllerProvider, elementExploreChannelsViewControllerProvider, elementsOpenChatsV2ViewControllerProvider, elementsRegistrationViewControllerProvider, elementsEmailVerificationViewControllerProvider, elementCollectiveViewControllerProvider, elementsTrendingCommentsViewControllerProvider, elementUsersCompilationViewControllerProvider, elementAskToSmileViewControllerProvider, elementTopUsersViewControllerProvider, elementExplainUnreadsViewControllerProvider, elementsMapViewControllerProvider, elementCreateProfileViewControllerProvider, elementUploadContentViewControllerProvider, elementTopCreatorsViewControllerProvider, elementCollectFavoriteCreatorsViewControllerProvider, elementGetLikesSubscribersViewControllerProvider, elementInviteFriendsViewControllerProvider, elementGarlaVelXTransitionViewControllerProvider, collectiveAnnounceViewControllerProvider, elementExplainCollectiveViewControllerProvider, topForSubscribeControllerProvider);
  }
}
