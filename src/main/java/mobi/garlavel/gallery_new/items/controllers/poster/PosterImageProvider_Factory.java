/*
 * Builds PosterImageProvider for Dagger from a sliced and a tiled poster image presenter. Unlike a
 * typical factory, it does not resolve its providers. Both newInstance and get pass the Provider
 * objects themselves to the PosterImageProvider constructor. This lets PosterImageProvider obtain
 * presenters on demand, and possibly more than once, instead of receiving one fixed instance of
 * each.
 */
package mobi.garlavel.gallery_new.items.controllers.poster;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.controllers.poster.sliced.SlicedPosterImagePresenter;
import mobi.garlavel.gallery_new.items.controllers.poster.tiling.NewTiledPosterImagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PosterImageProvider_Factory implements Factory<PosterImageProvider> {
  private final Provider<SlicedPosterImagePresenter> slicedPresenterProvider;

  private final Provider<NewTiledPosterImagePresenter> tiledPresenterProvider;

  public PosterImageProvider_Factory(Provider<SlicedPosterImagePresenter> slicedPresenterProvider,
      Provider<NewTiledPosterImagePresenter> tiledPresenterProvider) {
    this.slicedPresenterProvider = slicedPresenterProvider;
    this.tiledPresenterProvider = tiledPresenterProvider;
  }

  public static PosterImageProvider_Factory create(
      Provider<SlicedPosterImagePresenter> slicedPresenterProvider,
      Provider<NewTiledPosterImagePresenter> tiledPresenterProvider) {
    return new PosterImageProvider_Factory(slicedPresenterProvider, tiledPresenterProvider);
  }

  // Takes providers, not presenter instances, because the PosterImageProvider constructor itself
  // accepts Provider arguments.
  public static PosterImageProvider newInstance(
      Provider<SlicedPosterImagePresenter> slicedPresenterProvider,
      Provider<NewTiledPosterImagePresenter> tiledPresenterProvider) {
    return new PosterImageProvider(slicedPresenterProvider, tiledPresenterProvider);
  }

  @Override
  public PosterImageProvider get() {
    // No provider get is called here, so building a PosterImageProvider creates neither presenter.
    return newInstance(slicedPresenterProvider, tiledPresenterProvider);
  }
}
