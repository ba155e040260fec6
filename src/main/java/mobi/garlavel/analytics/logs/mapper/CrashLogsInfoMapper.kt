/*
 * Converts between the persisted CrashLogsInfoEntity, which groups its fields into data,
 * last-action, banner, native, timing and creative sub-objects, and the single CrashLogsInfo
 * value. map spreads the grouped fields into one long positional constructor, and mapBack rebuilds
 * the groups in the same order. The only field that is not copied as it stands is contentInfo. It
 * is stored as a JSON string and converted by an inner Gson-based mapper that shares the injected
 * Gson. Both directions copy the screen-action list into a new list, so the entity and the model
 * do not share it.
 */
package mobi.garlavel.analytics.logs.mapper

import co.`milavia`.bricks.Assert
import com.google.gson.Gson
import mobi.garlavel.analytics.logs.crash.ContentInfo
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo
import mobi.garlavel.data.entity.BannerState
import mobi.garlavel.data.entity.CrashLogsInfoEntity
import mobi.garlavel.data.entity.CrashLogsInfoEntityData
import mobi.garlavel.data.entity.LastAdActions
import mobi.garlavel.data.entity.LastAdActionsCreatives
import mobi.garlavel.data.entity.LastAdActionsTime
import mobi.garlavel.data.entity.NativeState
import mobi.garlavel.domain.mappers.Mapper
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashLogsInfoMapper @Inject constructor(private val gson: Gson) : Mapper<CrashLogsInfoEntity, CrashLogsInfo> {
    
    /**
     * Declared without an initializer and set in init, because the inner class needs this outer
     * instance to reach gson.
     */
    private val contentInfoMapper: Mapper<String, ContentInfo>

    /**
     * A null entity gives null. Otherwise every argument is positional, so its order must match
     * the CrashLogsInfo constructor exactly; a swap between two fields of the same type would
     * still compile.
     */
    override fun map(from: CrashLogsInfoEntity?): CrashLogsInfo? {
        return from?.let {
            CrashLogsInfo(
                it.data.appAtFront,
                it.data.uiIsCreated,
                it.data.lastForegroundScreen,
                it.data.currentScreen,
                it.data.lastScreenActions,
                CopyOnWriteArrayList<String>(it.data.screenActionsInfo!!),
                contentInfoMapper.map(it.data.contentInfo),
                it.lastAdActions.lastAdAction,
                it.lastAdActions.lastNonHBAdAction,
                it.lastAdActions.lastSuccessAdAction,
                it.lastAdActions.bannerLastAction,
                it.lastAdActions.bannerHBLastAction,
                it.lastAdActions.nativeLastAction,
                it.lastAdActions.nativeHBLastAction,

                it.bannerState.bannerLastShown,
                it.bannerState.bannerLastSuccess,
                it.bannerState.bannerLastLoading,
                it.bannerState.bannerLastFailed,
                it.bannerState.bannerHBLastSuccess,
                it.bannerState.bannerHBLastLoading,
                it.bannerState.bannerHBLastFailed,

                it.nativeState.nativeLastShown,
                it.nativeState.nativeLastSuccess,
                it.nativeState.nativeLastLoading,
                it.nativeState.nativeLastFailed,
                it.nativeState.nativeHBLastSuccess,
                it.nativeState.nativeHBLastLoading,
                it.nativeState.nativeHBLastFailed,

                it.lastAdActionsTime.lastAdActionTimeSeconds,
                it.lastAdActionsTime.lastNonHBAdActionTimeSeconds,
                it.lastAdActionsTime.lastSuccessAdActionTimeSeconds,
                it.lastAdActionsTime.bannerLastActionTimeSeconds,
                it.lastAdActionsTime.bannerHBLastActionTimeSeconds,
                it.lastAdActionsTime.nativeLastActionTimeSeconds,
                it.lastAdActionsTime.nativeHBLastActionTimeSeconds,

                it.lastAdActionsCreatives.lastAdActionCreativeId,
                it.lastAdActionsCreatives.lastNonHBAdActionCreativeId,
                it.lastAdActionsCreatives.lastSuccessAdActionCreativeId,
                it.lastAdActionsCreatives.lastBannerAdActionCreativeId,
                it.lastAdActionsCreatives.lastNativeAdActionCreativeId,
                it.lastAdActionsCreatives.lastShownBannerCreativeId,
                it.lastAdActionsCreatives.lastShownNativeCreativeId,
                it.lastAdActionsCreatives.lastSuccessBannerCreativeId,
                it.lastAdActionsCreatives.lastSuccessNativeCreativeId
            )
        }
    }

    /**
     * Mirrors map field for field. A null model gives null, and a null screenActionsInfo makes the
     * !! below throw rather than produce an entity.
     */
    override fun mapBack(from: CrashLogsInfo?): CrashLogsInfoEntity? {
        return from?.let {
            // The model's list is copied into a fresh MutableList, so later changes to the model's
            // list do not reach the saved entity.
            val screensActionInfo: MutableList<String> = mutableListOf()
            screensActionInfo.addAll(it.screenActionsInfo!!)
            // This return sits inside the let lambda and returns from mapBack itself; the trailing
            // commas in the constructor calls below are allowed by Kotlin.
            return CrashLogsInfoEntity(
                CrashLogsInfoEntityData(
                    it.appAtFront,
                    it.uiIsCreated,
                    it.lastForegroundScreen,
                    it.currentScreen,
                    it.lastScreenActions,
                    screensActionInfo,
                    contentInfoMapper.mapBack(it.contentInfo)
                ),
                LastAdActions(
                    it.lastAdAction,
                    it.lastNonHBAdAction,
                    it.lastSuccessAdAction,
                    it.bannerLastAction,
                    it.bannerHBLastAction,
                    it.nativeLastAction,
                    it.nativeHBLastAction
                ),
                BannerState(
                    it.bannerLastShown,
                    it.bannerLastSuccess,
                    it.bannerLastLoading,
                    it.bannerLastFailed,
                    it.bannerHBLastSuccess,
                    it.bannerHBLastLoading,
                    it.bannerHBLastFailed,
                ),
                NativeState(
                    it.nativeLastShown,
                    it.nativeLastSuccess,
                    it.nativeLastLoading,
                    it.nativeLastFailed,
                    it.nativeHBLastSuccess,
                    it.nativeHBLastLoading,
                    it.nativeHBLastFailed,
                ),
                LastAdActionsTime(
                    it.lastAdActionTimeSeconds,
                    it.lastNonHBAdActionTimeSeconds,
                    it.lastSuccessAdActionTimeSeconds,
                    it.bannerLastActionTimeSeconds,
                    it.bannerHBLastActionTimeSeconds,
                    it.nativeLastActionTimeSeconds,
                    it.nativeHBLastActionTimeSeconds
                ),
                LastAdActionsCreatives(
                    it.lastAdActionCreativeId,
                    it.lastNonHBAdActionCreativeId,
                    it.lastSuccessAdActionCreativeId,
                    it.lastBannerAdActionCreativeId,
                    it.lastNativeAdActionCreativeId,
                    it.lastShownBannerCreativeId,
                    it.lastShownNativeCreativeId,
                    it.lastSuccessBannerCreativeId,
                    it.lastSuccessNativeCreativeId
                ),
            )
        }
    }

    /**
     * Converts between the stored JSON string and ContentInfo using the outer mapper's Gson
     * instance.
     */
    private inner class ContentInfoMapper : Mapper<String, ContentInfo> {
        /**
         * Returns null for null input. It also returns null when parsing throws, after the
         * exception is passed to Assert.fail, provided that call returns.
         */
        override fun map(from: String?): ContentInfo? {
            var contentInfo: ContentInfo? = null
            if (from == null) return null
            try {
                // Gson fills a ContentInfo from the JSON; the result is not checked for missing
                // fields.
                contentInfo = gson.fromJson(from, ContentInfo::class.java)
            } catch (e: Exception) {
                Assert.fail(e)
            }
            return contentInfo
        }

        /**
         * Returns null for null input. If serialization throws, json stays null and that null is
         * returned after Assert.fail.
         */
        override fun mapBack(`object`: ContentInfo?): String? {
            var json: String? = null
            if (`object` == null) return null
            try {
                json = gson.toJson(`object`)
            } catch (e: Exception) {
                Assert.fail(e)
            }
            return json
        }
    }

    /**
     * Runs when the mapper is constructed; the field must be assigned here before map or mapBack
     * is first called.
     */
    init {
        contentInfoMapper = ContentInfoMapper()
    }
}
