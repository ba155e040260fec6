package rewarded

/**
 * The source of rewarded ads.
 */
interface RewardedAdProvider
