/*
 * Creates an MVIKotlin store in onCreate, binds its state stream to the view while the view
 * exists, and renders each state by rebuilding the plan rows. Plan taps go back to the store as
 * SelectPlan intents, so the store decides what is selected. The store outlives view recreation:
 * it must exist before onViewCreated binds to it and is disposed only in onDestroy.
 */
package co.telralio.paywall.ui.paywall.platform

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import account.AccountUpdater
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.flow
import lifecycle.toViewLifecycle
import mobi.garlavel.R
import mobi.garlavel.di.Injector
import payments.PlayBillingManager
import paywall.store.PaywallContract
import paywall.store.PaywallExecutor
import paywall.store.PaywallMessageReducer

/**
 * The premium offer: the plans on sale, from the paywall store (PaywallExecutor over the store's
 * billing, PaywallMessageReducer); a tap on a plan selects it. With no plan on sale it says so.
 * The close button leaves the screen.
 */
class PaywallFragment : Fragment(R.layout.paywall_fragment) {

    /**
     * Set in onCreate; lateinit makes any use before that throw.
     */
    private lateinit var store: Store<PaywallContract.Intent, PaywallContract.State, PaywallContract.Effect>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = Injector.getAppComponent()
        // The billing manager gets the application context rather than the activity's.
        val billingManager = PlayBillingManager(requireContext().applicationContext, appComponent.billingClientFactory)
        // After a purchase the account is read again, with what it has paid for.
        val accountUpdates = flow {
            // The flow is cold: each collection reruns the account update and emits true once it
            // returns. An exception from update ends the flow with that error instead.
            AccountUpdater(appComponent.authSessionManager).update()
            emit(true)
        }
        // The bootstrapper sends Action.Start to the executor as soon as the store is created,
        // before any view exists.
        store = DefaultStoreFactory().create(
            name = "PaywallStore",
            initialState = PaywallContract.State(),
            bootstrapper = SimpleBootstrapper(PaywallContract.Action.Start),
            executorFactory = { PaywallExecutor(CoroutineDispatchers(), billingManager, accountUpdates) },
            reducer = PaywallMessageReducer
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.paywallClose)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // CREATE_DESTROY follows the view lifecycle's create and destroy, so each new view binds
        // again to the same store; rendering runs on the main dispatcher.
        bind(viewLifecycleOwner.toViewLifecycle(), BinderLifecycleMode.CREATE_DESTROY, CoroutineDispatchers().main()) {
            store.states.bindTo { render(view, it) }
        }
    }

    private fun render(view: View, state: PaywallContract.State) {
        val plans = view.findViewById<LinearLayout>(R.id.paywallPlans)!!
        // Rows are rebuilt from scratch on each state, so none keeps a listener or flags from an
        // earlier one.
        plans.removeAllViews()
        for (plan in state.plans) {
            // The parent is passed for layout params but the row is not attached, since addView
            // attaches it below; the item layout's root must be a TextView for the cast.
            val row = layoutInflater.inflate(R.layout.paywall_plan_item, plans, false) as TextView
            row.text = getString(R.string.paywall_plan, plan.title, plan.price)
            // Highlighting compares each plan with the state's selected plan by equality.
            row.isSelected = plan == state.selectedPlan
            // While a purchase runs, rows are disabled so no new selection is sent.
            row.isEnabled = !state.isPurchasing
            // Each listener captures its own row's plan.
            row.setOnClickListener { store.accept(PaywallContract.Intent.SelectPlan(plan)) }
            plans.addView(row)
        }
        // With an empty plan list, the container stays empty and the no-plans message shows
        // instead.
        view.findViewById<View>(R.id.paywallNoPlans)!!.visibility = if (state.plans.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.paywallProgress)!!.visibility = if (state.isPurchasing) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Disposed here rather than with the view, because the store lives across view recreation.
        store.dispose()
        super.onDestroy()
    }
}
