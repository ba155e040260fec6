package rewarded

/**
 * The app's rewarded ad source.
 */
object DefaultRewardedAdProvider : RewardedAdProvider
