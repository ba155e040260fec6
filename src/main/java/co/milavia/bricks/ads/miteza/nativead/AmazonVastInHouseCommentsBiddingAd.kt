package co.`milavia`.bricks.ads.miteza.nativead

/** Custom event class of an in-house bidding native ad; header bidding names it as the adapter of its bids. */
class AmazonVastInHouseCommentsBiddingAd
