/*
 * Reports email sign-up disabling as enabled for any cohort other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class EmailSignUpDisabledExperiment : BaseExperiment("2024_09_06_disable_email_sign_up_android") {
    val isExpEnabled get() = !isVariantA
}
