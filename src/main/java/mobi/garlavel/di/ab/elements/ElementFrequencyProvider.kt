/*
 * Supplies three Int settings for feed elements: rate, first look and second look. When the
 * element-on-fiftieth-position experiment is enabled, the fixed values 20, 50 and 70 replace the
 * values from the feature parameters. Otherwise the parameter values are converted with toInt.
 */
package mobi.garlavel.di.ab.elements

import javax.inject.Inject

import mobi.garlavel.app.features.params.FeedGarlaVelElementParams
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class ElementFrequencyProvider @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * The feature parameters are read once, at construction, while the experiment flag is read
     * again on every call through the getter below.
     */
    private val feedElementParams: FeedGarlaVelElementParams = appFeaturesHelper.feedGarlaVelElementParams

    fun getRate(): Int {
        return if (isFiftiethPositionExperimentEnabled) {
            20
        } else {
            feedElementParams.rate.toInt()
        }
    }

    fun getFirstLook(): Int {
        return if (isFiftiethPositionExperimentEnabled) {
            50
        } else {
            feedElementParams.firstLook.toInt()
        }
    }

    fun getSecondLook(): Int {
        return if (isFiftiethPositionExperimentEnabled) {
            70
        } else {
            feedElementParams.secondLook.toInt()
        }
    }

    private val isFiftiethPositionExperimentEnabled: Boolean
        get() = appExperimentsHelper.elementOnFiftiethPosition.isExperimentEnabled()
}
