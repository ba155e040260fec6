/*
 * Builds the smiles-count label for the anonymous user panel. It picks a localized prefix by
 * whether the count is under 1000, rounds the count down to a bucket, formats that bucket through
 * a string resource and makes the formatted part bold.
 */
package mobi.garlavel.map.panel

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import mobi.garlavel.R

object AnonSmilesFormatter {

    fun formatSmilesCount(context: Context, count: Long): SpannableStringBuilder {
        val commonPart = context.getString(
            if (count < 1000) {
                R.string.less_then
            } else {
                R.string.more_then
            }
        )

        var specificPart: String
        // Buckets round down to a power of ten. 45_000 takes the count < 100_000 branch and gives
        // "10k" with the more_then prefix. 500 and 5_000 both give "1k" and differ only in their
        // prefix.
        specificPart = if (count < 1000) {
            "1k"
        } else {
            when {
                count < 10_000 -> "1k"
                count < 100_000 -> "10k"
                count < 1_000_000 -> "100K"
                count < 10_000_000 -> "1M"
                else -> "10M"
            }
        }
        // The bucket is the argument of a resource format string, so specificPart now holds the
        // whole formatted phrase.
        specificPart = String.format(context.getString(R.string.plurals_smiles_count_many_android), specificPart)
        return SpannableStringBuilder().also {
            it.append(commonPart)
            it.append(" ")
            it.append(specificPart)
            // The span starts at the first place the formatted phrase appears in the builder,
            // which is meant to be after commonPart and one space.
            val start = it.indexOf(specificPart)
            val end = start + specificPart.length
            it.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
