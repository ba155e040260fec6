/*
 * Dagger factory for NewViewHolderFactory. It stores 31 providers. get() resolves only the
 * LayoutInflater and the NativeAdsPlacer into instances. The other 29 are controller providers,
 * and get() hands them on as Provider objects. NewViewHolderFactory therefore decides itself when
 * to request a controller, and how often; none is fixed at construction. The constructor and
 * create take the same 31 providers in the same order, and newInstance forwards them positionally
 * to the NewViewHolderFactory constructor.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder;

import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery_new.items.controllers.NewEmptyViewController;
import mobi.garlavel.gallery_new.items.controllers.NewGifContentViewController;
import mobi.garlavel.gallery_new.items.controllers.NewPosterContentViewController;
import mobi.garlavel.gallery_new.items.controllers.NewTopForSubscribeController;
import mobi.garlavel.gallery_new.items.controllers.NewYoutubeVideoContentViewController;
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoAVContentViewController;
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoContentViewController;
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoCopyrightAVContentViewController;
import mobi.garlavel.gallery_new.items.controllers.nativead.NewNativeAdViewController;
import mobi.garlavel.gallery_new.items.controllers.report.NewReportViewController;
import mobi.garlavel.gallery_new.items.elements.announce.NewCollectiveAnnounceViewController;
import mobi.garlavel.gallery_new.items.elements.collective.NewElementCollectiveViewController;
import mobi.garlavel.gallery_new.items.elements.collective.NewElementExplainCollectiveViewController;
import mobi.garlavel.gallery_new.items.elements.explain.unreads.NewElementExplainUnreadsViewController;
import mobi.garlavel.gallery_new.items.elements.explorechannels.NewElementExploreChannelsViewController;
import mobi.garlavel.gallery_new.items.elements.invite.NewElementInviteFriendsViewController;
import mobi.garlavel.gallery_new.items.elements.map.NewElementsMapViewController;
import mobi.garlavel.gallery_new.items.elements.openchats.NewElementsOpenChatsV2ViewController;
import mobi.garlavel.gallery_new.items.elements.profile.NewElementCreateProfileViewController;
import mobi.garlavel.gallery_new.items.elements.registration.NewElementsRegistrationViewController;
import mobi.garlavel.gallery_new.items.elements.smile.NewElementAskToSmileViewController;
import mobi.garlavel.gallery_new.items.elements.studio.NewElementGetLikesSubscribersViewController;
import mobi.garlavel.gallery_new.items.elements.studio.NewElementUploadContentViewController;
import mobi.garlavel.gallery_new.items.elements.subscribe.NewElementCollectFavoriteCreatorsViewController;
import mobi.garlavel.gallery_new.items.elements.users.compilation.NewElementUsersCompilationViewController;
import mobi.garlavel.gallery_new.items.elements.users.top.creators.NewElementTopCreatorsViewController;
import mobi.garlavel.gallery_new.items.elements.users.top.users.NewElementTopUsersViewController;
import mobi.garlavel.gallery_new.items.elements.verification.email.NewElementsEmailVerificationViewController;

/**
 * Implements Dagger's Factory contract: get() is the call that yields a NewViewHolderFactory. No
 * field caches the built object, so every get() call constructs a fresh one. Any sharing comes
 * only from how the injected providers behave.
 */
