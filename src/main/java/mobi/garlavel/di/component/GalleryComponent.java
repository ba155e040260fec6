package mobi.garlavel.di.component;

import dagger.Subcomponent;

import mobi.garlavel.comments.gallery.CommentsGalleryFragment;
import mobi.garlavel.di.module.GalleryModule;
import mobi.garlavel.di.module.NewGalleryAdModule;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.CollectiveFragment;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.MenuGalleryFragment;
import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.UserGalleryFragment;
import mobi.garlavel.gallery.permissions.geo.di.GeoPermissionPopupModule;
import mobi.garlavel.gallery.recommended.RecommendedFragment;
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment;
import mobi.garlavel.profile.views.ViewedGalleryFragment;

/**
 * Child of FragmentComponent for the older gallery screens, made through FragmentComponent.plus
 * for each gallery fragment. GalleryScope bindings live as long as one instance of it. Dagger
 * matches an inject method by its declared parameter type, so each gallery screen has its own
 * overload; GalleryFragment itself covers the rest.
 */
@GalleryScope
@Subcomponent(modules = {
        GalleryModule.class,
        NewGalleryAdModule.class,
        GeoPermissionPopupModule.class
})
public interface GalleryComponent {

    void inject(FeaturedFragment fragment);

    void inject(SubscriptionsFragment fragment);

    void inject(CollectiveFragment fragment);

    void inject(UserGalleryFragment fragment);

    void inject(ViewedGalleryFragment fragment);

    void inject(CommentsGalleryFragment fragment);

    void inject(MonoGalleryFragment fragment);

    void inject(RecommendedFragment fragment);

    void inject(MenuGalleryFragment fragment);

    void inject(GalleryFragment fragment);
}
