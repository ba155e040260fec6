/*
 * Supplies the bundle id header from BundleIdProvider. isActual returns true only on the Huawei
 * flavor.
 */
package mobi.garlavel.rest.retrofit

import bundle.BundleIdProvider
import co.`milavia`.bricks.nets.rest.HeaderProvider
import ads.config.AppFlavor
import javax.inject.Inject

class BundleIdHeaderProvider @Inject constructor() : HeaderProvider() {

    override fun getName(): String {
        return HEADER_NAME
    }

    override fun getValue(): String {
        return BundleIdProvider.getBundleId()
    }

    override fun isActual(): Boolean {
        return AppFlavor.isHuawei()
    }

    private companion object {
        /**
         * Despite the deprecation mark, getName still returns this constant.
         */
        @Deprecated("")
        const val HEADER_NAME = "garlaVel-Bundle-Id"
    }
}
