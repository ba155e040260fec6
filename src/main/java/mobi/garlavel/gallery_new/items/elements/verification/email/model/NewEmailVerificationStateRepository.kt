package mobi.garlavel.gallery_new.items.elements.verification.email.model

import javax.inject.Inject

/**
 * Verification state of the email element of the new gallery: whether the user already asked for
 * the verification from it.
 */
class NewEmailVerificationStateRepository @Inject constructor() {

    var isVerificationRequested: Boolean = false
}
