/*
 * Injects the wizard's activity and pages from the wizard dependency graph when it handles their
 * type. Each method matches the runtime type, calls the matching inject overload and returns true.
 * Any other type returns false at once, so a caller can try another injector.
 */
package mobi.garlavel.profile.wizard.di

import android.app.Activity
import androidx.fragment.app.Fragment
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.FragmentComponent
import mobi.garlavel.profile.wizard.WizardActivity
import mobi.garlavel.profile.wizard.WizardFragment
import mobi.garlavel.profile.wizard.about.AboutFragment
import mobi.garlavel.profile.wizard.avatar.AvatarFragment
import mobi.garlavel.profile.wizard.cover.CoverFragment
import mobi.garlavel.profile.wizard.phone.WizardConfirmScreenFragment
import mobi.garlavel.profile.wizard.phone.WizardPhoneFragment
import mobi.garlavel.profile.wizard.subscribe.SubscribeFragment

/**
 * Routes the wizard's activity and pages to their inject methods. A false result means this
 * injector does not handle that type.
 */
class WizardInjector {

    fun injectActivity(activityComponent: ActivityComponent, activity: Activity): Boolean {
        // The else branch returns false from the whole method, so .let { true } is reached only
        // after an inject call, whatever that call returns.
        return when (activity) {
            is WizardActivity -> activityComponent.inject(activity)
            else -> return false
        }.let { true }
    }

    /**
     * Each branch builds a fresh wizard component from the given fragment component. The branches
     * stay separate so that each smart-cast type selects its own inject overload.
     */
    fun injectFragment(fragmentComponent: FragmentComponent, fragment: Fragment): Boolean {
        // The wizard graph is built only for wizard fragments.
        return when (fragment) {
            is WizardFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            is AboutFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            is AvatarFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            is CoverFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            is SubscribeFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            is WizardPhoneFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            is WizardConfirmScreenFragment -> WizardComponentCreator(fragmentComponent).invoke().inject(fragment)
            else -> return false
        }.let { true }
    }
}
