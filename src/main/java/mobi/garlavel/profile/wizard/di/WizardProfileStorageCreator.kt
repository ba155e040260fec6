/*
 * Constructs a new WizardProfileStorage from the AuthSessionManager on every invocation, so a
 * shared storage must be kept by the caller.
 */
package mobi.garlavel.profile.wizard.di

import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.social.auth.AuthSessionManager

internal class WizardProfileStorageCreator(
        private val manager: AuthSessionManager
) : () -> WizardProfileStorage {

    override fun invoke(): WizardProfileStorage = WizardProfileStorage(manager)
}
