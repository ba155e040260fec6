/*
 * Shows a list of debug-panel settings, each row with a switch that writes its state straight into
 * the setting object. Each position's view type comes from whether the setting has params: empty
 * params give a plain name-and-switch row, while any params give an expandable row that hosts a
 * nested FeatureParamsAdapter. onCreateViewHolder inflates the layout for that type,
 * onBindViewHolder casts the holder back to the same type, and onViewRecycled clears listeners
 * through Unbindable. Child views are found by id through the extension properties at the end,
 * which call findViewById on every access.
 */
package mobi.garlavel.debugpanel.view

import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting

/**
 * The three snapshots may be null, and they are only passed on to rows with params. Because the
 * sort is stable, names with equal letter-only keys keep their input order; for example "a_b2" and
 * "ab1" both reduce to "ab".
 */
class SettingsRecyclerViewAdapter(
    params: List<MutableDebugPanelSetting>,
    private val prodSettings: TypeSnapshot?,
    private val testParamsSetting: TypeSnapshot?,
    private val defaultSettings: TypeSnapshot?,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Sorted by name, ignoring everything that is not a letter
    private val settings = params.sortedBy { setting -> setting.name.filter { it.isLetter() } }.toMutableList()

    private companion object {
        const val SETTING_WITHOUT_PARAMS = 0
        const val SETTING_WITH_PARAMS = 1
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    /**
     * A setting with one or more params gets the expandable layout, even if that setting is
     * disabled.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            settings[position].params.isNotEmpty() -> SETTING_WITH_PARAMS
            else -> SETTING_WITHOUT_PARAMS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value onCreateViewHolder was called with, so each cast below matches
        // the holder class created for that type.
        val viewType = holder.itemViewType
        val item = settings[position]
        when (viewType) {
            SETTING_WITHOUT_PARAMS -> (holder as SettingWithoutParamsViewHolder).bind(item)
            SETTING_WITH_PARAMS -> (holder as SettingWithParamsViewHolder).bind(item)
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            SETTING_WITHOUT_PARAMS -> {
                // attachToRoot is false because the RecyclerView attaches the row itself; the
                // parent is passed only for its layout params.
                val view = inflater.inflate(R.layout.dp_setting_without_params_item, parent, false)
                SettingWithoutParamsViewHolder(view)
            }
            SETTING_WITH_PARAMS -> {
                val view = inflater.inflate(R.layout.dp_setting_with_params_item, parent, false)
                SettingWithParamsViewHolder(view, prodSettings, testParamsSetting, defaultSettings, appExperimentsHelper)
            }
            else -> throw IllegalArgumentException("Unknown viewType")
        }
        return viewHolder
    }

    /**
     * Clearing listeners before the holder enters the pool means the next bind's isChecked
     * assignment cannot call a lambda that still holds the previous setting.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Unbindable) {
            holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    private class SettingWithoutParamsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Unbindable, LayoutContainer {
        fun bind(featureData: MutableDebugPanelSetting) {
            containerView.run {
                featureNameWithoutParamsTextView.text = featureData.name
                // The checked state is set before the new listener is attached. Once unbind has
                // run, this assignment reaches no listener.
                featureWithoutParamsSwitch.isChecked = featureData.isEnabled
                featureWithoutParamsSwitch.setOnCheckedChangeListener { compoundButton, isEnabled ->
                    setEnabledFromSwitch(featureData, compoundButton, isEnabled)
                }
            }
        }

        /**
         * Mutates the shared setting instance, so the change is seen by whoever holds the list
         * passed to the constructor.
         */
        private fun setEnabledFromSwitch(
            featureData: MutableDebugPanelSetting,
            compoundButton: CompoundButton,
            isEnabled: Boolean
        ) {
            featureData.isEnabled = isEnabled
        }

        override fun unbind() {
            featureWithoutParamsSwitch.setOnCheckedChangeListener(null)
        }

        /**
         * The LayoutContainer lookups below resolve through this, so they search this row's own
         * view tree.
         */
        override val containerView: View
            get() = itemView

    }

    private class SettingWithParamsViewHolder(
        itemView: View,
        private val prodSettings: TypeSnapshot?,
        private val testParamsSetting: TypeSnapshot?,
        private val defaultSettings: TypeSnapshot?,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) : RecyclerView.ViewHolder(itemView),
        Unbindable, LayoutContainer {
        /**
         * Each bind builds a new params adapter. It looks up the feature name in each snapshot,
         * and a null snapshot, a missing entry or missing params becomes a null argument rather
         * than an error.
         */
        fun bind(feature: MutableDebugPanelSetting) {
            containerView.run {
                featureNameTextView.text = feature.name
                featureNameTextView.setOnClickListener(::onFeatureNameClicked)
                showParamsImageView.setOnClickListener(::onShowParamsClicked)
                featureSwitch.isChecked = feature.isEnabled
                featureSwitch.setOnCheckedChangeListener { switchView, isEnabled ->
                    setEnabledFromSwitch(feature, switchView, isEnabled)
                }
                with(featureParamsRecyclerView) {
                    // Stops the inner list from taking part in nested scrolling, so scroll
                    // gestures are left to the outer list.
                    isNestedScrollingEnabled = false
                    adapter = FeatureParamsAdapter(
                        feature,
                        prodSettings?.settings?.get(feature.name)?.params,
                        testParamsSetting?.settings?.get(feature.name)?.params,
                        defaultSettings?.settings?.get(feature.name)?.params,
                        appExperimentsHelper
                    )
                }

            }
        }

        /**
         * Only listeners are cleared. The nested adapter and the expanded or collapsed visibility
         * stay as they were until the next bind or toggle.
         */
        override fun unbind() {
            with(containerView) {
                featureNameTextView.setOnClickListener(null)
                showParamsImageView.setOnClickListener(null)
                featureSwitch.setOnCheckedChangeListener(null)
            }
        }

        /**
         * Tapping the name and tapping the arrow have the same effect.
         */
        private fun onFeatureNameClicked(view: View) {
            toggleParams()
        }

        private fun onShowParamsClicked(view: View) {
            toggleParams()
        }

        private fun setEnabledFromSwitch(feature: MutableDebugPanelSetting, switchView: CompoundButton, isEnabled: Boolean) {
            feature.isEnabled = isEnabled
        }

        private fun toggleParams() {
            // Looked up once into a local so both the check and the update act on the same view.
            val recyclerView = featureParamsRecyclerView
            // Any state other than VISIBLE, including INVISIBLE, is treated as collapsed and
            // becomes VISIBLE. The arrow points up while expanded and down while collapsed; the
            // starting state comes from the layout.
            if (recyclerView.visibility == View.VISIBLE) {
                recyclerView.visibility = View.GONE
                showParamsImageView.setImageResource(android.R.drawable.arrow_down_float)
            } else {
                recyclerView.visibility = View.VISIBLE
                showParamsImageView.setImageResource(android.R.drawable.arrow_up_float)
            }
        }

        override val containerView: View
            get() = itemView

    }

    /**
     * Both holder classes implement this, so onViewRecycled can clear listeners without checking
     * the concrete type.
     */
    private interface Unbindable {
        fun unbind()
    }
}

