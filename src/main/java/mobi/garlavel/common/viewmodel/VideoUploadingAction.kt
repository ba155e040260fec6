package mobi.garlavel.common.viewmodel

import android.os.Bundle
import kotlinx.android.parcel.Parcelize

/**
 * A video upload; [extras] are the extras of the upload service intent, used to start it again.
 */
@Parcelize
data class VideoUploadingAction(val extras: Bundle) : LastAction()
