/*
 * Says whether the display has a cutout: a DisplayCutout on API 28 or later, or NONE.
 */
package mobi.garlavel.main.cutout

import android.os.Build
import android.view.DisplayCutout

import androidx.annotation.RequiresApi

sealed class CutoutInfo {

    @RequiresApi(Build.VERSION_CODES.P)
    data class Cutout(val cutout: DisplayCutout) : CutoutInfo()

    object NONE : CutoutInfo()
}