@SuppressWarnings("unchecked")
@DaggerGenerated
public final class NewViewHolderFactory_Factory implements Factory<NewViewHolderFactory> {
    /**
     * Argument 1 in every list here. Unlike the controller providers below, it is dereferenced
     * inside get(). Each holder factory is therefore built with whatever inflater the provider
     * returns at that moment.
     */
    private final Provider<LayoutInflater> layoutInflaterProvider;
    /**
     * Argument 2, also dereferenced in get(). Dagger matches bindings on the full generic type, so
     * the graph has to bind NativeAdsPlacer<GalleryAdapterItem> exactly. A placer bound for
     * another item type does not satisfy this provider.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider;
    /**
     * Argument 3, and the first of the 29 controller providers. None of the 29 is ever called in
     * this class. get() and newInstance forward the Provider objects themselves, so this factory
     * never creates a controller on its own.
     */
    private final Provider<NewNativeAdViewController> nativeAdViewControllerProvider;
    private final Provider<NewReportViewController> reportViewControllerProvider;
    /**
     * Arguments 5 and 6, the poster and GIF content controllers. They differ in type from each
     * other and from their neighbours, so putting them in the wrong order is a compile error.
     */
    private final Provider<NewPosterContentViewController> posterContentViewControllerProvider;
    private final Provider<NewGifContentViewController> gifContentViewControllerProvider;
    /**
     * Arguments 7 to 9 are three separate Exo controller classes. Each comes from its own binding,
     * and getting their order wrong does not compile.
     */
    private final Provider<NewExoContentViewController> exoContentViewControllerProvider;
    private final Provider<NewExoAVContentViewController> exoAVContentViewControllerProvider;
    private final Provider<NewExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider;
    private final Provider<NewYoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider;
    /**
     * Argument 11. It is forwarded unresolved like the providers around it, so no empty-view
     * controller is built while this factory runs.
     */
    private final Provider<NewEmptyViewController> emptyViewControllerProvider;
    /**
     * Arguments 12 to 31 are the element controllers, starting here with explore-channels. Every
     * list in this class passes them by position, so their order has to follow
     * NewViewHolderFactory's constructor exactly.
     */
    private final Provider<NewElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider;
    private final Provider<NewElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider;
    /**
     * Argument 14. Its type, NewElementsRegistrationViewController, is also the type of argument
     * 17, elementsRegistrationSecondViewControllerProvider. Only position tells the two apart, so
     * swapping them anywhere in this class still compiles and hands each slot the other provider.
     */
    private final Provider<NewElementsRegistrationViewController> elementsRegistrationViewControllerProvider;
    private final Provider<NewElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider;
    private final Provider<NewElementCollectiveViewController> elementCollectiveViewControllerProvider;
    /**
     * Argument 17, the second NewElementsRegistrationViewController provider. It must stay between
     * the collective provider at 16 and the users-compilation provider at 18 in the constructor,
     * create and newInstance lists alike.
     */
    private final Provider<NewElementsRegistrationViewController> elementsRegistrationSecondViewControllerProvider;
    /**
     * Arguments 18 to 31 each have a type found nowhere else in the list. Misplacing one of them
     * is a compile error; only the registration pair at 14 and 17 lacks that check.
     */
    private final Provider<NewElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider;
    private final Provider<NewElementAskToSmileViewController> elementAskToSmileViewControllerProvider;
    private final Provider<NewElementTopUsersViewController> elementTopUsersViewControllerProvider;
    private final Provider<NewElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider;
    private final Provider<NewElementsMapViewController> elementsMapViewControllerProvider;
    private final Provider<NewElementCreateProfileViewController> elementCreateProfileViewControllerProvider;
    private final Provider<NewElementUploadContentViewController> elementUploadContentViewControllerProvider;
    private final Provider<NewElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider;
    private final Provider<NewElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider;
    private final Provider<NewElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider;
    private final Provider<NewElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider;
    private final Provider<NewCollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider;
    private final Provider<NewElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider;
    /**
     * Argument 31, the last provider. Every argument list in this class ends with it, and
     * newInstance passes it as the final constructor argument.
     */
    private final Provider<NewTopForSubscribeController> topForSubscribeControllerProvider;

