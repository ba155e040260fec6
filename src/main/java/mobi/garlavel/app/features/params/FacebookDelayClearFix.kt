/*
 * Declares a feature with no parameters of its own, leaving isEnabled to the FeatureParams
 * default.
 */
package mobi.garlavel.app.features.params

import lanmelia.LanmeLiaFeature
import mobi.garlavel.app.settings.entities.FeatureParams

class FacebookDelayClearFix: FeatureParams(name = LanmeLiaFeature.facebookDelayClearFix())
