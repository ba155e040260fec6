/*
 * Places configured content into pages of a featured list, each item at its own absolute slot.
 * refresh parses the configured JSON, merges view counts kept in preferences, filters the entries
 * into activeContents, then fetches each entry's content into loadedContents. filterFeatured is
 * then called page by page: it inserts loaded items at their slot and advances attachedOffset.
 * resetAttached restarts counting from the first page. markViewed increments an entry's view
 * count, drops it from the active set and writes the stored list back to preferences.
 */
package mobi.garlavel.gallery_new.fixedPositionContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager
import coroutines.CoroutineDispatchers
import prefs.Preferences
import subscription.PaidSubscriptionCriterion
import crash.CrashReporter
import concurrency.mapParallel
import assertions.Assertions
import kotlinx.coroutines.rx2.await
import java.lang.reflect.Type

internal class FixedPositionContentLoaderImpl(
    private val fixedPositionJson: String,
    private val api: Retrofit,
    private val dispatchersProvider: CoroutineDispatchers,
    private val prefs: Preferences,
    private val gson: Gson,
    private val paidSubscriptionCriterion: PaidSubscriptionCriterion,
    private val authSessionManager: AuthSessionManager
    ) : FixedPositionContentLoader {

    /**
     * Both flags are false when the paid subscription criterion is disabled, so then only entries
     * for the "all" cohort pass filterByCohort.
     */
    private val isPremiumUser: Boolean
        get() = paidSubscriptionCriterion.isEnabled && authSessionManager.authSession.userInfo.isPremium
    private val isNonPremiumUser: Boolean
        get() = paidSubscriptionCriterion.isEnabled && !authSessionManager.authSession.userInfo.isPremium
    private val fixedPositionContentListType: Type = object : TypeToken<List<FixedPositionContent>>() {}.type
    /**
     * Number of items filterFeatured has returned since the last resetAttached; it turns the
     * 1-based firstLook into an index within the current page.
     */
    private var attachedOffset = 0
    private var loadedContents = mutableListOf<GarlaVel>()
    private var activeContents = mutableListOf<FixedPositionContent>()
    /**
     * In-memory copy of the stored list; markViewed changes its entries in place before saving the
     * whole list.
     */
    private var storedContents = emptyList<FixedPositionContent>()

    private fun logDebug(msg: String) {
        CrashReporter.tag("FixedPositionContentLoader").log(msg)
    }

    private fun parseContents(json: String, gson: Gson): List<FixedPositionContent> {
        // The "[]" case skips Gson; any throwable while parsing is reported and becomes an empty
        // list, so callers never see a parse failure.
        return try {
            if(json == "[]"){
                emptyList()
            } else {
                gson.fromJson(json, fixedPositionContentListType)
            }
        } catch (e: Throwable) {
            Assertions.fail("fixed_position_incorrect_json message = ${e.message}")
            emptyList()
        }
    }

    private fun toJsonString(list: List<FixedPositionContent>): String{
        return gson.toJson(list)
    }

    private fun filterByCohort(
        fixedPositionPrefsList: List<FixedPositionContent>,
        isUserHasPremium: Boolean,
        isUserWithoutPremium: Boolean
    ): MutableList<FixedPositionContent> {
        // Keeps the first entry per contentId and then the first per firstLook, so no two entries
        // share a slot. It drops entries without a valid slot or limit, entries already shown
        // maxLooks times and unknown cohorts, then orders the rest by firstLook.
        return fixedPositionPrefsList
            .asSequence()
            .distinctBy { it.contentId }
            .distinctBy { it.firstLook }
            .filter { it.firstLook >= 1 }
            .filter { it.maxLooks >= 1 }
            .filter { it.showedCount < it.maxLooks }
            .filter { fixedPositionContent ->
                when (fixedPositionContent.cohort) {
                    Cohort.ALL.cohort -> true
                    Cohort.PREMIUM.cohort -> isUserHasPremium
                    Cohort.NONPREMIUM.cohort -> isUserWithoutPremium
                    else -> false
                }
            }
            .sortedBy { it.firstLook }
            .toMutableList()
    }

    private fun loadStoredContents(): List<FixedPositionContent> {
        // A parse failure or an empty stored list also leaves this empty, so those cases re-read
        // preferences on each call.
        if (storedContents.isEmpty()) {
            val json = prefs.getString(FIXED_POSITION_CONTENT_PREFS_KEY, EMPTY_JSON)
            val prefsContentList = parseContents(json ?: EMPTY_JSON, gson)
            storedContents = prefsContentList
        }
        return storedContents
    }

    private suspend fun loadContentById(contentId: String): GarlaVel? {
        return try {
            val result = api.rest.value.getContentRx(contentId).await()
            logDebug("loaded: \n ${result.data.id}")
            result.data
        } catch (e: Exception) {
            logDebug("!!! Failed to load content by id: $contentId\", e")
            Assertions.failWithCause("Failed to load content by id: $contentId", e)
            null
        }
    }

    override fun markViewed(contentId: String) {
        // The updated list is saved once per matching entry; an id that is not stored changes
        // nothing.
        loadStoredContents().forEach {
            if(it.contentId == contentId) {
                it.showedCount = it.showedCount.plus(1)
                activeContents.removeIf { it.contentId == contentId }
                prefs.putString(FIXED_POSITION_CONTENT_PREFS_KEY, toJsonString(loadStoredContents()))
                logDebug("fixed position content viewed: $contentId")
                logDebug("new fixedPositionPrefsList: \n ${loadStoredContents()}")
            }
        }
    }

    override fun filterFeatured(defaultFeaturedList: List<GarlaVel>): List<GarlaVel> {
        if (activeContents.isEmpty()) {
            return defaultFeaturedList
        }
        val defaultFeaturedMList = defaultFeaturedList.toMutableList()
        logDebug("filteredList: \n $activeContents, defaultFeaturedMList = $defaultFeaturedMList")
        activeContents
            .filter { fixedPositionContent -> !fixedPositionContent.isAttached }
            .forEach { fixedPositionContent ->
                loadedContents.find { it.id == fixedPositionContent.contentId }?.let {
                    // Example: firstLook 8, after a first page of 5 items plus one inserted
                    // (attachedOffset 6), gives index 1 on the next page. Only 0 to size-1 is
                    // accepted, so nothing is appended after the last item and an empty page takes
                    // nothing.
                    val index = fixedPositionContent.firstLook - attachedOffset - 1
                    val featuredContentIndexSize = defaultFeaturedMList.size - 1
                    if (index in 0..featuredContentIndexSize) {
                        fixedPositionContent.isAttached = true
                        defaultFeaturedMList.add(index, it)
                        logDebug("add content to featured list: $it, index: $index, contentId: ${fixedPositionContent.contentId}, firstLook: ${fixedPositionContent.firstLook}")
                    } else {
                        logDebug("!!! Index out of bounds: $index, featuredContentIndexSize = $featuredContentIndexSize, contentId: ${fixedPositionContent.contentId}, firstLook: ${fixedPositionContent.firstLook}")
                    }
                }
            }
        // Inserted items count toward the offset because firstLook positions include earlier fixed
        // items.
        attachedOffset += defaultFeaturedMList.size
        return defaultFeaturedMList
    }

    /**
     * Call this before filtering the first page again, so positions count from the start and every
     * active entry can be placed again.
     */
    override fun resetAttached() {
        attachedOffset = 0
        activeContents.forEach {
            it.isAttached = false
        }
    }

    override suspend fun refresh() {
        val parsedContents = parseContents(fixedPositionJson, gson)
        val parsedContentIds = parsedContents
            .map { it.contentId }.toSet()
        // Entries missing from the configured JSON are dropped, and configured entries keep their
        // stored showedCount. The merged list replaces storedContents in memory but reaches
        // preferences only on the next markViewed.
        val mergedContents = loadStoredContents()
            .filter { parsedContentIds.contains(it.contentId) }
            .let { filteredList ->
                parsedContents.map { parsedContent ->
                    val filteredContent = filteredList.firstOrNull { parsedContent.contentId == it.contentId }
                    if (filteredContent != null) {
                        parsedContent.copy(showedCount = filteredContent.showedCount)
                    } else {
                        parsedContent
                    }
                }
            }
        storedContents = mergedContents
        activeContents = filterByCohort(
            loadStoredContents(),
            isUserHasPremium = isPremiumUser,
            isUserWithoutPremium = isNonPremiumUser)
        loadFPCContents()

    }

    private suspend fun loadFPCContents() {
        withContext(dispatchersProvider.io()) {
            activeContents
                .map { it.contentId }
                .mapParallel { contentId ->
                    loadContentById(contentId)?.let {
                        // The lock guards the shared list in case fetches finish at the same time.
                        synchronized(loadedContents) { loadedContents.add(it) }
                    }
                }
        }
    }

    companion object {
        private const val FIXED_POSITION_CONTENT_PREFS_KEY = "fixed_position_content_prefs_key"
        private const val EMPTY_JSON = "[]"
    }
}