    /**
     * Only stores the 31 providers. No provider is called here, so building this factory creates
     * no inflater, ad placer or controller. A null layoutInflaterProvider or
     * nativeAdsPlacerProvider fails at get(), not here.
     */
    public NewViewHolderFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
            Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider,
            Provider<NewNativeAdViewController> nativeAdViewControllerProvider,
            Provider<NewReportViewController> reportViewControllerProvider,
            Provider<NewPosterContentViewController> posterContentViewControllerProvider,
            Provider<NewGifContentViewController> gifContentViewControllerProvider,
            Provider<NewExoContentViewController> exoContentViewControllerProvider,
            Provider<NewExoAVContentViewController> exoAVContentViewControllerProvider,
            Provider<NewExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider,
            Provider<NewYoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider,
            Provider<NewEmptyViewController> emptyViewControllerProvider,
            Provider<NewElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider,
            Provider<NewElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider,
            Provider<NewElementsRegistrationViewController> elementsRegistrationViewControllerProvider,
            Provider<NewElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider,
            Provider<NewElementCollectiveViewController> elementCollectiveViewControllerProvider,
            Provider<NewElementsRegistrationViewController> elementsRegistrationSecondViewControllerProvider,
            Provider<NewElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider,
            Provider<NewElementAskToSmileViewController> elementAskToSmileViewControllerProvider,
            Provider<NewElementTopUsersViewController> elementTopUsersViewControllerProvider,
            Provider<NewElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider,
            Provider<NewElementsMapViewController> elementsMapViewControllerProvider,
            Provider<NewElementCreateProfileViewController> elementCreateProfileViewControllerProvider,
            Provider<NewElementUploadContentViewController> elementUploadContentViewControllerProvider,
            Provider<NewElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider,
            Provider<NewElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider,
            Provider<NewElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider,
            Provider<NewElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider,
            Provider<NewCollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider,
            Provider<NewElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider,
            Provider<NewTopForSubscribeController> topForSubscribeControllerProvider) {
        // Each assignment pairs a field with the parameter of the same name. The fields keep the
        // parameter order, so the argument numbers above hold for fields and parameters alike.
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.nativeAdsPlacerProvider = nativeAdsPlacerProvider;
        this.nativeAdViewControllerProvider = nativeAdViewControllerProvider;
        this.reportViewControllerProvider = reportViewControllerProvider;
        this.posterContentViewControllerProvider = posterContentViewControllerProvider;
        this.gifContentViewControllerProvider = gifContentViewControllerProvider;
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
        // Has its own field even though its type equals that of
        // elementsRegistrationViewControllerProvider. The two registration slots can therefore
        // hold different provider objects.
        this.elementsRegistrationSecondViewControllerProvider = elementsRegistrationSecondViewControllerProvider;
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
        this.collectiveAnnounceViewControllerProvider = collectiveAnnounceViewControllerProvider;
        this.elementExplainCollectiveViewControllerProvider = elementExplainCollectiveViewControllerProvider;
        // Last assignment. Every field is final, so these references never change after
        // construction.
        this.topForSubscribeControllerProvider = topForSubscribeControllerProvider;
    }

    /**
     * Runs whenever a NewViewHolderFactory is requested through this factory. Its work is two
     * provider lookups and one constructor call.
     */
    @Override
    public NewViewHolderFactory get() {
        // Only the first two arguments are resolved here with get(); the remaining 29 are the
        // stored Provider objects themselves. Example: two get() calls call
        // layoutInflaterProvider.get() twice and build two NewViewHolderFactory objects. Both of
        // them receive the very same nativeAdViewControllerProvider object.
        return newInstance(layoutInflaterProvider.get(), nativeAdsPlacerProvider.get(), nativeAdViewControllerProvider, reportViewControllerProvider, posterContentViewControllerProvider, gifContentViewControllerProvider, exoContentViewControllerProvider, exoAVContentViewControllerProvider, exoCopyrightAVContentViewControllerProvider, youtubeVideoContentViewControllerProvider, emptyViewControllerProvider, elementExploreChannelsViewControllerProvider, elementsOpenChatsV2ViewControllerProvider, elementsRegistrationViewControllerProvider, elementsEmailVerificationViewControllerProvider, elementCollectiveViewControllerProvider, elementsRegistrationSecondViewControllerProvider, elementUsersCompilationViewControllerProvider, elementAskToSmileViewControllerProvider, elementTopUsersViewControllerProvider, elementExplainUnreadsViewControllerProvider, elementsMapViewControllerProvider, elementCreateProfileViewControllerProvider, elementUploadContentViewControllerProvider, elementTopCreatorsViewControllerProvider, elementCollectFavoriteCreatorsViewControllerProvider, elementGetLikesSubscribersViewControllerProvider, elementInviteFriendsViewControllerProvider, collectiveAnnounceViewControllerProvider, elementExplainCollectiveViewControllerProvider, topForSubscribeControllerProvider);
    }

    /**
     * Static entry point that does nothing but call the constructor. The constructor's parameter
     * order is therefore the contract both must keep.
     */
    public static NewViewHolderFactory_Factory create(Provider<LayoutInflater> layoutInflaterProvider,
            Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider,
            Provider<NewNativeAdViewController> nativeAdViewControllerProvider,
            Provider<NewReportViewController> reportViewControllerProvider,
            Provider<NewPosterContentViewController> posterContentViewControllerProvider,
            Provider<NewGifContentViewController> gifContentViewControllerProvider,
            Provider<NewExoContentViewController> exoContentViewControllerProvider,
            Provider<NewExoAVContentViewController> exoAVContentViewControllerProvider,
            Provider<NewExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider,
            Provider<NewYoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider,
            Provider<NewEmptyViewController> emptyViewControllerProvider,
            Provider<NewElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider,
            Provider<NewElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider,
            Provider<NewElementsRegistrationViewController> elementsRegistrationViewControllerProvider,
            Provider<NewElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider,
            Provider<NewElementCollectiveViewController> elementCollectiveViewControllerProvider,
            Provider<NewElementsRegistrationViewController> elementsRegistrationSecondViewControllerProvider,
            Provider<NewElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider,
            Provider<NewElementAskToSmileViewController> elementAskToSmileViewControllerProvider,
            Provider<NewElementTopUsersViewController> elementTopUsersViewControllerProvider,
            Provider<NewElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider,
            Provider<NewElementsMapViewController> elementsMapViewControllerProvider,
            Provider<NewElementCreateProfileViewController> elementCreateProfileViewControllerProvider,
            Provider<NewElementUploadContentViewController> elementUploadContentViewControllerProvider,
            Provider<NewElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider,
            Provider<NewElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider,
            Provider<NewElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider,
            Provider<NewElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider,
            Provider<NewCollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider,
            Provider<NewElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider,
            Provider<NewTopForSubscribeController> topForSubscribeControllerProvider) {
        // Arguments pass straight through in declaration order, including both registration
        // providers at 14 and 17.
        return new NewViewHolderFactory_Factory(layoutInflaterProvider, nativeAdsPlacerProvider, nativeAdViewControllerProvider, reportViewControllerProvider, posterContentViewControllerProvider, gifContentViewControllerProvider, exoContentViewControllerProvider, exoAVContentViewControllerProvider, exoCopyrightAVContentViewControllerProvider, youtubeVideoContentViewControllerProvider, emptyViewControllerProvider, elementExploreChannelsViewControllerProvider, elementsOpenChatsV2ViewControllerProvider, elementsRegistrationViewControllerProvider, elementsEmailVerificationViewControllerProvider, elementCollectiveViewControllerProvider, elementsRegistrationSecondViewControllerProvider, elementUsersCompilationViewControllerProvider, elementAskToSmileViewControllerProvider, elementTopUsersViewControllerProvider, elementExplainUnreadsViewControllerProvider, elementsMapViewControllerProvider, elementCreateProfileViewControllerProvider, elementUploadContentViewControllerProvider, elementTopCreatorsViewControllerProvider, elementCollectFavoriteCreatorsViewControllerProvider, elementGetLikesSubscribersViewControllerProvider, elementInviteFriendsViewControllerProvider, collectiveAnnounceViewControllerProvider, elementExplainCollectiveViewControllerProvider, topForSubscribeControllerProvider);
    }

    /**
     * Builds a NewViewHolderFactory from a LayoutInflater and a NativeAdsPlacer that are already
     * resolved, plus the 29 controller providers. It uses no field of this class. Being static, it
     * can be called with hand-made arguments, and get() reuses it after resolving the first two
     * providers.
     */
    public static NewViewHolderFactory newInstance(LayoutInflater layoutInflater,
            NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer,
            Provider<NewNativeAdViewController> nativeAdViewControllerProvider,
            Provider<NewReportViewController> reportViewControllerProvider,
            Provider<NewPosterContentViewController> posterContentViewControllerProvider,
            Provider<NewGifContentViewController> gifContentViewControllerProvider,
            Provider<NewExoContentViewController> exoContentViewControllerProvider,
            Provider<NewExoAVContentViewController> exoAVContentViewControllerProvider,
            Provider<NewExoCopyrightAVContentViewController> exoCopyrightAVContentViewControllerProvider,
            Provider<NewYoutubeVideoContentViewController> youtubeVideoContentViewControllerProvider,
            Provider<NewEmptyViewController> emptyViewControllerProvider,
            Provider<NewElementExploreChannelsViewController> elementExploreChannelsViewControllerProvider,
            Provider<NewElementsOpenChatsV2ViewController> elementsOpenChatsV2ViewControllerProvider,
            Provider<NewElementsRegistrationViewController> elementsRegistrationViewControllerProvider,
            Provider<NewElementsEmailVerificationViewController> elementsEmailVerificationViewControllerProvider,
            Provider<NewElementCollectiveViewController> elementCollectiveViewControllerProvider,
            Provider<NewElementsRegistrationViewController> elementsRegistrationSecondViewControllerProvider,
            Provider<NewElementUsersCompilationViewController> elementUsersCompilationViewControllerProvider,
            Provider<NewElementAskToSmileViewController> elementAskToSmileViewControllerProvider,
            Provider<NewElementTopUsersViewController> elementTopUsersViewControllerProvider,
            Provider<NewElementExplainUnreadsViewController> elementExplainUnreadsViewControllerProvider,
            Provider<NewElementsMapViewController> elementsMapViewControllerProvider,
            Provider<NewElementCreateProfileViewController> elementCreateProfileViewControllerProvider,
            Provider<NewElementUploadContentViewController> elementUploadContentViewControllerProvider,
            Provider<NewElementTopCreatorsViewController> elementTopCreatorsViewControllerProvider,
            Provider<NewElementCollectFavoriteCreatorsViewController> elementCollectFavoriteCreatorsViewControllerProvider,
            Provider<NewElementGetLikesSubscribersViewController> elementGetLikesSubscribersViewControllerProvider,
            Provider<NewElementInviteFriendsViewController> elementInviteFriendsViewControllerProvider,
            Provider<NewCollectiveAnnounceViewController> collectiveAnnounceViewControllerProvider,
            Provider<NewElementExplainCollectiveViewController> elementExplainCollectiveViewControllerProvider,
            Provider<NewTopForSubscribeController> topForSubscribeControllerProvider) {
        // Direct constructor call in the positional order that every other list here copies. A
        // change to NewViewHolderFactory's parameters needs the same change in the fields,
        // constructor, get, create and this method together.
        return new NewViewHolderFactory(layoutInflater, nativeAdsPlacer, nativeAdViewControllerProvider, reportViewControllerProvider, posterContentViewControllerProvider, gifContentViewControllerProvider, exoContentViewControllerProvider, exoAVContentViewControllerProvider, exoCopyrightAVContentViewControllerProvider, youtubeVideoContentViewControllerProvider, emptyViewControllerProvider, elementExploreChannelsViewControllerProvider, elementsOpenChatsV2ViewControllerProvider, elementsRegistrationViewControllerProvider, elementsEmailVerificationViewControllerProvider, elementCollectiveViewControllerProvider, elementsRegistrationSecondViewControllerProvider, elementUsersCompilationViewControllerProvider, elementAskToSmileViewControllerProvider, elementTopUsersViewControllerProvider, elementExplainUnreadsViewControllerProvider, elementsMapViewControllerProvider, elementCreateProfileViewControllerProvider, elementUploadContentViewControllerProvider, elementTopCreatorsViewControllerProvider, elementCollectFavoriteCreatorsViewControllerProvider, elementGetLikesSubscribersViewControllerProvider, elementInviteFriendsViewControllerProvider, collectiveAnnounceViewControllerProvider, elementExplainCollectiveViewControllerProvider, topForSubscribeControllerProvider);
    }
}
