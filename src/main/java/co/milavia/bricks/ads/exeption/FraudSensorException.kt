package co.`milavia`.bricks.ads.exeption

/**
 * The fraud sensor could not be started; the message is the sensor's own.
 */
class FraudSensorException(message: String) : Exception(message)
