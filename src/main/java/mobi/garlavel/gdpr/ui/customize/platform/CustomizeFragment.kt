/*
 * Shows the GDPR customize screen from its layout and hands it to a CustomizeController. onCreate
 * builds a Dagger component from the passed dependencies and a lookup over this fragment, and
 * injects the controller before super.onCreate. Once the view exists, the controller is bound to a
 * CustomizeView wrapping it and to the view's lifecycle. The binding is redone each time the view
 * is recreated. The companion's provider makes new fragments that carry the same dependencies.
 */
package mobi.garlavel.gdpr.ui.customize.platform

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import customize.CustomizeController
import customizedi.CustomizeDependencies
import customizedi.DaggerCustomizeComponent
import customizeview.CustomizeView
import lookup.DependencyLookup
import fragments.FragmentProvider
import gdprresources.R
import javax.inject.Inject
import lifecycles.LifecycleUtils

class CustomizeFragment(private val dependencies: CustomizeDependencies) : Fragment(R.layout.fragment_gdpr_customize) {
    @Inject
    lateinit var controller: CustomizeController

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerCustomizeComponent.factory()
            .create(
                dependencies,
                DependencyLookup.create(this)
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle, not the fragment's, is passed so the binding ends when this view is
        // destroyed, even while the fragment stays alive.
        controller.bind(CustomizeView(view), LifecycleUtils.lifecycleOf(viewLifecycleOwner.lifecycle))
    }

    companion object {
        private fun createFragment(dependencies: CustomizeDependencies): CustomizeFragment {
            return CustomizeFragment(dependencies)
        }

        fun createProvider(dependencies: CustomizeDependencies): FragmentProvider<CustomizeFragment> {
            val factory: () -> CustomizeFragment = { createFragment(dependencies) }
            return object : FragmentProvider<CustomizeFragment>(CustomizeFragment::class) {
                override fun create(): CustomizeFragment = factory()
            }
        }
    }
}
