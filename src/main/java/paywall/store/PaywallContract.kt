package paywall.store

import co.telralio.subscription.common.Feature
import com.android.billingclient.api.SkuDetails

/**
 * The paywall store's types: what the user asks for (Intent), what the store starts with
 * (Action), what it holds (State), how the state changes (Message) and the one-off events the
 * screen reacts to (Effect).
 */
interface PaywallContract {

    sealed class Intent {
        data class SelectPlan(val plan: SkuDetails) : Intent()
        data class SelectFeature(val feature: Feature) : Intent()
    }

    sealed class Action {
        data object Start : Action()
    }

    /**
     * plans are the plans on sale; isPurchasing is true while a purchase is under way.
     */
    data class State(
        val plans: List<SkuDetails> = emptyList(),
        val selectedPlan: SkuDetails? = null,
        val selectedFeature: Feature? = null,
        val isPurchasing: Boolean = false
    )

    sealed class Message {
        data class PlanSelected(val plan: SkuDetails) : Message()
        data class FeatureSelected(val feature: Feature) : Message()
        data class PlansLoaded(val plans: List<SkuDetails>) : Message()
        data class PurchaseInProgress(val inProgress: Boolean) : Message()
    }

    sealed class Effect {
        data object PurchaseFailed : Effect()
        data object PurchaseFinished : Effect()
        data object AccountUpdated : Effect()
    }
}
