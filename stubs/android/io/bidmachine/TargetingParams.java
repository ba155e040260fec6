/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine;

import io.bidmachine.utils.Gender;

/** User data sent with the requests. */
public class TargetingParams {
    private Gender gender = Gender.Omitted;
    private Integer birthdayYear;

    public TargetingParams setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public Gender getGender() {
        return gender;
    }

    public TargetingParams setBirthdayYear(Integer year) {
        this.birthdayYear = year;
        return this;
    }

    public Integer getBirthdayYear() {
        return birthdayYear;
    }
}
