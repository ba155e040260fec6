/*
 * Supplies the activity-scoped top-user view model through a factory whose lambda builds it from a
 * handle.
 */
package mobi.garlavel.inapp.promote.account.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel

@Module
class PromoteAccountActivityModule {

    @ActivityScope
    @Provides
    fun provideElementTopUserViewModel(activity: FragmentActivity): ElementTopUserViewModel {
        val factory = ViewModelHelper.SavedProviderBaseFactory(
            activity,
            null,
            { handle -> ElementTopUserViewModel(handle) }
        )
        // Asking the activity's ViewModelProvider returns the instance already in its store when
        // one exists, so all injections in one activity share it.
        return ViewModelProvider(activity, factory)
                .get(ElementTopUserViewModel::class.java)
    }
}
