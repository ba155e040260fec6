package device

object CpuInfo {

    /**
     * Processors available to the VM, at least 1.
     */
    @JvmStatic
    fun cpuCount(): Int = Runtime.getRuntime().availableProcessors()
}
