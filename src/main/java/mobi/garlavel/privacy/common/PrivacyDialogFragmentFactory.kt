/*
 * Picks which privacy dialog fragment to show for a state, or none. CCPA is settled first: its
 * dialog wins when opened from settings with CCPA applicable, or whenever state.ccpa is not
 * passed. Only after that is GDPR considered, through either the default dialog or the IAB GDPR
 * dialog.
 */
package mobi.garlavel.privacy.common

import javax.inject.Inject
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.ccpa.IabCcpaPrivacyDialogFragment
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment
import mobi.garlavel.privacy.isPassed

class PrivacyDialogFragmentFactory @Inject constructor() {
    fun createPrivacyDialog(
        state: PrivacyState,
        fromSettings: Boolean = false
    ): PrivacyDialogFragment? =
        when {
            fromSettings && state.ccpa?.applicable == true -> {
                IabCcpaPrivacyDialogFragment()
            }

            state.ccpa.isPassed() -> {
                val shouldShowGdprDialog = shouldShowGdprDialog(state, fromSettings)
                when {
                    // Example: with fromSettings false, privacy acceptance false or null, and GDPR
                    // applicable, this gives the default dialog, with shouldShowGdpr carrying the
                    // result computed above.
                    !fromSettings && state.isPrivacyAccepted() != true && state.gdpr?.applicable == true -> {
                        DefaultPrivacyDialogFragment().apply {
                            this.shouldShowGdpr = shouldShowGdprDialog
                            this.gvl = state.gvl
                        }
                    }

                    shouldShowGdprDialog -> {
                        IabGdprPrivacyDialogFragment().apply {
                            this.gvl = state.gvl
                        }
                    }

                    else -> {
                        // Null tells the caller there is nothing to show.
                        null
                    }
                }
            }

            else -> {
                IabCcpaPrivacyDialogFragment()
            }
        }

    /**
     * True when opened from settings with GDPR applicable, or whenever state.gdpr is not passed.
     */
    private fun shouldShowGdprDialog(state: PrivacyState, fromSettings: Boolean): Boolean =
        (fromSettings && state.gdpr?.applicable == true) || !state.gdpr.isPassed()
}
