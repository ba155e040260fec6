/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

import androidx.annotation.Nullable;

/** User and privacy data sent with the requests. */
public class TargetingParams {
    /** The user's gender. */
    public enum GENDER {
        FEMALE,
        MALE,
        UNKNOWN
    }

    private static volatile Boolean subjectToGdpr;
    private static volatile String gdprConsentString;
    private static volatile GENDER gender = GENDER.UNKNOWN;
    private static volatile int yearOfBirth;
    private static volatile String storeUrl;
    private static volatile String buyerId;

    public static void setSubjectToGDPR(@Nullable Boolean subject) {
        subjectToGdpr = subject;
    }

    @Nullable
    public static Boolean isSubjectToGDPR() {
        return subjectToGdpr;
    }

    public static void setGDPRConsentString(@Nullable String consent) {
        gdprConsentString = consent;
    }

    @Nullable
    public static String getGDPRConsentString() {
        return gdprConsentString;
    }

    public static void setGender(GENDER value) {
        gender = value;
    }

    public static GENDER getGender() {
        return gender;
    }

    public static void setYearOfBirth(int year) {
        yearOfBirth = year;
    }

    public static int getYearOfBirth() {
        return yearOfBirth;
    }

    public static void setStoreUrl(@Nullable String url) {
        storeUrl = url;
    }

    @Nullable
    public static String getStoreUrl() {
        return storeUrl;
    }

    public static void setBuyerId(@Nullable String id) {
        buyerId = id;
    }

    @Nullable
    public static String getBuyerId() {
        return buyerId;
    }
}
