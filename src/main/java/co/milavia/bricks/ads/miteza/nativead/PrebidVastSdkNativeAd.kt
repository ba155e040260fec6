package co.`milavia`.bricks.ads.miteza.nativead

/** Custom event class of an SDK-rendered Prebid VAST native ad; header bidding names it as the adapter of its bids. */
class PrebidVastSdkNativeAd
