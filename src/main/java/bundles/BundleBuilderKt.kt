/*
 * Runs a builder block over a bundle: either a fresh one or the given source, which is filled in
 * place and returned.
 */
package bundles

import android.os.Bundle

inline fun createBundle(init: BundleBuilder.() -> Unit): Bundle = Bundle().apply {
    init(BundleBuilder(this))
}

inline fun buildBundle(source: Bundle, init: BundleBuilder.() -> Unit): Bundle = source.apply {
    init(BundleBuilder(this))
}
