/*
 * Holds one auto-opened ad's network, tier, type and url, plus the network and tier of the last
 * shown and last failed ad. Every field starts null and is filled only through setters. Only adNet
 * and tier can be read back, through getters. toString writes all eight values on one line.
 */
package app.lanmelia;

import android.text.TextUtils;

public class AutoOpenData {

    /**
     * Read through getAdNet and getTier. A field that was never set stays null.
     */
    private String adNet;
    private String tier;
    private String type;
    private String url;

    private String lastShownAdNet;
    private String lastShownTier;
    private String lastFailedAdNet;
    private String lastFailedTier;

    public String getAdNet() {
        return adNet;
    }

    public String getTier() {
        return tier;
    }

    public void setAdNet(final String adNet) {
        this.adNet = adNet;
    }

    public void setLastFailedAdNet(final String lastFailedAdNet) {
        this.lastFailedAdNet = lastFailedAdNet;
    }

    public void setLastFailedTier(final String lastFailedTier) {
        this.lastFailedTier = lastFailedTier;
    }

    public void setLastShownAdNet(final String lastShownAdNet) {
        this.lastShownAdNet = lastShownAdNet;
    }

    public void setLastShownTier(final String lastShownTier) {
        this.lastShownTier = lastShownTier;
    }

    public void setTier(final String tier) {
        this.tier = tier;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty is true for both null and "", so either one prints as the literal
        // null. Other null fields print as null through String.format's %s.
        return String.format(
                "AutoOpen type:%s adNet:%s tier:%s lastShownAdNet:%s lastShownTier:%s lastFailedAdNet:%s lastFailedTier:%s url:\"%s\"",
                type, adNet, tier, lastShownAdNet, lastShownTier, lastFailedAdNet, lastFailedTier, TextUtils.isEmpty(url) ? "null" : url
        );
    }
}
