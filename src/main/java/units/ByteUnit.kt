package units

/**
 * Binary size units: 1 KB is 1024 bytes.
 */
enum class ByteUnit(private val bytes: Long) {
    BYTE(1L),
    KB(1024L),
    MB(1024L * 1024L),
    GB(1024L * 1024L * 1024L);

    fun toBytes(amount: Int): Long = amount * bytes

    fun toBytes(amount: Long): Long = amount * bytes
}
