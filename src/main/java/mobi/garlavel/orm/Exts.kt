/*
 * Splits a list into chunks of at most SQL_MAX_VARIABLES_NUMBER elements before each delete or
 * query callback, then sums the deleted-row counts or concatenates the results.
 */
package mobi.garlavel.orm

private const val SQL_MAX_VARIABLES_NUMBER = 999

private fun isPlaceholderLimitExceeded(count: Int) = count > SQL_MAX_VARIABLES_NUMBER

fun <T> List<T>.safeDelete(transform: (List<T>) -> Int): Int =
        if (isPlaceholderLimitExceeded(size))
                /**
                 * A list of 2000 yields chunks of 999, 999 and 2, and their three counts are
                 * summed; 999 or fewer go through in one call.
                 */
                chunked(SQL_MAX_VARIABLES_NUMBER).fold(0) { deletedRows, chunk -> deletedRows + transform(chunk) }
        else
                transform(this)

fun <T, R> List<T>.safeQuery(transform: (List<T>) -> List<R>): List<R> =
        if (isPlaceholderLimitExceeded(size))
                chunked(SQL_MAX_VARIABLES_NUMBER).fold(mutableListOf<R>()) { result, chunk -> result.apply { addAll(transform(chunk)) } }
        else
                transform(this)
