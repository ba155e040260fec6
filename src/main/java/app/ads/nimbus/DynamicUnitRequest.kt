package app.ads.nimbus

import bk.i_2
import ads.facebook.nimbus.f_2

/**
 * Requests Nimbus keywords with the dynamic unit ad format limited to two banner sizes.
 */
object DynamicUnitRequest : NimbusRequestBase() {

    override fun createAdFormat(): f_2 {
        val factory = f_2.i
        val adFormat = factory.g("dynamic_unit_position")
        val supportedSizes = arrayOf(
            i_2.f,
            i_2.h
        )
        // Overrides the size list on the first entry; skipped if that entry is null.
        adFormat.b.a[0].a?.c = supportedSizes
        with(factory) { adFormat.b() }
        return adFormat
    }
}
