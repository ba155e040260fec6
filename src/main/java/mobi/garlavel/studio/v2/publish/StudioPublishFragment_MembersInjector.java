/*
 * Fills the injected fields of a StudioPublishFragment that already exists. A toolbar controller
 * and a view-states holder are written through the static helpers of
 * NewToolbarFragment_MembersInjector. Seven presenters for the publish screen's toolbar, preview,
 * tags, location, subscribers-only setting, scheduled post and publish action are written through
 * this class's own static methods. Nine providers are stored at construction and read only inside
 * injectMembers, once each per call, in a fixed order. Each static inject method is a single field
 * assignment that other code can call on its own with a ready value.
 */
package mobi.garlavel.studio.v2.publish;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishTagsPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;

@DaggerGenerated
public final class StudioPublishFragment_MembersInjector implements MembersInjector<StudioPublishFragment> {
    /**
     * This class never writes this value itself; it goes to
     * NewToolbarFragment_MembersInjector.injectToolbarController, which decides how the field is
     * set.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Like the toolbar controller, handed to a NewToolbarFragment_MembersInjector helper rather
     * than assigned here.
     */
    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

    private final Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider;

    private final Provider<StudioPublishPreviewPresenter> previewPresenterProvider;

    private final Provider<StudioPublishTagsPresenter> tagsPresenterProvider;

    private final Provider<StudioPublishLocationPresenter> locationPresenterProvider;

    private final Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider;

    private final Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider;

    private final Provider<StudioPublishActionPresenter> actionPresenterProvider;

    public StudioPublishFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
                                                 Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
                                                 Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider,
                                                 Provider<StudioPublishPreviewPresenter> previewPresenterProvider,
                                                 Provider<StudioPublishTagsPresenter> tagsPresenterProvider,
                                                 Provider<StudioPublishLocationPresenter> locationPresenterProvider,
                                                 Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider,
                                                 Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider,
                                                 Provider<StudioPublishActionPresenter> actionPresenterProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.viewStatesHolderProvider = viewStatesHolderProvider;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
        this.previewPresenterProvider = previewPresenterProvider;
        this.tagsPresenterProvider = tagsPresenterProvider;
        this.locationPresenterProvider = locationPresenterProvider;
        this.subscribersOnlyPresenterProvider = subscribersOnlyPresenterProvider;
        this.scheduledPostPresenterProvider = scheduledPostPresenterProvider;
        this.actionPresenterProvider = actionPresenterProvider;
    }

    /**
     * Returns the general MembersInjector type, so callers see only injectMembers. The nine
     * arguments map one to one onto the constructor in the same order.
     */
    public static MembersInjector<StudioPublishFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider,
            Provider<StudioPublishPreviewPresenter> previewPresenterProvider,
            Provider<StudioPublishTagsPresenter> tagsPresenterProvider,
            Provider<StudioPublishLocationPresenter> locationPresenterProvider,
            Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider,
            Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider,
            Provider<StudioPublishActionPresenter> actionPresenterProvider) {
        return new StudioPublishFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, toolbarPresenterProvider, previewPresenterProvider, tagsPresenterProvider, locationPresenterProvider, subscribersOnlyPresenterProvider, scheduledPostPresenterProvider, actionPresenterProvider);
    }

    @Override
    public void injectMembers(StudioPublishFragment instance) {
        // The two toolbar-level fields are filled first, so the fragment already holds its toolbar
        // controller and view-states holder by the time any publish presenter is written.
        NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
        // Each provider is read exactly once per injectMembers call. Calling injectMembers again
        // asks all nine again and overwrites every field; whether that yields new objects depends
        // on the provider bindings.
        injectStudioPublishToolbarPresenter(instance, toolbarPresenterProvider.get());
        injectStudioPublishPreviewPresenter(instance, previewPresenterProvider.get());
        injectStudioPublishTagsPresenter(instance, tagsPresenterProvider.get());
        injectStudioPublishLocationPresenter(instance, locationPresenterProvider.get());
        injectStudioPublishSubscribersOnlyPresenter(instance, subscribersOnlyPresenterProvider.get());
        injectStudioPublishScheduledPostPresenter(instance, scheduledPostPresenterProvider.get());
        // Written last. If any earlier provider throws, this and the other remaining fields keep
        // their old values while the earlier ones have already been replaced.
        injectStudioPublishActionPresenter(instance, actionPresenterProvider.get());
    }

    /**
     * Static, so a caller can set this one field with a ready value and no provider. The method
     * writes whatever it is given, null included, with no check.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishActionPresenter")
    public static void injectStudioPublishActionPresenter(StudioPublishFragment instance,
            StudioPublishActionPresenter studioPublishActionPresenter) {
        // Direct assignment from this class, so the fragment's field must remain non-private and
        // reachable from this package.
        instance.studioPublishActionPresenter = studioPublishActionPresenter;
    }

    /**
     * The string in the annotation names the fragment field this method writes; it and the
     * assignment below refer to the same field.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishLocationPresenter")
    public static void injectStudioPublishLocationPresenter(StudioPublishFragment instance,
            StudioPublishLocationPresenter studioPublishLocationPresenter) {
        instance.studioPublishLocationPresenter = studioPublishLocationPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishPreviewPresenter")
    public static void injectStudioPublishPreviewPresenter(StudioPublishFragment instance,
            StudioPublishPreviewPresenter studioPublishPreviewPresenter) {
        instance.studioPublishPreviewPresenter = studioPublishPreviewPresenter;
    }

    /**
     * The setters in this class are declared alphabetically, while injectMembers calls them in its
     * own order. Declaration order here has no effect on injection order.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishScheduledPostPresenter")
    public static void injectStudioPublishScheduledPostPresenter(StudioPublishFragment instance,
            StudioPublishScheduledPostPresenter studioPublishScheduledPostPresenter) {
        instance.studioPublishScheduledPostPresenter = studioPublishScheduledPostPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishSubscribersOnlyPresenter")
    public static void injectStudioPublishSubscribersOnlyPresenter(StudioPublishFragment instance,
            StudioPublishSubscribersOnlyPresenter studioPublishSubscribersOnlyPresenter) {
        instance.studioPublishSubscribersOnlyPresenter = studioPublishSubscribersOnlyPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishTagsPresenter")
    public static void injectStudioPublishTagsPresenter(StudioPublishFragment instance,
            StudioPublishTagsPresenter studioPublishTagsPresenter) {
        instance.studioPublishTagsPresenter = studioPublishTagsPresenter;
    }

    /**
     * Called first among this class's own setters in injectMembers, right after the two toolbar
     * helpers.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioPublishFragment.studioPublishToolbarPresenter")
    public static void injectStudioPublishToolbarPresenter(StudioPublishFragment instance,
            StudioPublishToolbarPresenter studioPublishToolbarPresenter) {
        instance.studioPublishToolbarPresenter = studioPublishToolbarPresenter;
    }
}
