package mobi.garlavel.studio.crop.fixed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture of the fixed crop screen (R.id.image), as FixedCropImageFragment_ViewBinding binds it.
 */
class FixedCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
