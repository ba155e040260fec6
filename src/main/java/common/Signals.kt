package common

import co.`milavia`.bricks.utils.ACTION_PERFORMED

object Signals {

    /**
     * The value a stream emits when its work is done: always the same instance, ACTION_PERFORMED.
     */
    @JvmStatic
    fun done(): Any = ACTION_PERFORMED
}
