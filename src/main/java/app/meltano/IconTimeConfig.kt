/*
 * Declares four icon time values as Long: a default and a first, second and third.
 */
package app.meltano

interface IconTimeConfig {
    val defaultIconTimeMin: Long
    val firstIconTimeMin: Long
    val secondIconTimeMin: Long
    val thirdIconTimeMin: Long
}
