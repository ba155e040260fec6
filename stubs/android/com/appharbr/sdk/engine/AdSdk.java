/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.engine;

/** The ad networks the adapters know by name. */
public enum AdSdk {
    NONE(0, "none", "None"),
    ADMOB(1, "admob", "AdMob"),
    GAM(2, "gam", "Google Ad Manager"),
    APPLOVIN(3, "applovin", "AppLovin"),
    MAX(4, "max", "AppLovin MAX"),
    IRONSOURCE(5, "ironsource", "ironSource"),
    FYBER(6, "fyber", "Fyber"),
    INMOBI(7, "inmobi", "InMobi"),
    UNITY(8, "unity", "Unity Ads"),
    FACEBOOK(9, "facebook", "Meta Audience Network"),
    VUNGLE(10, "vungle", "Vungle"),
    MINTEGRAL(11, "mintegral", "Mintegral"),
    ADCOLONY(12, "adcolony", "AdColony"),
    CHARTBOOST(13, "chartboost", "Chartboost"),
    MESON(14, "meson", "Meson"),
    APPODEAL(15, "appodeal", "Appodeal"),
    XMEDIATOR(16, "xmediator", "XMediator");

    private final int id;
    private final String name;
    private final String displayName;

    AdSdk(int id, String name, String displayName) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }
}
