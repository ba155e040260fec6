/*
 * Supplies PublishMemeCategoriesViewModel to Dagger from a ViewModelProvider scoped to the
 * injected fragment, so injections into the same fragment share one instance while its
 * ViewModelStore lives.
 */
package mobi.garlavel.studio.publish.categories.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesViewModel

@Module
class PublishMemeCategoriesModule {

    @Provides
    fun providePublishMemeCategoriesViewModel(fragment: Fragment): PublishMemeCategoriesViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) {
            PublishMemeCategoriesViewModel(it)
        }).get(PublishMemeCategoriesViewModel::class.java)
}
