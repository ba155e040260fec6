/*
 * Each invocation asks the held FragmentComponent for the wizard subcomponent through plusWizard.
 */
package mobi.garlavel.profile.wizard.di

import mobi.garlavel.di.component.FragmentComponent

internal class WizardComponentCreator(
        private val component: FragmentComponent
) : () -> WizardComponent {

    override fun invoke(): WizardComponent = component.plusWizard()
}
