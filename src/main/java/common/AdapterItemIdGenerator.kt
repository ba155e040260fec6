package common

import java.util.concurrent.atomic.AtomicLong

/**
 * Hands out the ids of gallery adapter items: unique and increasing within the process.
 */
class AdapterItemIdGenerator private constructor() {

    private val lastId = AtomicLong()

    fun nextId(): Long = lastId.incrementAndGet()

    companion object {
        private val instance = AdapterItemIdGenerator()

        @JvmStatic
        fun getInstance(): AdapterItemIdGenerator = instance
    }
}
