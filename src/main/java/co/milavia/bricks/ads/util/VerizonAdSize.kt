package co.`milavia`.bricks.ads.util

import com.verizon.ads.inlineplacement.InlineAdFactory

/**
 * The inline ad sizes requested from Verizon.
 */
enum class VerizonAdSize(val adSize: InlineAdFactory.AdSize) {
    BANNER(InlineAdFactory.AdSize(320, 50)),
    MREC(InlineAdFactory.AdSize(300, 250)),
}
