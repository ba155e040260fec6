/*
 * Reducer for the paywall store: each message replaces exactly one State field through copy and
 * leaves the rest unchanged.
 */
package paywall.store

import com.arkivanov.mvikotlin.core.store.Reducer

object PaywallMessageReducer :
    Reducer<PaywallContract.State, PaywallContract.Message> {
    override fun PaywallContract.State.reduce(
        msg: PaywallContract.Message
    ): PaywallContract.State = when (msg) {
        is PaywallContract.Message.PlanSelected -> {
            copy(
                selectedPlan = msg.plan
            )
        }

        is PaywallContract.Message.FeatureSelected -> {
            copy(
                selectedFeature = msg.feature
            )
        }

        is PaywallContract.Message.PlansLoaded -> {
            copy(
                plans = msg.plans
            )
        }

        is PaywallContract.Message.PurchaseInProgress -> {
            copy(
                isPurchasing = msg.inProgress
            )
        }

    }

}
