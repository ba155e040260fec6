package results

import co.`milavia`.bricks.utils.ACTION_PERFORMED

/**
 * The result of work that yields no value: always the same instance, ACTION_PERFORMED.
 */
val emptyResult: Any get() = ACTION_PERFORMED
