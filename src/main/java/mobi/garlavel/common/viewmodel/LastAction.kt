package mobi.garlavel.common.viewmodel

import android.os.Parcelable

/**
 * The last user action that may have to be repeated after an interruption (for example a captcha).
 * Parcelable, so it survives in saved state.
 */
sealed class LastAction : Parcelable
