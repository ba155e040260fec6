/*
 * Dagger subcomponent that injects the wizard host fragment and each of its pages, including the
 * phone and confirmation screens. It names no modules of its own, so what it injects comes from
 * @Inject constructors or from the graph it is attached to.
 */
package mobi.garlavel.profile.wizard.di

import dagger.Subcomponent
import mobi.garlavel.profile.wizard.WizardFragment
import mobi.garlavel.profile.wizard.about.AboutFragment
import mobi.garlavel.profile.wizard.avatar.AvatarFragment
import mobi.garlavel.profile.wizard.cover.CoverFragment
import mobi.garlavel.profile.wizard.phone.WizardConfirmScreenFragment
import mobi.garlavel.profile.wizard.phone.WizardPhoneFragment
import mobi.garlavel.profile.wizard.subscribe.SubscribeFragment

/**
 * The wizard pages' graph under the fragment graph.
 */
@Subcomponent
interface WizardComponent {

    fun inject(fragment: WizardFragment)

    fun inject(fragment: AboutFragment)

    fun inject(fragment: AvatarFragment)

    fun inject(fragment: CoverFragment)

    fun inject(fragment: SubscribeFragment)

    fun inject(fragment: WizardPhoneFragment)

    fun inject(fragment: WizardConfirmScreenFragment)
}
