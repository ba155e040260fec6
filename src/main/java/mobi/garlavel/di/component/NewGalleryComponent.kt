/*
 * Dagger subcomponent that injects the fragments of the new gallery screens. Its bindings come
 * from the gallery, gallery ad, unread, elements and geo permission popup modules. Because it is a
 * subcomponent, it is created from a parent component and can also use that parent's bindings.
 * Each fragment calls the inject overload for its own class.
 */
package mobi.garlavel.di.component

import dagger.Subcomponent

import mobi.garlavel.di.module.GarlaVelElementsNewGalleryModule
import mobi.garlavel.di.module.NewGalleryAdModule
import mobi.garlavel.di.module.NewGalleryModule
import mobi.garlavel.di.module.UnreadNewGalleryModule
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.NewUserGalleryFragment
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment
import mobi.garlavel.gallery_new.profile.NewViewedGalleryFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.gallery.permissions.geo.di.GeoPermissionPopupModule

/**
 * Bindings scoped with GalleryScope live as long as one instance of this subcomponent, so
 * fragments injected from the same instance share them.
 */
@GalleryScope
@Subcomponent(
    modules = [
        NewGalleryModule::class,
        NewGalleryAdModule::class,
        UnreadNewGalleryModule::class,
        GarlaVelElementsNewGalleryModule::class,
        GeoPermissionPopupModule::class
    ]
)
interface NewGalleryComponent {
    /**
     * Dagger picks the overload by the static type of the argument, so each fragment class needs
     * its own method here to get its fields filled.
     */
    fun inject(fragment: NewCollectiveFragment)

    fun inject(fragment: NewFeaturedFragment)

    fun inject(fragment: NewGalleryFragment)

    fun inject(fragment: NewMenuGalleryFragment)

    fun inject(fragment: NewMonoGalleryFragment)

    fun inject(fragment: NewUserGalleryFragment)

    fun inject(fragment: NewCommentsGalleryFragment)

    fun inject(fragment: NewViewedGalleryFragment)

    fun inject(fragment: NewRecommendedFragment)

    fun inject(fragment: NewSubscriptionsFragment)
}
