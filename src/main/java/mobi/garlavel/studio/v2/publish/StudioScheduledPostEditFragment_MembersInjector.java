/*
 * Fills the injected fields of a StudioScheduledPostEditFragment that already exists, from ten
 * stored providers. injectMembers first passes a toolbar controller and a view-states holder to
 * the static helpers of NewToolbarFragment_MembersInjector. It then writes six presenters whose
 * types the publish fragment's injector also fills: toolbar, preview, tags, location,
 * subscribers-only and scheduled post. Last come a remove presenter and an edit-action presenter,
 * used here in place of the publish action presenter. Each provider is read once per injectMembers
 * call.
 */
package mobi.garlavel.studio.v2.publish;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishTagsPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostEditActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostRemovePresenter;

@DaggerGenerated
public final class StudioScheduledPostEditFragment_MembersInjector implements MembersInjector<StudioScheduledPostEditFragment> {
    /**
     * Passed on to NewToolbarFragment_MembersInjector.injectToolbarController instead of being
     * assigned by this class.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

    private final Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider;

    private final Provider<StudioPublishPreviewPresenter> previewPresenterProvider;

    private final Provider<StudioPublishTagsPresenter> tagsPresenterProvider;

    private final Provider<StudioPublishLocationPresenter> locationPresenterProvider;

    private final Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider;

    private final Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider;

    /**
     * Provider for the remove presenter, a type this injector fills and
     * StudioPublishFragment_MembersInjector does not.
     */
    private final Provider<StudioScheduledPostRemovePresenter> removePresenterProvider;

    /**
     * Provider for the edit-action presenter. Together with removePresenterProvider, it sits where
     * the publish injector keeps its action presenter provider.
     */
    private final Provider<StudioScheduledPostEditActionPresenter> editActionPresenterProvider;

    /**
     * Takes the ten providers in the same order as create and the field list. Each parameter type
     * is distinct, so a swapped pair fails to compile.
     */
    public StudioScheduledPostEditFragment_MembersInjector(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider,
            Provider<StudioPublishPreviewPresenter> previewPresenterProvider,
            Provider<StudioPublishTagsPresenter> tagsPresenterProvider,
            Provider<StudioPublishLocationPresenter> locationPresenterProvider,
            Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider,
            Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider,
            Provider<StudioScheduledPostRemovePresenter> removePresenterProvider,
            Provider<StudioScheduledPostEditActionPresenter> editActionPresenterProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.viewStatesHolderProvider = viewStatesHolderProvider;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
        this.previewPresenterProvider = previewPresenterProvider;
        this.tagsPresenterProvider = tagsPresenterProvider;
        this.locationPresenterProvider = locationPresenterProvider;
        this.subscribersOnlyPresenterProvider = subscribersOnlyPresenterProvider;
        this.scheduledPostPresenterProvider = scheduledPostPresenterProvider;
        this.removePresenterProvider = removePresenterProvider;
        this.editActionPresenterProvider = editActionPresenterProvider;
    }

