/* Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.addapptr), which is not served: only the members the code calls. No measurement is made. */
package com.iab.omid.library.addapptr

import android.content.Context

object Omid {
    private var isActive: Boolean = false
    private var lastActivity: Long = 0

    @JvmStatic
    fun activate(context: Context) {
        isActive = true
    }

    @JvmStatic
    fun updateLastActivity() {
        lastActivity = System.currentTimeMillis()
    }
}
