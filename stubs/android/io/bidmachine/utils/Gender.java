/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine.utils;

/** The user's gender. */
public enum Gender {
    Female,
    Male,
    Omitted
}
