/*
 * Binds the achievements view model interface to its implementation in a fragment's graph.
 */
package mobi.garlavel.achievements.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.achievements.model.IUserAchievementsViewModel
import mobi.garlavel.achievements.model.UserAchievementsViewModel
import mobi.garlavel.di.scope.FragmentScope

/**
 * The achievements bindings of a fragment's graph.
 */
@Module
abstract class AchievementsFragmentModule {

    /**
     * Fragment scope gives everything injected in one fragment graph one shared instance and its
     * tagged results.
     */
    @FragmentScope
    @Binds
    abstract fun bindUserAchievementsViewModel(viewModel: UserAchievementsViewModel): IUserAchievementsViewModel
}
