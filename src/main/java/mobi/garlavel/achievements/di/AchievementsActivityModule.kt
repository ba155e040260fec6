package mobi.garlavel.achievements.di

import dagger.Module

/**
 * The achievements part of an activity's graph. Its classes (the popup controller, the menu
 * controller, the phone verification navigator) are made by their @Inject constructors, so the
 * module adds no bindings of its own.
 */
@Module
class AchievementsActivityModule