    /**
     * Forwards to the constructor and exposes the result only as a MembersInjector of
     * StudioScheduledPostEditFragment.
     */
    public static MembersInjector<StudioScheduledPostEditFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<StudioPublishToolbarPresenter> toolbarPresenterProvider,
            Provider<StudioPublishPreviewPresenter> previewPresenterProvider,
            Provider<StudioPublishTagsPresenter> tagsPresenterProvider,
            Provider<StudioPublishLocationPresenter> locationPresenterProvider,
            Provider<StudioPublishSubscribersOnlyPresenter> subscribersOnlyPresenterProvider,
            Provider<StudioPublishScheduledPostPresenter> scheduledPostPresenterProvider,
            Provider<StudioScheduledPostRemovePresenter> removePresenterProvider,
            Provider<StudioScheduledPostEditActionPresenter> editActionPresenterProvider) {
        return new StudioScheduledPostEditFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, toolbarPresenterProvider, previewPresenterProvider, tagsPresenterProvider, locationPresenterProvider, subscribersOnlyPresenterProvider, scheduledPostPresenterProvider, removePresenterProvider, editActionPresenterProvider);
    }

    @Override
    public void injectMembers(StudioScheduledPostEditFragment instance) {
        // The toolbar helpers run before any presenter is written, the same order the publish
        // fragment's injector uses.
        NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
        // From here on, each call writes one field of the fragment directly. A provider that
        // throws leaves the earlier fields already set and the later ones untouched.
        injectStudioPublishToolbarPresenter(instance, toolbarPresenterProvider.get());
        injectStudioPublishPreviewPresenter(instance, previewPresenterProvider.get());
        injectStudioPublishTagsPresenter(instance, tagsPresenterProvider.get());
        injectStudioPublishLocationPresenter(instance, locationPresenterProvider.get());
        injectStudioPublishSubscribersOnlyPresenter(instance, subscribersOnlyPresenterProvider.get());
        injectStudioPublishScheduledPostPresenter(instance, scheduledPostPresenterProvider.get());
        // The remove presenter is written before the edit-action presenter, and both come after
        // every presenter the two publish screens have in common.
        injectStudioScheduledPostRemovePresenter(instance, removePresenterProvider.get());
        injectStudioScheduledPostEditActionPresenter(instance, editActionPresenterProvider.get());
    }

    /**
     * Static, so code holding a ready presenter can set this field alone. It writes the given
     * value as is, null included, with no check.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioPublishLocationPresenter")
    public static void injectStudioPublishLocationPresenter(StudioScheduledPostEditFragment instance,
            StudioPublishLocationPresenter studioPublishLocationPresenter) {
        // Direct assignment from this class, so the fragment's field has to stay non-private for
        // this package.
        instance.studioPublishLocationPresenter = studioPublishLocationPresenter;
    }

    /**
     * The annotation's string holds the full name of the field assigned below; the two refer to
     * the same field.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioPublishPreviewPresenter")
    public static void injectStudioPublishPreviewPresenter(StudioScheduledPostEditFragment instance,
            StudioPublishPreviewPresenter studioPublishPreviewPresenter) {
        instance.studioPublishPreviewPresenter = studioPublishPreviewPresenter;
    }

    /**
     * Sets the scheduled-post presenter, the last of the presenters that
     * StudioPublishFragment_MembersInjector also fills.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioPublishScheduledPostPresenter")
    public static void injectStudioPublishScheduledPostPresenter(StudioScheduledPostEditFragment instance,
            StudioPublishScheduledPostPresenter studioPublishScheduledPostPresenter) {
        instance.studioPublishScheduledPostPresenter = studioPublishScheduledPostPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioPublishSubscribersOnlyPresenter")
    public static void injectStudioPublishSubscribersOnlyPresenter(
            StudioScheduledPostEditFragment instance,
            StudioPublishSubscribersOnlyPresenter studioPublishSubscribersOnlyPresenter) {
        instance.studioPublishSubscribersOnlyPresenter = studioPublishSubscribersOnlyPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioPublishTagsPresenter")
    public static void injectStudioPublishTagsPresenter(StudioScheduledPostEditFragment instance,
            StudioPublishTagsPresenter studioPublishTagsPresenter) {
        instance.studioPublishTagsPresenter = studioPublishTagsPresenter;
    }

    /**
     * Called first among this class's own setters in injectMembers, though declared after several
     * others here. Declaration order has no effect on injection order.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioPublishToolbarPresenter")
    public static void injectStudioPublishToolbarPresenter(StudioScheduledPostEditFragment instance,
            StudioPublishToolbarPresenter studioPublishToolbarPresenter) {
        instance.studioPublishToolbarPresenter = studioPublishToolbarPresenter;
    }

    /**
     * Writes the edit-action presenter, the last field injectMembers sets.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioScheduledPostEditActionPresenter")
    public static void injectStudioScheduledPostEditActionPresenter(
            StudioScheduledPostEditFragment instance,
            StudioScheduledPostEditActionPresenter studioScheduledPostEditActionPresenter) {
        // Calling this again with another value simply replaces the earlier one; the method keeps
        // no record of prior values.
        instance.studioScheduledPostEditActionPresenter = studioScheduledPostEditActionPresenter;
    }

    /**
     * Writes the remove presenter, which injectMembers sets just before the edit-action presenter.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment.studioScheduledPostRemovePresenter")
    public static void injectStudioScheduledPostRemovePresenter(
            StudioScheduledPostEditFragment instance,
            StudioScheduledPostRemovePresenter studioScheduledPostRemovePresenter) {
        // Same single-assignment shape as the other setters; no provider is involved once the
        // value is passed in.
        instance.studioScheduledPostRemovePresenter = studioScheduledPostRemovePresenter;
    }
}