// View lookups by id (in place of the synthetic view properties).
private val View.featureNameWithoutParamsTextView: TextView get() = findViewById<TextView>(R.id.featureNameWithoutParamsTextView)!!
/**
 * Each LayoutContainer property forwards to the matching View property. The !! throws if the id is
 * missing from the inflated layout, so every id used must exist in the layout of the holder that
 * reads it.
 */
private val LayoutContainer.featureNameWithoutParamsTextView: TextView get() = containerView!!.featureNameWithoutParamsTextView
private val View.featureWithoutParamsSwitch: Switch get() = findViewById<Switch>(R.id.featureWithoutParamsSwitch)!!
private val LayoutContainer.featureWithoutParamsSwitch: Switch get() = containerView!!.featureWithoutParamsSwitch
private val View.featureNameTextView: TextView get() = findViewById<TextView>(R.id.featureNameTextView)!!
private val LayoutContainer.featureNameTextView: TextView get() = containerView!!.featureNameTextView
private val View.showParamsImageView: ImageView get() = findViewById<ImageView>(R.id.showParamsImageView)!!
private val LayoutContainer.showParamsImageView: ImageView get() = containerView!!.showParamsImageView
private val View.featureSwitch: Switch get() = findViewById<Switch>(R.id.featureSwitch)!!
private val LayoutContainer.featureSwitch: Switch get() = containerView!!.featureSwitch
private val View.featureParamsRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.featureParamsRecyclerView)!!
private val LayoutContainer.featureParamsRecyclerView: RecyclerView get() = containerView!!.featureParamsRecyclerView
