/*
 * Error raised when a Verizon bid request fails or is rejected.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

class VerizonException(message: String?) : Exception(message)
