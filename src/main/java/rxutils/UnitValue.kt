package rxutils

import co.`milavia`.bricks.utils.ACTION_PERFORMED

/**
 * The value an initialization stream emits when its work is done: always the same instance,
 * ACTION_PERFORMED.
 */
fun unitValue(): Any = ACTION_PERFORMED
