package common

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Count texts: a zero count gives the "none" string, any other count the plural form for it.
 */
object PluralFormatter {

    /**
     * The plural text of [count] with the count itself as its argument ("3 views").
     */
    @JvmStatic
    fun formatCount(res: Resources, @PluralsRes pluralsRes: Int, @StringRes noneRes: Int, count: Int): String {
        if (count == 0) {
            return res.getString(noneRes)
        }
        return res.getQuantityString(pluralsRes, count, count)
    }

    /**
     * The plural text of [count] with [arg] as its argument (the count as formatted for display,
     * "1.2K smiles").
     */
    @JvmStatic
    fun formatCountWithArg(res: Resources, @PluralsRes pluralsRes: Int, @StringRes noneRes: Int, count: Int, arg: String): String {
        if (count == 0) {
            return res.getString(noneRes)
        }
        return res.getQuantityString(pluralsRes, count, arg)
    }
}
