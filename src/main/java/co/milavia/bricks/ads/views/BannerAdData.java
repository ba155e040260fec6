/*
 * Holds a banner's state string with an optional tier and ad id; the shorter constructors pass
 * null for whichever of these they omit.
 */
package co.milavia.bricks.ads.views;

import androidx.annotation.Nullable;

public class BannerAdData {
    /**
     * Not final, unlike tier and adId, so setAdState can replace it after construction.
     */
    private String adState;
    @Nullable
    private final String tier;
    @Nullable
    private final String adId;

    public BannerAdData(String adState) {
        this(adState, null, null);
    }

    @Nullable
    public String getAdId() {
        return adId;
    }

    public String getAdState() {
        return adState;
    }

    @Nullable
    public String getTier() {
        return tier;
    }

    public void setAdState(String adState) {
        this.adState = adState;
    }

    public BannerAdData(String adState, @Nullable String tier) {
        this(adState, tier, null);
    }

    public BannerAdData(String adState, @Nullable String tier, @Nullable String adId) {
        this.adState = adState;
        this.tier = tier;
        this.adId = adId;
    }
}
