/*
 * Converts counts between bytes, KB, MB and GB in steps of 1024. Each unit converts directly only
 * to its neighbours and reaches farther units by chaining through them. Downward steps multiply,
 * and upward steps use Long division, so each step drops its remainder.
 */
package co.`milavia`.bricks.extras.utils

/**
 * KB, MB and GB use multiplier 1024 as their size in the next smaller unit, and neighbouring units
 * read it when they convert.
 */
internal enum class InformationUnit(protected val multiplier: Int) {

    BYTE(8) {
        override fun toKB(value: Long): Long {
            return value / KB.multiplier
        }

        override fun toBytes(value: Long): Long {
            return value
        }

        // Truncates twice: 1,500,000 bytes gives 1464 KB, then 1464 / 1024 = 1 MB.
        override fun toMB(value: Long): Long {
            return KB.toMB(toKB(value))
        }

        override fun toGB(value: Long): Long {
            return KB.toGB(toKB(value))
        }
    },
    @Suppress("RemoveRedundantQualifierName")
    KB(1024) {
        override fun toKB(value: Long): Long {
            return value
        }

        override fun toBytes(value: Long): Long {
            return value * multiplier
        }

        override fun toMB(value: Long): Long {
            return value / MB.multiplier
        }

        override fun toGB(value: Long): Long {
            return MB.toGB(toMB(value))
        }
    },
    MB(1024) {
        override fun toKB(value: Long): Long {
            return value * multiplier
        }

        override fun toMB(value: Long): Long {
            return value
        }

        override fun toBytes(value: Long): Long {
            return KB.toBytes(toKB(value))
        }

        override fun toGB(value: Long): Long {
            return value / GB.multiplier
        }
    },
    GB(1024) {
        override fun toKB(value: Long): Long {
            return MB.toKB(toMB(value))
        }

        override fun toMB(value: Long): Long {
            return value * multiplier
        }

        // For example, GB.toBytes(1) goes to 1024 MB, then to 1,048,576 KB, then to 1,073,741,824
        // bytes.
        override fun toBytes(value: Long): Long {
            return MB.toBytes(toMB(value))
        }

        override fun toGB(value: Long): Long {
            return value
        }
    };

    abstract fun toKB(value: Long): Long

    abstract fun toMB(value: Long): Long

    abstract fun toGB(value: Long): Long

    abstract fun toBytes(value: Long): Long

}
