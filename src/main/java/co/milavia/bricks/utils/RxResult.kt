package co.`milavia`.bricks.utils

/**
 * Class that combines needed parameters to handle result of the reactive requests.
 * Implements kinda error handling using RxJava 2 Observables/Singles/...etc.
 */
class RxResult<T : Any> {

    /**
     * Status is fixed at construction. Data and error are set only by their own constructors, so
     * at most one of them is present.
     */
    val status: RxStatus
    lateinit var data: T
    lateinit var error: Throwable

    constructor(status: RxStatus) {
        this.status = status
    }

    constructor(data: T) : this(RxStatus.DATA) {
        this.data = data
    }

    constructor(error: Throwable) : this(RxStatus.ERROR) {
        this.error = error
    }

    /**
     * Check this before reading data or error, because reading an unset lateinit property throws.
     */
    fun hasData(): Boolean = this::data.isInitialized

    fun hasError(): Boolean = this::error.isInitialized
}
