/*
 * Folds a list of memory snapshots into one MemoryInfo whose available and process-used lists hold
 * one value per snapshot, in order. The list must not be empty, because first() throws on an empty
 * list; MemoryLogger returns early before calling it.
 */
package mobi.garlavel.analytics.system.memory

import co.`milavia`.bricks.SoftAssert

/**
 * DTO класс для накапливания данных о состоянии памяти устройства
 */
data class MemoryInfo(
        val totalMemoryInMb: Int,
        val availableMemoryInMb: List<Int>,
        val usedProcessMemoryInMb: List<Int>
) {

    companion object {
        fun mapFromSnapshotList(snapshots: List<MemorySnapshot>): MemoryInfo {
            val totalSystemMemoryList = snapshots.map { it.totalSystemMemoryInMb }
            // total memory не должен изменится во время сессии
            val totalMemory = totalSystemMemoryList.first()
            // For totals [3800, 3800, 3790] one value differs, so a soft failure is raised, yet
            // 3800 is still returned as the total.
            val correctTotalMemory = totalSystemMemoryList.filter { it == totalMemory }
            if (correctTotalMemory.size != totalSystemMemoryList.size) {
                SoftAssert.fail("Total system memory can't change")
            }

            return MemoryInfo(
                    totalMemoryInMb = totalMemory,
                    availableMemoryInMb = snapshots.map { it.freeSystemMemoryInMb },
                    usedProcessMemoryInMb = snapshots.map { it.usedProcessMemoryInMb }
            )
        }
    }
}
