/*
 * Enumerates ad networks, each constant paired with a private type string.
 */
package app.ads2

enum class AdNetwork(private val type: String) {
    MiteZaHTML("MiteZaHTML"),
    AmazonHB("AmazonHB"),
    PrebidHB("PrebidHB"),
    /**
     * The stored string contains a space here, unlike the constant name.
     */
    SmaatoHB("Smaato HB"),
    NimbusHB("Nimbus HB"),
    GraviteHB("Gravite HB"),
    AdMob("AdMob"),
    AdX("AdX"),
    Inneractive("Inneractive"),
    Applovin("Applovin"),
    ApplovinV2("ApplovinV2"),
    MyTarget("myTarget"),
    Yandex("Yandex"),
    Unknown("Unknown");
}
