/*
 * Shares one clock-seeded Random; nonZeroInt draws from 1 through Int.MAX_VALUE minus one.
 */
package co.`milavia`.bricks.extras.utils

import kotlin.random.Random

object RandomUtils {

    @JvmStatic
    val random: Random = Random(System.currentTimeMillis())

    @JvmStatic
    val nonZeroInt: Int
        get() = random.nextInt(1, Int.MAX_VALUE)
}
