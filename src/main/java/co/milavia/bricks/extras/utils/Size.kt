package co.`milavia`.bricks.extras.utils

/** Width & Height info holder */
data class Size(val width: Int, val height: Int)
