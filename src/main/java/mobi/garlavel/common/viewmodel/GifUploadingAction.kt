package mobi.garlavel.common.viewmodel

import android.os.Bundle
import kotlinx.android.parcel.Parcelize

/**
 * A GIF upload; [extras] are the extras of the upload service intent, used to start it again.
 */
@Parcelize
data class GifUploadingAction(val extras: Bundle) : LastAction()
