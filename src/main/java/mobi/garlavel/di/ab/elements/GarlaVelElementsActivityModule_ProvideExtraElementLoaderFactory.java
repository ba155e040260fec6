/*
 * Supplies the ExtraElementsProviderInterface binding by delegating to the module's
 * provideExtraElementLoader method. The factory keeps the module instance plus five providers. On
 * each get it resolves the activity, payload view model, extra element criterion, session data
 * manager and vertical feed criterion in that order. It then hands them to the static helper,
 * which calls the module and rejects a null result.
 */
package mobi.garlavel.di.ab.elements;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.extraElements.ExtraElementsProviderInterface;
import mobi.garlavel.extraElements.criterions.ExtraElementCriterion;
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager;
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@DaggerGenerated
public final class GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory implements Factory<ExtraElementsProviderInterface> {
    private final Provider<FragmentActivity> activity;
    private final Provider<ExtraElementCriterion> extraElementCriterion;
    /**
     * Kept as a plain reference rather than a provider because the provides method is an instance
     * method on this module object.
     */
    private final GarlaVelElementsActivityModule module;
    private final Provider<PayloadViewModel> payloadViewModel;
    private final Provider<ElementsUISessionDataManager> sessionDataManager;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterion;

    /**
     * The parameter order here (activity, payload view model, element criterion, session manager,
     * vertical criterion) is the order create passes through and get reproduces when it calls the
     * helper.
     */
    public GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory(GarlaVelElementsActivityModule garlaVelElementsActivityModule, Provider<FragmentActivity> provider, Provider<PayloadViewModel> provider2, Provider<ExtraElementCriterion> provider3, Provider<ElementsUISessionDataManager> provider4, Provider<VerticalFeedCriterion> provider5) {
        this.module = garlaVelElementsActivityModule;
        this.activity = provider;
        this.payloadViewModel = provider2;
        this.extraElementCriterion = provider3;
        this.sessionDataManager = provider4;
        this.verticalFeedCriterion = provider5;
    }

    public static GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory create(GarlaVelElementsActivityModule garlaVelElementsActivityModule, Provider<FragmentActivity> provider, Provider<PayloadViewModel> provider2, Provider<ExtraElementCriterion> provider3, Provider<ElementsUISessionDataManager> provider4, Provider<VerticalFeedCriterion> provider5) {
        return new GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory(garlaVelElementsActivityModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static so the graph can call the module directly with already-resolved values, bypassing the
     * provider fields.
     */
    public static ExtraElementsProviderInterface provideExtraElementLoader(GarlaVelElementsActivityModule garlaVelElementsActivityModule, FragmentActivity fragmentActivity, PayloadViewModel payloadViewModel, ExtraElementCriterion extraElementCriterion, ElementsUISessionDataManager elementsUISessionDataManager, VerticalFeedCriterion verticalFeedCriterion) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // no injection target ever receives a null loader.
        return Preconditions.checkNotNullFromProvides(garlaVelElementsActivityModule.provideExtraElementLoader(fragmentActivity, payloadViewModel, extraElementCriterion, elementsUISessionDataManager, verticalFeedCriterion));
    }

    @Override // javax.inject.Provider
    public ExtraElementsProviderInterface get() {
        // Every provider is queried on every call, so unscoped dependencies yield new instances
        // each time a loader is built, and each call builds a new loader through the module.
        return provideExtraElementLoader(this.module, this.activity.get(), this.payloadViewModel.get(), this.extraElementCriterion.get(), this.sessionDataManager.get(), this.verticalFeedCriterion.get());
    }
}
