package mobi.garlavel.analytics.system.memory

/**
 * Memory state at one moment, in megabytes: free, used and total system memory, and the memory
 * used by the app process.
 */
data class MemorySnapshot(
    val freeSystemMemoryInMb: Int,
    val usedSystemMemoryInMb: Int,
    val totalSystemMemoryInMb: Int,
    val usedProcessMemoryInMb: Int
)
