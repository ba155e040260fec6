/*
 * Marks the activity-scoped controller for the app icon onboarding screen.
 */
package mobi.garlavel.app.icon.controller

import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
interface AppIconOnBoardingController : Controller
