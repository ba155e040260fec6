/*
 * Paywall store executor: the Start action subscribes to billing products and purchase status,
 * turning them into messages and effects, while plan and feature selection intents become reducer
 * messages, all in the executor's scope.
 */
package paywall.store

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payments.BillingManager
import storeexecutor.Executor

class PaywallExecutor(
    coroutinesDispatchersProvider: CoroutineDispatchers,
    private val billingManager: BillingManager,
    private val accountUpdaterFlow: Flow<Boolean>
) :
    Executor<
            PaywallContract.Intent,
            PaywallContract.Action,
            PaywallContract.State,
            PaywallContract.Message,
            PaywallContract.Effect>(coroutinesDispatchersProvider.main()) {

    /**
     * Each call launches two new collectors; distinctUntilChanged skips consecutive equal values,
     * so an unchanged product list or status emits nothing.
     */
    private fun subscribeToExternalEvents() {
        billingManager
            .products
            .distinctUntilChanged()
            .onEach { plans ->
                dispatchMessage(PaywallContract.Message.PlansLoaded(plans))
            }
            .launchIn(scope)

        billingManager
            .purchaseFlowStatus
            .distinctUntilChanged()
            .onEach { purchaseStatus ->
                if (
                    purchaseStatus?.status == 4 ||
                    purchaseStatus?.status == 6
                ) {
                    dispatchMessage(PaywallContract.Message.PurchaseInProgress(inProgress = true))
                } else {
                    // PurchaseFailed is sent before the flag is cleared, since it needs
                    // isPurchasing still true. Example: status 4 then 8 gives
                    // PurchaseInProgress(true), then PurchaseFailed, then
                    // PurchaseInProgress(false).
                    if (state.isPurchasing &&
                        (purchaseStatus?.status == 1 ||
                                purchaseStatus?.status == 8)
                    ) {
                        dispatchEffect(PaywallContract.Effect.PurchaseFailed)
                    }
                    dispatchMessage(PaywallContract.Message.PurchaseInProgress(inProgress = false))
                }
                // Status 0 has already cleared the in-progress flag above; it then starts the
                // account refresh and sends PurchaseFinished.
                if (purchaseStatus?.status == 0) {
                    updateAccount()
                    dispatchEffect(PaywallContract.Effect.PurchaseFinished)
                }
            }.launchIn(scope)
    }

    /**
     * Each call starts another collector on accountUpdaterFlow; only true values send
     * AccountUpdated, false values are ignored.
     */
    private fun updateAccount() {
        accountUpdaterFlow
            .distinctUntilChanged()
            .onEach { result ->
                if (result) {
                    dispatchEffect(PaywallContract.Effect.AccountUpdated)
                }
            }
            .launchIn(scope)
    }

    override fun executeAction(action: PaywallContract.Action) {
        when (action) {
            is PaywallContract.Action.Start -> subscribeToExternalEvents()
        }
    }

    override fun executeIntent(intent: PaywallContract.Intent) {
        when (intent) {
            is PaywallContract.Intent.SelectPlan ->
                dispatchMessage(PaywallContract.Message.PlanSelected(intent.plan))

            is PaywallContract.Intent.SelectFeature ->
                dispatchMessage(PaywallContract.Message.FeatureSelected(intent.feature))
        }
    }
}
