package captcha

import javax.inject.Inject

/**
 * Asks the user to pass a captcha when the server requires one; one per activity.
 */
class CaptchaRequester @Inject constructor()
