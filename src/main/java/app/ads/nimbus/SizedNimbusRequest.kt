package app.ads.nimbus

import bk.i_2
import ads.facebook.nimbus.f_2

/**
 * Requests Nimbus keywords with a banner ad format of the given size
 */
class SizedNimbusRequest(
    private val position: String,
    private val width: Int,
    private val height: Int
) : NimbusRequestBase() {

    override fun createAdFormat(): f_2 {
        // Builds the format from position and a width-by-height size pair.
        return f_2.i.e(position, i_2(width, height))
    }
}
