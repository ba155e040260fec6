/*
 * Supplies a color resource as an Int through both the color property and function invocation,
 * reading it anew on every call.
 */
package mobi.garlavel.notifications.decorators.wear

import android.content.Context

import androidx.core.content.ContextCompat

import mobi.garlavel.R

internal class AccentColorProvider(private val context: Context) : () -> Int {

    override fun invoke(): Int =
            color

    val color: Int
        get() = ContextCompat.getColor(context, R.color.o)
}
