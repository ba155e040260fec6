/*
 * Action carrying whether a rewarded video ad was shown.
 */
package mobi.garlavel.analytics.appleft

data class RewardedVideoAdShowed(val showed: Boolean): Action()
