/*
 * Builds StudioStorageContentPresenter objects for Dagger from nine providers. They cover activity
 * results, a StudioCriterion, the storage content source, two kinds of content-choice
 * interactions, error handling, analytics, restrictions and the storage view model. The
 * constructor only stores the providers. Each get() pulls a value from eight of them right away,
 * wraps the ninth (the view model) in a Lazy, and hands all nine to the presenter constructor
 * through newInstance in one fixed order. That order must match the presenter's constructor
 * parameters.
 */
package mobi.garlavel.studio.v2.pick.storage.main.presenter;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions;
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions;
import mobi.garlavel.studio.v2.pick.storage.main.provider.StorageContentProvider;
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel;

@DaggerGenerated
public final class StudioStorageContentPresenter_Factory implements Factory<StudioStorageContentPresenter> {
    private final Provider<RxActivityResultManager> resultManagerProvider;

    private final Provider<StudioCriterion> criterionProvider;

    /**
     * Supplies the StorageContentProvider; newInstance receives its value under the parameter name
     * storageContentProvider.
     */
    private final Provider<StorageContentProvider> contentProviderProvider;

    private final Provider<MediaContentChoiceInteractions> mediaChoiceInteractionsProvider;

    private final Provider<StudioContentChoiceInteractions> contentChoiceInteractionsProvider;

    private final Provider<StudioErrorConsumer> errorConsumerProvider;

    private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

    private final Provider<StudioRestrictionsController> restrictionsControllerProvider;

    /**
     * Unlike the other eight providers, this one is never called in get(). It is only wrapped, so
     * the view model is resolved later, when the presenter itself asks its Lazy for it.
     */
    private final Provider<StudioStorageViewModel> viewModelProvider;

    public StudioStorageContentPresenter_Factory(Provider<RxActivityResultManager> resultManagerProvider,
                                                 Provider<StudioCriterion> criterionProvider,
                                                 Provider<StorageContentProvider> contentProviderProvider,
                                                 Provider<MediaContentChoiceInteractions> mediaChoiceInteractionsProvider,
                                                 Provider<StudioContentChoiceInteractions> contentChoiceInteractionsProvider,
                                                 Provider<StudioErrorConsumer> errorConsumerProvider,
                                                 Provider<StudioAnalyticsManager> analyticsManagerProvider,
                                                 Provider<StudioRestrictionsController> restrictionsControllerProvider,
                                                 Provider<StudioStorageViewModel> viewModelProvider) {
        this.resultManagerProvider = resultManagerProvider;
        this.criterionProvider = criterionProvider;
        this.contentProviderProvider = contentProviderProvider;
        this.mediaChoiceInteractionsProvider = mediaChoiceInteractionsProvider;
        this.contentChoiceInteractionsProvider = contentChoiceInteractionsProvider;
        this.errorConsumerProvider = errorConsumerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.restrictionsControllerProvider = restrictionsControllerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Only forwards to the constructor. The nine arguments are position-bound, but each has a
     * distinct type, so a mismatched order fails to compile instead of wiring the wrong object.
     */
    public static StudioStorageContentPresenter_Factory create(Provider<RxActivityResultManager> resultManagerProvider,
                                                               Provider<StudioCriterion> criterionProvider,
                                                               Provider<StorageContentProvider> contentProviderProvider,
                                                               Provider<MediaContentChoiceInteractions> mediaChoiceInteractionsProvider,
                                                               Provider<StudioContentChoiceInteractions> contentChoiceInteractionsProvider,
                                                               Provider<StudioErrorConsumer> errorConsumerProvider,
                                                               Provider<StudioAnalyticsManager> analyticsManagerProvider,
                                                               Provider<StudioRestrictionsController> restrictionsControllerProvider,
                                                               Provider<StudioStorageViewModel> viewModelProvider) {
        return new StudioStorageContentPresenter_Factory(resultManagerProvider, criterionProvider, contentProviderProvider, mediaChoiceInteractionsProvider, contentChoiceInteractionsProvider, errorConsumerProvider, analyticsManagerProvider, restrictionsControllerProvider, viewModelProvider);
    }

    /**
     * Takes the view model as a Lazy rather than a plain value, so a caller building the presenter
     * by hand must supply a Lazy too. Every other argument is an already resolved object.
     */
    public static StudioStorageContentPresenter newInstance(RxActivityResultManager resultManager, StudioCriterion criterion, StorageContentProvider storageContentProvider, MediaContentChoiceInteractions mediaContentChoiceInteractions, StudioContentChoiceInteractions contentChoiceInteractions, StudioErrorConsumer errorConsumer, StudioAnalyticsManager analyticsManager, StudioRestrictionsController restrictionsController, Lazy<StudioStorageViewModel> viewModel) {
        return new StudioStorageContentPresenter(resultManager, criterion, storageContentProvider, mediaContentChoiceInteractions, contentChoiceInteractions, errorConsumer, analyticsManager, restrictionsController, viewModel);
    }

    @Override
    public StudioStorageContentPresenter get() {
        // Example: two get() calls give two presenters, each with its own DoubleCheck.lazy
        // wrapper. The first time presenter A calls get() on its Lazy, viewModelProvider.get()
        // runs once, and later calls on that same Lazy return the cached result. Presenter B's
        // Lazy still resolves separately. If any of the eight eager provider calls throws, no
        // presenter is built.
        return newInstance(this.resultManagerProvider.get(), this.criterionProvider.get(), this.contentProviderProvider.get(), this.mediaChoiceInteractionsProvider.get(), this.contentChoiceInteractionsProvider.get(), this.errorConsumerProvider.get(), this.analyticsManagerProvider.get(), this.restrictionsControllerProvider.get(), DoubleCheck.lazy(this.viewModelProvider));
    }
}
