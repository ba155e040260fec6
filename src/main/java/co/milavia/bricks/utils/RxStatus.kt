package co.`milavia`.bricks.utils

/**
 * State of a reactive request carried by RxResult: still running, finished with data, or failed.
 */
enum class RxStatus {
    IN_PROGRESS,
    DATA,
    ERROR
}
