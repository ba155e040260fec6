/*
 * Fills the two presenter fields of a CollectivePromoBottomSheetFragment from Dagger providers.
 * One is the presenter inherited from the base bottom-sheet fragment, the other is the popup
 * presenter declared on the fragment itself. Dagger builds the injector through create and then
 * calls injectMembers on each fragment instance.
 */
package mobi.garlavel.gallery.collective;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetPresenter;

@DaggerGenerated
public final class CollectivePromoBottomSheetFragment_MembersInjector implements MembersInjector<CollectivePromoBottomSheetFragment> {
    /**
     * Supplies the presenter field declared on the base bottom-sheet fragment, which is set
     * through the base class's own injector.
     */
    private final Provider<BaseBottomSheetPresenter> presenterProvider;
    private final Provider<CollectivePromoBottomSheetPopupPresenter> popupPresenterProvider;

    public CollectivePromoBottomSheetFragment_MembersInjector(Provider<BaseBottomSheetPresenter> provider, Provider<CollectivePromoBottomSheetPopupPresenter> provider2) {
        this.presenterProvider = provider;
        this.popupPresenterProvider = provider2;
    }

    public static MembersInjector<CollectivePromoBottomSheetFragment> create(Provider<BaseBottomSheetPresenter> provider, Provider<CollectivePromoBottomSheetPopupPresenter> provider2) {
        return new CollectivePromoBottomSheetFragment_MembersInjector(provider, provider2);
    }

    /**
     * Static so other generated code can set the field directly; it writes whatever it is given
     * with no null check.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery.collective.CollectivePromoBottomSheetFragment.popupPresenter")
    public static void injectPopupPresenter(CollectivePromoBottomSheetFragment collectivePromoBottomSheetFragment, CollectivePromoBottomSheetPopupPresenter collectivePromoBottomSheetPopupPresenter) {
        collectivePromoBottomSheetFragment.popupPresenter = collectivePromoBottomSheetPopupPresenter;
    }

    @Override
    public void injectMembers(CollectivePromoBottomSheetFragment collectivePromoBottomSheetFragment) {
        // The inherited field is set before the fragment's own field. Each call pulls a value from
        // both providers, so whether instances are shared depends on how they are scoped.
        BaseBottomSheetFragment_MembersInjector.injectPresenter(collectivePromoBottomSheetFragment, this.presenterProvider.get());
        injectPopupPresenter(collectivePromoBottomSheetFragment, this.popupPresenterProvider.get());
    }
}
