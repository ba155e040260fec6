package co.`milavia`.bricks.ads.miteza

/** Custom event class of an in-house bidding banner; header bidding names it as the adapter of its bids. */
class AmazonBannerInHouseBidding
