/*
 * Holds the guest screen's colors, string and default avatar, resolved once per fragment scope
 * from the injected activity. ButterKnife fills the annotated fields in init.
 */
package mobi.garlavel.profile.guests

import android.app.Activity
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import butterknife.BindColor
import butterknife.BindString
import butterknife.ButterKnife

import javax.inject.Inject

import kotlin.jvm.JvmField

import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
internal class ResourceStorage @Inject constructor(activity: Activity) {

    /**
     * The !! throws during construction if the drawable cannot be resolved.
     */
    val defaultAvatar: Drawable = AppCompatResources.getDrawable(activity, R.drawable.profile)!!

    @BindColor(R.color.blue)
    @JvmField
    var blueColor = 0

    @BindColor(R.color.white_40)
    @JvmField
    var white40Color = 0

    @BindString(R.string.profile_guest_empty_string)
    lateinit var feedEmptyString: String

    init {
        ButterKnife.bind(this, activity)
    }
}
