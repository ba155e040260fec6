/*
 * Supplies a settings snapshot built entirely from literals in this class, with no remote or
 * stored input. getSnapshot wraps the list from createCustomFeatures in an Observable. Each entry
 * pairs an AdsFeatureNames constant with two maps: mutableParams holds the feature's own values,
 * and mutableInternalParams holds only an is_enabled flag made by createEnabledFlag. No state is
 * kept between calls, so there is no required call order, and each call rebuilds the whole list.
 * Parameter values mix String, Long and Boolean, even under the same key in different entries, so
 * any code reading a key must expect the type stored for that entry.
 */
package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.ads.AdsFeatureNames

class DebugPanelTestValuesProvider @Inject constructor(
) : SettingsSnapshotProvider {

    /**
     * Returns the same content whatever forceUpdate holds, because the flag is never read; asking
     * for a forced update gives exactly the snapshot a normal call gives. The returned Observable
     * emits one snapshot and then completes, so a subscriber waiting for later updates will not
     * receive any.
     */
    override fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot> {
        // createCustomFeatures runs now, while getSnapshot executes, not when someone subscribes,
        // because Observable.just takes a value that is already built. Every subscriber to this
        // one Observable therefore receives the same list and the same maps. A second getSnapshot
        // call builds a new list with new maps. The maps are mutable, so this is what decides
        // whether a change made through one snapshot can be seen by another.
        return Observable.just(RawAppSettingsSnapshot(createCustomFeatures()))
    }

    /**
     * Builds the settings in a fixed order, one per AdsFeatureNames constant. Every entry passes
     * true to createEnabledFlag except the final one, which passes false. Several plain and
     * comments variants carry identical parameter maps, so a change meant for both must be made in
     * each. Each price_mapping value is JSON text whose data array holds name and value string
     * pairs; the tabs and line breaks left inside fall between JSON tokens. Where a
     * vast_default_url template appears, its count of %s placeholders equals the count of
     * comma-separated items in vast_url_params: four in one group of entries and three in the
     * other.
     */
    private fun createCustomFeatures(): List<RawAppSetting> = listOf(
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_BANNER_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "YOUR_AMAZON_APP_ID",
                "slot_id" to "YOUR_AMAZON_BANNER_SLOT_ID",
                "mopub_load_id" to "YOUR_MOPUB_BANNER_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "price_mapping" to """{"data":[
							{"name":"m320x50Gp1","value":"0.1"},{"name":"m320x50Gp2","value":"0.2"},{"name":"m320x50Gp3","value":"0.3"},
							{"name":"m320x50Gp4","value":"0.4"},{"name":"m320x50Gp5","value":"0.5"},{"name":"m320x50Gp6","value":"0.6"},
							{"name":"m320x50Gp7","value":"0.7"},{"name":"m320x50Gp8","value":"0.8"},{"name":"m320x50Gp9","value":"0.9"},
							{"name":"m320x50Gp10","value":"1"},{"name":"m320x50Gp11","value":"1.1"},{"name":"m320x50Gp12","value":"1.2"},
							{"name":"m320x50Gp13","value":"1.3"},{"name":"m320x50Gp14","value":"1.4"},{"name":"m320x50Gp15","value":"1.5"},
							{"name":"m320x50Gp16","value":"1.6"},{"name":"m320x50Gp17","value":"1.7"},{"name":"m320x50Gp18","value":"1.8"},
							{"name":"m320x50Gp19","value":"1.9"},{"name":"m320x50Gp20","value":"2"},{"name":"m320x50Gp21","value":"2.2"},
							{"name":"m320x50Gp22","value":"2.4"},{"name":"m320x50Gp23","value":"2.6"},{"name":"m320x50Gp24","value":"2.8"},
							{"name":"m320x50Gp25","value":"3"},{"name":"m320x50Gp26","value":"3.2"},{"name":"m320x50Gp27","value":"3.4"},
							{"name":"m320x50Gp28","value":"3.6"},{"name":"m320x50Gp29","value":"3.8"},{"name":"m320x50Gp30","value":"4"},
							{"name":"m320x50Gp31","value":"4.2"},{"name":"m320x50Gp32","value":"4.4"},{"name":"m320x50Gp33","value":"4.6"},
							{"name":"m320x50Gp34","value":"4.8"},{"name":"m320x50Gp35","value":"5"},{"name":"m320x50Gp36","value":"5.2"},
							{"name":"m320x50Gp37","value":"5.4"},{"name":"m320x50Gp38","value":"5.6"},{"name":"m320x50Gp39","value":"5.8"},
							{"name":"m320x50Gp40","value":"6"},{"name":"m320x50Gp41","value":"6.2"},{"name":"m320x50Gp42","value":"6.4"},
							{"name":"m320x50Gp43","value":"6.6"},{"name":"m320x50Gp44","value":"6.8"},{"name":"m320x50Gp45","value":"7"},
							{"name":"m320x50Gp46","value":"7.2"},{"name":"m320x50Gp47","value":"7.4"},{"name":"m320x50Gp48","value":"7.6"},
							{"name":"m320x50Gp49","value":"7.8"},{"name":"m320x50Gp50","value":"8"},{"name":"m320x50Gp51","value":"8.2"},
							{"name":"m320x50Gp52","value":"8.4"},{"name":"m320x50Gp53","value":"8.6"},{"name":"m320x50Gp54","value":"8.8"},
							{"name":"m320x50Gp55","value":"9"},{"name":"m320x50Gp56","value":"9.2"},{"name":"m320x50Gp57","value":"9.4"},
							{"name":"m320x50Gp58","value":"9.6"},{"name":"m320x50Gp59","value":"9.8"},{"name":"m320x50Gp60","value":"10"}
							]}""".trimIndent()
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.VERIZON_BANNER_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "site_id" to "YOUR_VERIZON_SITE_ID",
                "placement_id" to "sa_debug_banner",
                "bid_lifetime" to "60000"
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_BANNER_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_BANNER_CONFIG_ID",
                "fc_config_id" to "android_garlavel_320_50_dev",
                "bid_lifetime" to 60_000L,
                "mopub_load_id" to "YOUR_MOPUB_PREBID_BANNER_AD_UNIT_ID",
                "max_key_length" to 20L
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.SMAATO_BANNER_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "publisher_id" to "YOUR_SMAATO_PUBLISHER_ID",
                "adspace_id" to "YOUR_SMAATO_BANNER_ADSPACE_ID",
                "bid_lifetime" to 0L
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.INMOBI_ADVANCED_BIDDING,
            mutableParams = mutableMapOf(
                "accountId" to "YOUR_INMOBI_ACCOUNT_ID"
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.VERIZON_ADVANCED_BIDDING,
            mutableParams = mutableMapOf(
                "site_id" to "YOUR_VERIZON_SITE_ID"
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_NATIVE_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "YOUR_AMAZON_APP_ID",
                "slot_id" to "YOUR_AMAZON_MREC_SLOT_ID",
                "mopub_load_id" to "YOUR_MOPUB_MREC_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "price_mapping" to """{"data":[
					{"name":"m300x250Gp1","value":"0.1"},{"name":"m300x250Gp2","value":"0.2"},{"name":"m300x250Gp3","value":"0.3"},
					{"name":"m300x250Gp4","value":"0.4"},{"name":"m300x250Gp5","value":"0.5"},{"name":"m300x250Gp6","value":"0.6"},
					{"name":"m300x250Gp7","value":"0.7"},{"name":"m300x250Gp8","value":"0.8"},{"name":"m300x250Gp9","value":"0.9"},
					{"name":"m300x250Gp10","value":"1"},{"name":"m300x250Gp11","value":"1.1"},{"name":"m300x250Gp12","value":"1.2"},
					{"name":"m300x250Gp13","value":"1.3"},{"name":"m300x250Gp14","value":"1.4"},{"name":"m300x250Gp15","value":"1.5"},
					{"name":"m300x250Gp16","value":"1.6"},{"name":"m300x250Gp17","value":"1.7"},{"name":"m300x250Gp18","value":"1.8"},
					{"name":"m300x250Gp19","value":"1.9"},{"name":"m300x250Gp20","value":"2"},{"name":"m300x250Gp21","value":"2.2"},
					{"name":"m300x250Gp22","value":"2.4"},{"name":"m300x250Gp23","value":"2.6"},{"name":"m300x250Gp24","value":"2.8"},
					{"name":"m300x250Gp25","value":"3"},{"name":"m300x250Gp26","value":"3.2"},{"name":"m300x250Gp27","value":"3.4"},
					{"name":"m300x250Gp28","value":"3.6"},{"name":"m300x250Gp29","value":"3.8"},{"name":"m300x250Gp30","value":"4"},
					{"name":"m300x250Gp31","value":"4.2"},{"name":"m300x250Gp32","value":"4.4"},{"name":"m300x250Gp33","value":"4.6"},
					{"name":"m300x250Gp34","value":"4.8"},{"name":"m300x250Gp35","value":"5"},{"name":"m300x250Gp36","value":"5.2"},
					{"name":"m300x250Gp37","value":"5.4"},{"name":"m300x250Gp38","value":"5.6"},{"name":"m300x250Gp39","value":"5.8"},
					{"name":"m300x250Gp40","value":"6"},{"name":"m300x250Gp41","value":"6.2"},{"name":"m300x250Gp42","value":"6.4"},
					{"name":"m300x250Gp43","value":"6.6"},{"name":"m300x250Gp44","value":"6.8"},{"name":"m300x250Gp45","value":"7"},
					{"name":"m300x250Gp46","value":"7.2"},{"name":"m300x250Gp47","value":"7.4"},{"name":"m300x250Gp48","value":"7.6"},
					{"name":"m300x250Gp49","value":"7.8"},{"name":"m300x250Gp50","value":"8"},{"name":"m300x250Gp51","value":"8.2"},
					{"name":"m300x250Gp52","value":"8.4"},{"name":"m300x250Gp53","value":"8.6"},{"name":"m300x250Gp54","value":"8.8"},
					{"name":"m300x250Gp55","value":"9"},{"name":"m300x250Gp56","value":"9.2"},{"name":"m300x250Gp57","value":"9.4"},
					{"name":"m300x250Gp58","value":"9.6"},{"name":"m300x250Gp59","value":"9.8"},{"name":"m300x250Gp60","value":"10"}]}""".trimIndent(),
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_VAST_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "YOUR_AMAZON_APP_ID",
                "slot_id" to "YOUR_AMAZON_VAST_SLOT_ID",
                "player_width" to 480L,
                "player_height" to 320L,
                "mopub_load_id" to "YOUR_MOPUB_VAST_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "vast_default_url" to "https://c.amazon-adsystem.com/%s/e/msdk/vast?b=%s&rnd=%s&ps=%s",
                "vast_url_params" to "dc:,amzn_vid:,timestamp,amznslots:",
                "price_mapping" to """{"data":[
					{"name":"mVp1","value":"0.3"},{"name":"mVp2","value":"0.5"},{"name":"mVp3","value":"0.75"},
					{"name":"mVp4","value":"1"},{"name":"mVp5","value":"1.25"},{"name":"mVp6","value":"1.5"},
					{"name":"mVp7","value":"1.75"},{"name":"mVp8","value":"2"},{"name":"mVp9","value":"2.25"},
					{"name":"mVp10","value":"2.5"},{"name":"mVp11","value":"2.75"},{"name":"mVp12","value":"3"},
					{"name":"mVp13","value":"3.25"},{"name":"mVp14","value":"3.5"},{"name":"mVp15","value":"3.75"},
					{"name":"mVp16","value":"4"},{"name":"mVp17","value":"4.25"},{"name":"mVp18","value":"4.5"},
					{"name":"mVp19","value":"4.75"},{"name":"mVp20","value":"5"},{"name":"mVp21","value":"5.5"},
					{"name":"mVp22","value":"6"},{"name":"mVp23","value":"6.5"},{"name":"mVp24","value":"7"},
					{"name":"mVp25","value":"7.5"},{"name":"mVp26","value":"8"},{"name":"mVp27","value":"8.5"},
					{"name":"mVp28","value":"9"},{"name":"mVp29","value":"9.5"},{"name":"mVp30","value":"10"},
					{"name":"mVp31","value":"11"},{"name":"mVp32","value":"12"},{"name":"mVp33","value":"13"},
					{"name":"mVp34","value":"14"},{"name":"mVp35","value":"15"},{"name":"mVp36","value":"16"},
					{"name":"mVp37","value":"17"},{"name":"mVp38","value":"18"},{"name":"mVp39","value":"19"},
					{"name":"mVp40","value":"20"}
					]}""".trimIndent()
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_VAST_COMMENTS_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "YOUR_AMAZON_APP_ID",
                "slot_id" to "YOUR_AMAZON_VAST_SLOT_ID",
                "player_width" to 480L,
                "player_height" to 320L,
                "mopub_load_id" to "YOUR_MOPUB_VAST_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "vast_default_url" to "https://c.amazon-adsystem.com/%s/e/msdk/vast?b=%s&rnd=%s&ps=%s",
                "vast_url_params" to "dc:,amzn_vid:,timestamp,amznslots:",
                "price_mapping" to """{"data":[
					{"name":"mVp1","value":"0.3"},{"name":"mVp2","value":"0.5"},{"name":"mVp3","value":"0.75"},
					{"name":"mVp4","value":"1"},{"name":"mVp5","value":"1.25"},{"name":"mVp6","value":"1.5"},
					{"name":"mVp7","value":"1.75"},{"name":"mVp8","value":"2"},{"name":"mVp9","value":"2.25"},
					{"name":"mVp10","value":"2.5"},{"name":"mVp11","value":"2.75"},{"name":"mVp12","value":"3"},
					{"name":"mVp13","value":"3.25"},{"name":"mVp14","value":"3.5"},{"name":"mVp15","value":"3.75"},
					{"name":"mVp16","value":"4"},{"name":"mVp17","value":"4.25"},{"name":"mVp18","value":"4.5"},
					{"name":"mVp19","value":"4.75"},{"name":"mVp20","value":"5"},{"name":"mVp21","value":"5.5"},
					{"name":"mVp22","value":"6"},{"name":"mVp23","value":"6.5"},{"name":"mVp24","value":"7"},
					{"name":"mVp25","value":"7.5"},{"name":"mVp26","value":"8"},{"name":"mVp27","value":"8.5"},
					{"name":"mVp28","value":"9"},{"name":"mVp29","value":"9.5"},{"name":"mVp30","value":"10"},
					{"name":"mVp31","value":"11"},{"name":"mVp32","value":"12"},{"name":"mVp33","value":"13"},
					{"name":"mVp34","value":"14"},{"name":"mVp35","value":"15"},{"name":"mVp36","value":"16"},
					{"name":"mVp37","value":"17"},{"name":"mVp38","value":"18"},{"name":"mVp39","value":"19"},
					{"name":"mVp40","value":"20"}
					]}""".trimIndent(),
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.VERIZON_NATIVE_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "site_id" to "YOUR_VERIZON_SITE_ID",
                "placement_id" to "sa_mrec_debug_banner",
                "bid_lifetime" to 60_000L
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_NATIVE_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_MREC_CONFIG_ID",
                "fc_config_id" to "android_garlavel_300_250_dev",
                "mopub_load_id" to "YOUR_MOPUB_PREBID_MREC_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "max_key_length" to 20L
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_VAST_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_VAST_CONFIG_ID",
                "fc_config_id" to "android_garlavel_vast_dev",
                "bid_lifetime" to 120_000L,
                "player_height" to 200L,
                "player_width" to 350L,
                "max_key_length" to 20L,
                "vast_url_enabled" to false,
                "vast_default_url" to "https://%s%s?uuid=%s",
                "vast_url_params" to "hb_cache_host:,hb_cache_path:,hb_cache_id:"
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_VAST_COMMENTS_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_VAST_CONFIG_ID",
                "fc_config_id" to "android_garlavel_vast_dev",
                "bid_lifetime" to 120_000L,
                "player_height" to 200L,
                "player_width" to 350L,
                "max_key_length" to 20L,
                "vast_default_url" to "https://%s%s?uuid=%s",
                "vast_url_params" to "hb_cache_host:,hb_cache_path:,hb_cache_id:"
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.SMAATO_NATIVE_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "publisher_id" to "YOUR_SMAATO_PUBLISHER_ID",
                "adspace_id" to "YOUR_SMAATO_MREC_ADSPACE_ID",
                "bid_lifetime" to 0L
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_NATIVE_COMMENTS_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "YOUR_AMAZON_APP_ID",
                "slot_id" to "YOUR_AMAZON_MREC_SLOT_ID",
                "mopub_load_id" to "YOUR_MOPUB_MREC_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "price_mapping" to """{"data":[
					{"name":"m300x250Gp1","value":"0.1"},{"name":"m300x250Gp2","value":"0.2"},{"name":"m300x250Gp3","value":"0.3"},
					{"name":"m300x250Gp4","value":"0.4"},{"name":"m300x250Gp5","value":"0.5"},{"name":"m300x250Gp6","value":"0.6"},
					{"name":"m300x250Gp7","value":"0.7"},{"name":"m300x250Gp8","value":"0.8"},{"name":"m300x250Gp9","value":"0.9"},
					{"name":"m300x250Gp10","value":"1"},{"name":"m300x250Gp11","value":"1.1"},{"name":"m300x250Gp12","value":"1.2"},
					{"name":"m300x250Gp13","value":"1.3"},{"name":"m300x250Gp14","value":"1.4"},{"name":"m300x250Gp15","value":"1.5"},
					{"name":"m300x250Gp16","value":"1.6"},{"name":"m300x250Gp17","value":"1.7"},{"name":"m300x250Gp18","value":"1.8"},
					{"name":"m300x250Gp19","value":"1.9"},{"name":"m300x250Gp20","value":"2"},{"name":"m300x250Gp21","value":"2.2"},
					{"name":"m300x250Gp22","value":"2.4"},{"name":"m300x250Gp23","value":"2.6"},{"name":"m300x250Gp24","value":"2.8"},
					{"name":"m300x250Gp25","value":"3"},{"name":"m300x250Gp26","value":"3.2"},{"name":"m300x250Gp27","value":"3.4"},
					{"name":"m300x250Gp28","value":"3.6"},{"name":"m300x250Gp29","value":"3.8"},{"name":"m300x250Gp30","value":"4"},
					{"name":"m300x250Gp31","value":"4.2"},{"name":"m300x250Gp32","value":"4.4"},{"name":"m300x250Gp33","value":"4.6"},
					{"name":"m300x250Gp34","value":"4.8"},{"name":"m300x250Gp35","value":"5"},{"name":"m300x250Gp36","value":"5.2"},
					{"name":"m300x250Gp37","value":"5.4"},{"name":"m300x250Gp38","value":"5.6"},{"name":"m300x250Gp39","value":"5.8"},
					{"name":"m300x250Gp40","value":"6"},{"name":"m300x250Gp41","value":"6.2"},{"name":"m300x250Gp42","value":"6.4"},
					{"name":"m300x250Gp43","value":"6.6"},{"name":"m300x250Gp44","value":"6.8"},{"name":"m300x250Gp45","value":"7"},
					{"name":"m300x250Gp46","value":"7.2"},{"name":"m300x250Gp47","value":"7.4"},{"name":"m300x250Gp48","value":"7.6"},
					{"name":"m300x250Gp49","value":"7.8"},{"name":"m300x250Gp50","value":"8"},{"name":"m300x250Gp51","value":"8.2"},
					{"name":"m300x250Gp52","value":"8.4"},{"name":"m300x250Gp53","value":"8.6"},{"name":"m300x250Gp54","value":"8.8"},
					{"name":"m300x250Gp55","value":"9"},{"name":"m300x250Gp56","value":"9.2"},{"name":"m300x250Gp57","value":"9.4"},
					{"name":"m300x250Gp58","value":"9.6"},{"name":"m300x250Gp59","value":"9.8"},{"name":"m300x250Gp60","value":"10"}]}""".trimIndent()
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.VERIZON_NATIVE_COMMENTS_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "site_id" to "YOUR_VERIZON_SITE_ID",
                "placement_id" to "sa_mrec_debug_banner",
                "bid_lifetime" to 60_000L
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_NATIVE_COMMENTS_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_MREC_CONFIG_ID",
                "fc_config_id" to "android_garlavel_300_250_dev",
                "mopub_load_id" to "YOUR_MOPUB_PREBID_MREC_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "max_key_length" to 20L
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.SMAATO_NATIVE_COMMENTS_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "publisher_id" to "YOUR_SMAATO_PUBLISHER_ID",
                "adspace_id" to "YOUR_SMAATO_MREC_ADSPACE_ID",
                "bid_lifetime" to 0L
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_INTERSTITIAL_STATIC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "a9_onboarding_app_id",
                "slot_id" to "YOUR_AMAZON_INTERSTITIAL_STATIC_SLOT_ID",
                "mopub_load_id" to "YOUR_MOPUB_INTERSTITIAL_STATIC_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "price_mapping" to """{"data":[{"name":"m320x50Gp0","value":"0.05"},{"name":"m320x50Gp1","value":"0.1"},{"name":"m320x50Gp2","value":"0.2"},{"name":"m320x50Gp3","value":"0.3"},{"name":"m320x50Gp4","value":"0.4"},{"name":"m320x50Gp5","value":"0.5"},{"name":"m320x50Gp6","value":"0.6"},{"name":"m320x50Gp7","value":"0.7"},{"name":"m320x50Gp8","value":"0.8"},{"name":"m320x50Gp9","value":"0.9"},{"name":"m320x50Gp10","value":"1"},{"name":"m320x50Gp11","value":"1.1"},{"name":"m320x50Gp12","value":"1.2"},{"name":"m320x50Gp13","value":"1.3"},{"name":"m320x50Gp14","value":"1.4"},{"name":"m320x50Gp15","value":"1.5"},{"name":"m320x50Gp16","value":"1.6"},{"name":"m320x50Gp17","value":"1.7"},{"name":"m320x50Gp18","value":"1.8"},{"name":"m320x50Gp19","value":"1.9"},{"name":"m320x50Gp20","value":"2"},{"name":"m320x50Gp21","value":"2.2"},{"name":"m320x50Gp22","value":"2.4"},{"name":"m320x50Gp23","value":"2.6"},{"name":"m320x50Gp24","value":"2.8"},{"name":"m320x50Gp25","value":"3"},{"name":"m320x50Gp26","value":"3.2"},{"name":"m320x50Gp27","value":"3.4"},{"name":"m320x50Gp28","value":"3.6"},{"name":"m320x50Gp29","value":"3.8"},{"name":"m320x50Gp30","value":"4"},{"name":"m320x50Gp31","value":"4.2"},{"name":"m320x50Gp32","value":"4.4"},{"name":"m320x50Gp33","value":"4.6"},{"name":"m320x50Gp34","value":"4.8"},{"name":"m320x50Gp35","value":"5"},{"name":"m320x50Gp36","value":"5.2"},{"name":"m320x50Gp37","value":"5.4"},{"name":"m320x50Gp38","value":"5.6"},{"name":"m320x50Gp39","value":"5.8"},{"name":"m320x50Gp40","value":"6"},{"name":"m320x50Gp41","value":"6.2"},{"name":"m320x50Gp42","value":"6.4"},{"name":"m320x50Gp43","value":"6.6"},{"name":"m320x50Gp44","value":"6.8"},{"name":"m320x50Gp45","value":"7"},{"name":"m320x50Gp46","value":"7.2"},{"name":"m320x50Gp47","value":"7.4"},{"name":"m320x50Gp48","value":"7.6"},{"name":"m320x50Gp49","value":"7.8"},{"name":"m320x50Gp50","value":"8"},{"name":"m320x50Gp51","value":"8.2"},{"name":"m320x50Gp52","value":"8.4"},{"name":"m320x50Gp53","value":"8.6"},{"name":"m320x50Gp54","value":"8.8"},{"name":"m320x50Gp55","value":"9"},{"name":"m320x50Gp56","value":"9.2"},{"name":"m320x50Gp57","value":"9.4"},{"name":"m320x50Gp58","value":"9.6"},{"name":"m320x50Gp59","value":"9.8"},{"name":"m320x50Gp60","value":"10"}]}""".trimIndent()
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.AMAZON_INTERSTITIAL_VAST_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "app_id" to "a9_onboarding_app_id",
                "slot_id" to "YOUR_AMAZON_INTERSTITIAL_VAST_SLOT_ID",
                "mopub_load_id" to "YOUR_MOPUB_INTERSTITIAL_VAST_AD_UNIT_ID",
                "bid_lifetime" to 60_000L,
                "price_mapping" to """{"data":[{"name":"m320x50Gp0","value":"0.05"},{"name":"m320x50Gp1","value":"0.1"},{"name":"m320x50Gp2","value":"0.2"},{"name":"m320x50Gp3","value":"0.3"},{"name":"m320x50Gp4","value":"0.4"},{"name":"m320x50Gp5","value":"0.5"},{"name":"m320x50Gp6","value":"0.6"},{"name":"m320x50Gp7","value":"0.7"},{"name":"m320x50Gp8","value":"0.8"},{"name":"m320x50Gp9","value":"0.9"},{"name":"m320x50Gp10","value":"1"},{"name":"m320x50Gp11","value":"1.1"},{"name":"m320x50Gp12","value":"1.2"},{"name":"m320x50Gp13","value":"1.3"},{"name":"m320x50Gp14","value":"1.4"},{"name":"m320x50Gp15","value":"1.5"},{"name":"m320x50Gp16","value":"1.6"},{"name":"m320x50Gp17","value":"1.7"},{"name":"m320x50Gp18","value":"1.8"},{"name":"m320x50Gp19","value":"1.9"},{"name":"m320x50Gp20","value":"2"},{"name":"m320x50Gp21","value":"2.2"},{"name":"m320x50Gp22","value":"2.4"},{"name":"m320x50Gp23","value":"2.6"},{"name":"m320x50Gp24","value":"2.8"},{"name":"m320x50Gp25","value":"3"},{"name":"m320x50Gp26","value":"3.2"},{"name":"m320x50Gp27","value":"3.4"},{"name":"m320x50Gp28","value":"3.6"},{"name":"m320x50Gp29","value":"3.8"},{"name":"m320x50Gp30","value":"4"},{"name":"m320x50Gp31","value":"4.2"},{"name":"m320x50Gp32","value":"4.4"},{"name":"m320x50Gp33","value":"4.6"},{"name":"m320x50Gp34","value":"4.8"},{"name":"m320x50Gp35","value":"5"},{"name":"m320x50Gp36","value":"5.2"},{"name":"m320x50Gp37","value":"5.4"},{"name":"m320x50Gp38","value":"5.6"},{"name":"m320x50Gp39","value":"5.8"},{"name":"m320x50Gp40","value":"6"},{"name":"m320x50Gp41","value":"6.2"},{"name":"m320x50Gp42","value":"6.4"},{"name":"m320x50Gp43","value":"6.6"},{"name":"m320x50Gp44","value":"6.8"},{"name":"m320x50Gp45","value":"7"},{"name":"m320x50Gp46","value":"7.2"},{"name":"m320x50Gp47","value":"7.4"},{"name":"m320x50Gp48","value":"7.6"},{"name":"m320x50Gp49","value":"7.8"},{"name":"m320x50Gp50","value":"8"},{"name":"m320x50Gp51","value":"8.2"},{"name":"m320x50Gp52","value":"8.4"},{"name":"m320x50Gp53","value":"8.6"},{"name":"m320x50Gp54","value":"8.8"},{"name":"m320x50Gp55","value":"9"},{"name":"m320x50Gp56","value":"9.2"},{"name":"m320x50Gp57","value":"9.4"},{"name":"m320x50Gp58","value":"9.6"},{"name":"m320x50Gp59","value":"9.8"},{"name":"m320x50Gp60","value":"10"}]}""".trimIndent()
            ),
            mutableInternalParams = createEnabledFlag(is_enabled = true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_INTERSTITIAL_VAST_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_INTERSTITIAL_VAST_CONFIG_ID",
                "bid_lifetime" to 120_000L,
                "max_key_length" to 20L,
                "vast_default_url" to "https://%s%s?uuid=%s",
                "vast_url_params" to "hb_cache_host:,hb_cache_path:,hb_cache_id:"
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.PREBID_INTERSTITIAL_STATIC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "account_id" to "YOUR_PREBID_ACCOUNT_ID",
                "config_id" to "YOUR_PREBID_INTERSTITIAL_STATIC_CONFIG_ID",
                "bid_lifetime" to 120_000L,
                "max_key_length" to 20L,
                "mopub_load_id" to "YOUR_MOPUB_PREBID_INTERSTITIAL_STATIC_AD_UNIT_ID"
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.APPODEAL_BANNER_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "seller_id" to "14",
                "bid_lifetime" to 120_000L
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.APPODEAL_NATIVE_MREC_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "seller_id" to "14",
                "bid_lifetime" to 120_000L
            ),
            mutableInternalParams = createEnabledFlag(true)
        ),
        RawAppSetting(
            name = AdsFeatureNames.APPODEAL_NATIVE_HEADER_BIDDING,
            mutableParams = mutableMapOf(
                "seller_id" to "14",
                "bid_lifetime" to 120_000L
            ),
            mutableInternalParams = createEnabledFlag(false)
        )
    )

    /**
     * Builds a new mutable map with the single key is_enabled on every call, so each setting owns
     * its own map, and changing one entry's flag in place leaves the others untouched. For
     * example, createEnabledFlag(false) yields a map holding is_enabled mapped to false; in this
     * class only the last setting in createCustomFeatures gets that map. The parameter name
     * is_enabled matches the key it is stored under.
     */
    private fun createEnabledFlag(is_enabled: Boolean): MutableMap<String, Any> = mutableMapOf(
        "is_enabled" to is_enabled
    )

}
