package controller

/**
 * Runs the header bidding auctions of a placement with the bidders a registry gives it.
 */
interface HeaderBiddingController
