/*
 * Decides whether the device looks rooted by running a fixed list of independent probes, each
 * answering true or false, and reporting root as soon as one says yes. The probes look at build
 * tags, system properties printed by `getprop`, the output of `which su`, known file paths, the
 * process memory map, the mount table and installed package names. Shell-based probes start a
 * process, read its stdout, treat any stderr output as a failure, and always destroy the process
 * in `finally`. Lookup tables of paths, property keys and package names sit in the companion
 * object.
 */
package mobi.garlavel.analytics.inner.rootstatus

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import co.`milavia`.bricks.SoftAssert
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.inject.Inject

class RootChecker @Inject constructor(
    private val context: Context
) {

    /**
     * Order matters: `any` in `isDeviceRooted` stops at the first probe that returns true, so
     * later probes, including the process-spawning ones, run only when every earlier one returned
     * false.
     */
    private val checks = listOf(
        ::hasInsecureBuildTags,
        ::hasDangerousProps,
        ::hasWhichSu,
        ::hasSuperuserApk,
        ::hasSuBinary,
        ::hasMagiskResetprop,
        ::hasBusybox,
        ::hasXposedPatchFiles,
        ::hasReadWriteMount,
        ::hasSubstrateInMaps,
        ::hasRootAppPackages
    )

    /**
     * Runs several common root checks, the device counts as rooted if any of them succeeds.
     **/
    fun isDeviceRooted() = checks.any { check -> check() }

    private fun hasInsecureBuildTags(): Boolean {
        // A missing tag value counts as rooted. Examples: "release-keys" gives false, "dev-keys"
        // gives true, and "" gives true because "release-keys" is absent.
        val buildTags = Build.TAGS ?: return true

        return buildTags.contains("test-keys") || buildTags.contains("dev-keys")
                || !buildTags.contains("release-keys")
    }

    /**
     * Scans this process's own memory map, where loaded libraries and jars appear by path, for
     * names of hooking frameworks.
     */
    private fun hasSubstrateInMaps(): Boolean {
        val suspiciousStrings = listOf(
            "com.saurik.substrate",
            "XposedBridge.jar",
            "edxp.jar"
        )
        val filePath = "/proc/${android.os.Process.myPid()}/maps"

        /**
         * Check if any given string contains any suspicious fragments.
         * */
        fun containsSuspiciousStrings(string: String): Boolean {
            suspiciousStrings.forEach { fragment ->
                if (string.contains(fragment)) {
                    // This `return` leaves only the local function, not `hasSubstrateInMaps`.
                    return true
                }
            }
            return false
        }

        return openFileReader(File(filePath)).use { fileReader ->
            fileReader.lineSequence().any { string ->
                containsSuspiciousStrings(string)
            }
        }
    }

    private fun hasReadWriteMount(): Boolean {
        val filePath = "/proc/mounts"

        val file = File(filePath)
        // An unreadable mount table counts as not rooted rather than as an error.
        if (!file.canRead()) {
            return false
        }

        // a mount line that names one of the read-only system paths and contains "rw"
        return openFileReader(file).use { reader ->
            reader.lineSequence().toList().any { string ->
                val args = string.split(" ")

                // The path must equal a whole space-separated field, while "rw" is a substring
                // test on the whole line. Example: "/dev/block/dm-0 /system ext4 rw,seclabel 0 0"
                // has the field "/system" and contains "rw", so it gives true.
                return@any args.any { pattern ->
                    READ_ONLY_PATCHES.contains(pattern) && string.contains("rw")
                }
            }
        }
    }

    private fun hasRootAppPackages(): Boolean {
        val pm: PackageManager = context.packageManager

        KNOWN_ROOT_APPS_PACKAGES.forEach { packageName ->
            try {
                // Throws `NameNotFoundException` when the package is not installed, so reaching
                // the next line means it was found.
                pm.getPackageInfo(packageName, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                // package is not installed, go on with the next one
            }
        }

        return false
    }

    private fun hasXposedPatchFiles(): Boolean {
        return POSSIBLE_EXPOSED_PATCHES.any { path ->
            File(path).exists()
        }
    }

    private fun hasMagiskResetprop(): Boolean = File("/data/magisk/resetprop").exists()

    private fun hasBusybox(): Boolean {
        // Shares the directory list with `hasSuBinary`; `File(parent, child)` joins the directory
        // and the file name, so the trailing slash in each entry does no harm.
        return POSSIBLE_SU_PATCHES.any { path ->
            File(path, "busybox").exists()
        }
    }

    private fun hasSuBinary(): Boolean {
        return POSSIBLE_SU_PATCHES.any { path ->
            File(path, "su").exists()
        }
    }

    private fun hasSuperuserApk(): Boolean {
        return File("/system/app/Superuser.apk").exists()
    }

    private fun hasDangerousProps(): Boolean {
        // Mutable because entries are removed during the scan; a new map is built on each call, so
        // nothing carries over from one call to the next.
        val dangerousProps = mutableMapOf(
            DEBUGGABLE_KEY to BAD_DEBUGGABLE_VALUE,
            SECURE_KEY to BAD_SECURE_VALUE
        )
        val dangerousPropsWithSuspiciousValues = mapOf(
            SERVICE_ADB_ROOT_KEY to BAD_SERVICE_ADB_ROOT_VALUE,
            SYS_INITD_KEY to BAD_SYS_INITD_VALUE
        )

        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("getprop")
            val result = openInputReader(process).use {
                it.lineSequence().any { line ->
                    val split = line.split(":")
                    // `getprop` prints lines such as "[ro.debuggable]: [1]", so the key keeps its
                    // brackets and the trimmed value is "[1]". This matches the bracketed
                    // constants.
                    val key = split.first()
                    val value = split.last().trim()

                    /**
                     * any prop with a bad value means root; a prop of `dangerousProps`
                     * with another value is removed, so the ones left after the scan
                     * were missing from the output and count as root too
                     */
                    when {
                        // Example: "[ro.secure]: [1]" is not the bad value, so the key is removed.
                        // If "[ro.secure]" never appears, it stays in the map, and `isNotEmpty()`
                        // makes the result true.
                        dangerousProps[key] != null -> {
                            if (value == dangerousProps[key]) {
                                true
                            } else {
                                dangerousProps.remove(key)
                                false
                            }
                        }
                        dangerousPropsWithSuspiciousValues[key] != null -> {
                            value == dangerousPropsWithSuspiciousValues[key]
                        }

                        // Uses `contains` rather than a map lookup, so the bracketed key
                        // "[ro.build.selinux]" matches the unbracketed constant.
                        key.contains(OS_BUILD_SELINUX) && value == OS_BUILD_SELINUX_BAD_VALUE -> {
                            return@any true
                        }
                        else -> false
                    }
                } || dangerousProps.isNotEmpty()
            }
            openErrorReader(process).use { reader ->
                val lines = reader.lineSequence()
                // Any stderr output discards the scan result by throwing, which lands in the
                // catch below and returns false.
                if (hasLines(lines)) {
                    throw RuntimeException(lines.toString())
                }
            }
            // Returned only after stderr has been checked and found empty; `finally` still
            // destroys the process.
            return result
        } catch (e: Exception) {
            SoftAssert.fail("cant get system properties", e)
        } finally {
            process?.destroy()
        }

        // Reached only after the catch block, so a failure to run or read `getprop` is reported
        // and counts as not rooted.
        return false
    }

    private fun hasWhichSu(): Boolean {
        var process: Process? = null
        return try {
            // Any line on stdout means the shell found an `su` binary on the path.
            process = Runtime.getRuntime().exec("which su")

            val hasOutput = openInputReader(process).use {
                hasLines(it.lineSequence())
            }
            if (hasOutput) {
                // Returning from inside `try` still runs `finally`, so the process is destroyed on
                // this path too.
                return true
            }

            openErrorReader(process).use { errorReader ->
                errorReader.lineSequence().let { lines ->
                    if (hasLines(lines)) {
                        throw RuntimeException(lines.toString())
                    }
                }
            }

            // No stdout and no stderr means `su` was not found.
            false
        } catch (e: Exception) {
            SoftAssert.fail("cant execute which su", e)
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Collects the whole sequence, which reads the stream until it ends; a line sequence can be
     * iterated only once, so it should not be read again afterwards.
     */
    private fun hasLines(sequence: Sequence<String>) = sequence.toList().isNotEmpty()


    private fun openInputReader(process: Process): BufferedReader {
        return BufferedReader(InputStreamReader(process.inputStream))
    }

    private fun openErrorReader(process: Process): BufferedReader {
        return BufferedReader(InputStreamReader(process.errorStream))
    }

    /**
     * `reader()` uses UTF-8 by default; the caller closes the reader with `use`.
     */
    private fun openFileReader(file: File) = BufferedReader(file.inputStream().reader())

    private companion object {

        // Keys and values keep the square brackets that `getprop` prints around them.
        const val DEBUGGABLE_KEY = "[ro.debuggable]"
        const val SECURE_KEY = "[ro.secure]"
        const val SERVICE_ADB_ROOT_KEY = "[service.adb.root]"
        const val SYS_INITD_KEY = "[sys.initd]"
        // Unbracketed because it is matched with `contains`, not by equality.
        const val OS_BUILD_SELINUX = "ro.build.selinux"

        const val BAD_DEBUGGABLE_VALUE = "[1]"
        const val BAD_SECURE_VALUE = "[0]"
        const val BAD_SERVICE_ADB_ROOT_VALUE = "[1]"
        const val BAD_SYS_INITD_VALUE = "[1]"
        const val OS_BUILD_SELINUX_BAD_VALUE = "[0]"

        // Directories searched for both `su` and `busybox`.
        private val POSSIBLE_SU_PATCHES = listOf(
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/su/xbin/",
            "/su/bin/",
            "/magisk/.core/bin/",
            "/system/usr/we-need-root/",
            "/system/xbin/"
        )

        // Exact file paths; only their existence is checked, not their contents.
        private val POSSIBLE_EXPOSED_PATCHES = listOf(
            "/system/lib/libxposed_art.so",
            "/system/lib64/libxposed_art.so",
            "/system/xposed.prop",
            "/cache/recovery/xposed.zip",
            "/system/framework/XposedBridge.jar",
            "/system/bin/app_process64_xposed",
            "/system/bin/app_process32_xposed",
            "/magisk/xposed/system/lib/libsigchain.so",
            "/magisk/xposed/system/lib/libart.so",
            "/magisk/xposed/system/lib/libart-disassembler.so",
            "/magisk/xposed/system/lib/libart-compiler.so",
            "/system/bin/app_process32_orig",
            "/system/bin/app_process64_orig",
            "/system/lib/libmemtrack_real.so",
            "/system/lib64/libmemtrack_real.so",
            "/system/lib/libriru_edxp.so",
            "/system/lib64/libriru_edxp.so",
            "/system/lib/libwhale.edxp.so",
            "/system/lib64/libwhale.edxp.so",
            "/system/framework/edxp.jar"
        )

        // Compared by exact equality with a mount-table field, so "/system/" with a trailing slash
        // would not match.
        private val READ_ONLY_PATCHES = listOf(
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc"
        )

        // Looked up through `PackageManager`, and the first installed one found makes the probe
        // return true.
        private val KNOWN_ROOT_APPS_PACKAGES = listOf(
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot"
        )
    }
}
