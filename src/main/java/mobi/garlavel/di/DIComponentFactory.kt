/*
 * Builds the dependency-injection graph one level at a time: the app component comes from the
 * generated Dagger builder, and each narrower component is made by calling plus on its parent with
 * a module that wraps the Android object it serves. Calls must follow the chain app, then
 * activity, then fragment, then comments, gallery or new gallery, since each method takes the
 * component made one step earlier. Every method is open, so a subclass can return other
 * components, for example in tests.
 */
package mobi.garlavel.di

import androidx.fragment.app.Fragment

import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.di.component.CommentsComponent
import mobi.garlavel.di.component.DaggerAppComponent
import mobi.garlavel.di.component.FragmentComponent
import mobi.garlavel.di.component.GalleryComponent
import mobi.garlavel.di.component.NewGalleryComponent
import mobi.garlavel.di.module.ActivityModule
import mobi.garlavel.di.module.CommentsModule
import mobi.garlavel.di.module.FragmentModule
import mobi.garlavel.di.module.GalleryModule
import mobi.garlavel.di.module.NewGalleryModule
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.lifecycle.UIAppLifecycleOwner

open class DIComponentFactory {

    open fun createAppComponent(application: GarlaVelApplication, lifecycleOwner: UIAppLifecycleOwner): AppComponent {
        // The application and the UI process lifecycle owner are handed to the builder before
        // build, because the app component is the root and has no parent to take them from.
        return DaggerAppComponent.builder()
            .application(application)
            .uiProcessLifecycle(lifecycleOwner)
            .build()
    }

    open fun createCommentsComponent(
        fragmentComponent: FragmentComponent,
        newCommentsFragment: NewCommentsFragment
    ): CommentsComponent {
        // The comments, gallery and new gallery components all hang off the same fragment
        // component, so each one sees the fragment-level bindings as well as its own module.
        return fragmentComponent.plus(CommentsModule(newCommentsFragment))
    }

    open fun createActivityComponent(appComponent: AppComponent, activity: GarlaVelActivity): ActivityComponent {
        return appComponent.plus(ActivityModule(activity))
    }

    open fun createFragmentComponent(activityComponent: ActivityComponent, fragment: Fragment): FragmentComponent {
        return activityComponent.plus(FragmentModule(fragment))
    }

    open fun createGalleryComponent(fragmentComponent: FragmentComponent, fragment: GalleryFragment): GalleryComponent {
        return fragmentComponent.plus(GalleryModule(fragment))
    }

    open fun createNewGalleryComponent(fragmentComponent: FragmentComponent, fragment: NewGalleryFragment): NewGalleryComponent {
        return fragmentComponent.plus(NewGalleryModule(fragment))
    }
}
