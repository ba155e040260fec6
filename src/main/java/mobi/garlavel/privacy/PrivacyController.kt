package mobi.garlavel.privacy

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mobi.garlavel.rest.content.Region
import mobi.garlavel.privacy.gdpr.GvlRepository
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository
import mobi.garlavel.rest.gdpr.Gvl
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest

/**
 * Holds the user's privacy state (GDPR, CCPA and the privacy policy): whether each applies to the
 * user and whether the user accepted it. The state starts from the last one stored and is brought
 * up to date from the backend once the region is known; accepting or refusing in a dialog changes
 * it at once and stores it.
 */
class PrivacyController(
    private val applicableController: PrivacyApplicableController,
    private val gvlRepository: GvlRepository,
    private val consentStringRepository: IabConsentStringRepository,
    private val prefsCache: PrivacyPrefsCache
) {

    /**
     * GET_LOCAL answers from the state held now; UPDATE asks the backend first.
     */
    enum class UpdateStrategy {
        GET_LOCAL,
        UPDATE
    }

    private val stateSubject = BehaviorSubject.createDefault(prefsCache.restoreState())

    private val currentState: PrivacyState
        get() = stateSubject.value ?: prefsCache.restoreState()

    /**
     * Whether GDPR applies to the user by the state held now, without asking the backend.
     */
    val cachedGdprApplicable: Boolean
        get() = currentState.gdpr?.applicable == true

    /**
     * Whether CCPA applies to the user by the state held now, without asking the backend.
     */
    val cachedCcpaApplicable: Boolean
        get() = currentState.ccpa?.applicable == true

    /**
     * The current state first, then every change.
     */
    fun getPrivacyState(): Observable<PrivacyState> = stateSubject.distinctUntilChanged()

    /**
     * The state by the given strategy (GET_LOCAL: the one held now; UPDATE: asked from the backend).
     */
    fun getPrivacyState(strategy: UpdateStrategy): Observable<PrivacyState> = observeState(strategy)

    /**
     * True when GDPR and CCPA are accepted or do not apply.
     */
    fun getAccepted(strategy: UpdateStrategy): Observable<Boolean> =
        observeState(strategy).map { isPassed(it.gdpr) && isPassed(it.ccpa) }

    /**
     * Like getAccepted, with the privacy policy too.
     */
    fun getAcceptedWithPrivacy(strategy: UpdateStrategy): Observable<Boolean> =
        observeState(strategy).map { isPassed(it.gdpr) && isPassed(it.ccpa) && isPassed(it.privacy) }

    /**
     * The acceptance is stored at once and sent to the backend (PUT app/privacy); once the backend
     * has it, the flag counts as synced.
     */
    fun onAccept(type: PrivacyType) {
        updateFlag(type, accepted = true)
        GarlaVelPrivacyRequest.Privacy.acceptPrivacy(type.backendPermission)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateFlag(type, accepted = true, synced = true) }, {})
    }

    fun onRefuse(type: PrivacyType) {
        updateFlag(type, accepted = false)
    }

    /**
     * The vendor list for the GDPR consent screen.
     */
    fun loadGvl(): Observable<RxResult<Gvl>> = gvlRepository.loadGvl()

    /**
     * The region is known, so the privacy status can be asked for.
     */
    fun onRegionLoaded(region: Region) {
        applicableController.onRestIsReady()
        refresh()
    }

    /**
     * No region could be had (or a stored one is used): the status is asked for all the same.
     */
    fun onRegionZoneUnavailable() {
        applicableController.onRestIsReady()
        refresh()
    }

    /**
     * Asks the backend for the privacy status again; the answer replaces what applies to the user.
     */
    fun refresh() {
        requestState(isCacheAllowed = false).subscribe(::sendUnsynced, {})
    }

    private fun sendUnsynced(state: PrivacyState) {
        listOf(PrivacyType.GDPR to state.gdpr, PrivacyType.CCPA to state.ccpa, PrivacyType.PRIVACY to state.privacy)
            .filter { (_, flag) -> flag != null && flag.accepted && !flag.synced }
            .forEach { (type, _) -> onAccept(type) }
    }

    private fun observeState(strategy: UpdateStrategy): Observable<PrivacyState> =
        when (strategy) {
            UpdateStrategy.GET_LOCAL -> getPrivacyState()
            UpdateStrategy.UPDATE -> requestState(isCacheAllowed = true)
                .onErrorReturn { currentState }
                .concatWith(getPrivacyState().skip(1))
        }

    private fun requestState(isCacheAllowed: Boolean): Observable<PrivacyState> =
        applicableController.getPrivacyStatus(isCacheAllowed)
            .take(1)
            .map { status -> merge(currentState, PrivacyState(status)) }
            .doOnNext(::publish)

    /**
     * The backend decides what applies; an acceptance the user already gave is kept.
     */
    private fun merge(local: PrivacyState, remote: PrivacyState): PrivacyState = PrivacyState(
        gdpr = mergeFlag(local.gdpr, remote.gdpr),
        ccpa = mergeFlag(local.ccpa, remote.ccpa),
        privacy = mergeFlag(local.privacy, remote.privacy),
        gvl = remote.gvl ?: local.gvl
    )

    private fun mergeFlag(local: PrivacyFlag?, remote: PrivacyFlag?): PrivacyFlag? {
        remote ?: return local
        val accepted = remote.accepted || (local?.accepted == true && local.synced.not())
        return PrivacyFlag(accepted, remote.applicable, synced = remote.accepted == accepted)
    }

    private fun updateFlag(type: PrivacyType, accepted: Boolean, synced: Boolean = false) {
        val state = currentState
        fun changed(flag: PrivacyFlag?) = PrivacyFlag(accepted, flag?.applicable ?: true, synced)
        publish(
            when (type) {
                PrivacyType.GDPR -> state.copy(gdpr = changed(state.gdpr))
                PrivacyType.CCPA -> state.copy(ccpa = changed(state.ccpa))
                PrivacyType.PRIVACY -> state.copy(privacy = changed(state.privacy))
            }
        )
    }

    private fun publish(state: PrivacyState) {
        prefsCache.saveState(state)
        stateSubject.onNext(state)
    }

    private fun isPassed(flag: PrivacyFlag?): Boolean = flag == null || !flag.applicable || flag.accepted
}
