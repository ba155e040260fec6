/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine.models;

/** The winning bid of an auction. */
public interface AuctionResult {
    String getId();

    double getPrice();
}
