package common

import co.`milavia`.bricks.utils.ACTION_PERFORMED

/**
 * The value a stream emits when its work is done: always the same instance, ACTION_PERFORMED.
 */
fun unit(): Any = ACTION_PERFORMED
