/*
 * Fills the two presenter fields of a StudioPreviewFragment that already exists: a caption
 * presenter typed only as the general Presenter, and a StudioPreviewPresenter. injectMembers asks
 * each stored provider for a value and writes it straight into the fragment's field through the
 * matching static method, caption presenter first.
 */
package mobi.garlavel.studio.v2.preview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.studio.v2.preview.di.PreviewCaptionPresenter;
import mobi.garlavel.studio.v2.preview.presenter.StudioPreviewPresenter;

@DaggerGenerated
public final class StudioPreviewFragment_MembersInjector implements MembersInjector<StudioPreviewFragment> {
    private final Provider<Presenter> captionPresenterProvider;

    private final Provider<StudioPreviewPresenter> previewPresenterProvider;

    public StudioPreviewFragment_MembersInjector(Provider<Presenter> captionPresenterProvider,
                                                 Provider<StudioPreviewPresenter> previewPresenterProvider) {
        this.captionPresenterProvider = captionPresenterProvider;
        this.previewPresenterProvider = previewPresenterProvider;
    }

    public static MembersInjector<StudioPreviewFragment> create(
            Provider<Presenter> captionPresenterProvider,
            Provider<StudioPreviewPresenter> previewPresenterProvider) {
        return new StudioPreviewFragment_MembersInjector(captionPresenterProvider, previewPresenterProvider);
    }

    @Override
    public void injectMembers(StudioPreviewFragment instance) {
        // If the preview presenter's provider throws, the caption presenter has already been
        // written and stays set, so the fragment is left with only one of its two fields filled by
        // this call.
        injectStudioCaptionPreviewPresenter(instance, captionPresenterProvider.get());
        injectStudioPreviewPresenter(instance, previewPresenterProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.preview.StudioPreviewFragment.studioCaptionPreviewPresenter")
    @PreviewCaptionPresenter
    public static void injectStudioCaptionPreviewPresenter(StudioPreviewFragment instance,
            Presenter studioCaptionPreviewPresenter) {
        // This is a direct field write from another class, so the fragment's field must stay
        // non-private and visible within this package. The annotation above names that field by
        // its full path.
        instance.studioCaptionPreviewPresenter = studioCaptionPreviewPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.preview.StudioPreviewFragment.studioPreviewPresenter")
    public static void injectStudioPreviewPresenter(StudioPreviewFragment instance,
            StudioPreviewPresenter studioPreviewPresenter) {
        // Writes whatever value it is given, null included, with no check. Calling it again
        // replaces the earlier presenter.
        instance.studioPreviewPresenter = studioPreviewPresenter;
    }
}
