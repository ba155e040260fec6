/*
 * Shows one debug-panel setting as an editable list. Row 0 holds three buttons that overwrite
 * every parameter value from the prod, test or default map. Each later row edits one parameter
 * with a switch, a text field or a variant spinner, chosen by the runtime type of its value or by
 * the experiment "id" rule. Edits are written straight into the MutableDebugPanelParameter
 * objects, so nothing has to be saved back. Every holder removes its old listener before loading a
 * value, so a recycled row never writes into the parameter it showed before.
 */
package mobi.garlavel.debugpanel.view

import android.widget.Button
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.R.layout.simple_spinner_dropdown_item
import android.R.layout.simple_spinner_item
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelParameter
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.messenger.ui.common.SimpleTextWatcher

class FeatureParamsAdapter(
    private val setting: MutableDebugPanelSetting,
    private val prodSetting: Map<String, Any>?,
    private val testSetting: Map<String, Any>?,
    private val defaultSetting: Map<String, Any>?,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_DOUBLE = 0
        const val VIEW_TYPE_LONG = 1
        const val VIEW_TYPE_STRING = 2
        const val VIEW_TYPE_BOOL = 3
        const val VIEW_TYPE_AUTO_INSERT = 4
        const val VIEW_TYPE_VARIANTS = 5
    }

    /**
     * toList copies only the list, not its elements, so each edit reaches the same parameter
     * objects held by setting.params. The list order fixes the row order: param i is shown at
     * position i + 1.
     */
    private val params: List<MutableDebugPanelParameter> = setting.params.toList()

    /**
     * getValue throws NoSuchElementException when the map lacks a parameter's name, and keys with
     * no matching parameter are ignored. Values are assigned as they are, so the next bind picks
     * the row type from the map's value types. For example, an Int value would make
     * getItemViewType throw.
     */
    private fun applySettingValues(map: Map<String, Any>) {
        params.forEach {
            it.value = map.getValue(it.name)
        }
    }

    // The first row holds the auto-insert buttons, the params follow it
    override fun getItemCount(): Int = params.size + 1

    /**
     * The type is recomputed from the current value on each call, so a value whose class changes
     * after an auto-insert also moves the row to another holder type. Only Boolean, Long, Double
     * and String are accepted, so an Int or Float value throws. In an experiment setting, a
     * parameter named "id" always gets the spinner, whatever its value type.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> VIEW_TYPE_AUTO_INSERT
        setting.isExperiment && params[position - 1].name == "id" -> VIEW_TYPE_VARIANTS
        else -> when (params[position - 1].value) {
            is Boolean -> VIEW_TYPE_BOOL
            is Long -> VIEW_TYPE_LONG
            is Double -> VIEW_TYPE_DOUBLE
            is String -> VIEW_TYPE_STRING
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * The auto-insert callback applies a whole map, then notifyDataSetChanged rebinds every row so
     * all editors show the new values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_AUTO_INSERT) {
            (holder as AutoInsertParamViewHolder).bind {
                applySettingValues(it)
                notifyDataSetChanged()
            }
            return
        }
        // Rows after the header are offset by one, so position 3 binds params[2].
        val param = params[position - 1]

        when (holder.itemViewType) {
            VIEW_TYPE_BOOL -> (holder as BoolFeatureParamViewHolder).bind(param)

            VIEW_TYPE_DOUBLE -> (holder as TextFeatureParamViewHolder).bindDoubleParam(param)
            VIEW_TYPE_LONG -> (holder as TextFeatureParamViewHolder).bindLongParam(param)
            VIEW_TYPE_STRING -> (holder as TextFeatureParamViewHolder).bindStringParam(param)

            VIEW_TYPE_VARIANTS -> (holder as VariantParamViewHolder).bind(param)

            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * The Double, Long and String types share one layout and holder class, so a recycled holder
     * can serve any of them. Its parsing mode is chosen at bind time, not here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_AUTO_INSERT -> AutoInsertParamViewHolder(
                inflater.inflate(R.layout.dp_setting_auto_insert_params_item, parent, false),
                prodSetting,
                testSetting,
                defaultSetting
            )

            VIEW_TYPE_BOOL -> BoolFeatureParamViewHolder(
                inflater.inflate(R.layout.dp_edit_bool_feature_param_item, parent, false)
            )

            VIEW_TYPE_DOUBLE,
            VIEW_TYPE_LONG,
            VIEW_TYPE_STRING -> TextFeatureParamViewHolder(
                inflater.inflate(R.layout.dp_edit_text_feature_param_item, parent, false)
            )

            VIEW_TYPE_VARIANTS -> VariantParamViewHolder(
                inflater.inflate(R.layout.dp_setting_variant_params_item, parent, false),
                setting.name,
                appExperimentsHelper
            )

            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * Each button passes its map to the adapter callback, which replaces every parameter value.
     */
    private class AutoInsertParamViewHolder(
        itemView: View,
        private val prodSettings: Map<String, Any>?,
        private val testSettings: Map<String, Any>?,
        private val defaultSettings: Map<String, Any>?
    ) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun bind(settingSelected: (Map<String, Any>) -> Unit) {
            with(containerView.prodInsertButton) {
                // A button is enabled only when its map is non-null and non-empty. The null-safe
                // let in the listener also makes a null map a no-op.
                isEnabled = prodSettings?.isNotEmpty() ?: false
                setOnClickListener {
                    prodSettings?.let(settingSelected)
                }
            }

            with(containerView.testInsertButton) {
                isEnabled = testSettings?.isNotEmpty() ?: false
                setOnClickListener {
                    testSettings?.let(settingSelected)
                }
            }

            with(containerView.defaultInsertButton) {
                isEnabled = defaultSettings?.isNotEmpty() ?: false
                setOnClickListener {
                    defaultSettings?.let(settingSelected)
                }
            }

        }
    }

    private class BoolFeatureParamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun bind(featureParam: MutableDebugPanelParameter) {
            containerView.boolParamNameTextView.text = featureParam.name
            // Clearing the listener first stops the isChecked assignment below from firing the
            // previous listener, which would write into the parameter this holder was last bound
            // to.
            containerView.boolFeatureParamSwitch.setOnCheckedChangeListener(null)
            containerView.boolFeatureParamSwitch.isChecked =
                (featureParam.value as? Boolean) ?: featureParam.value.toString().toBoolean()
            containerView.boolFeatureParamSwitch.setOnCheckedChangeListener { _, checked ->
                featureParam.value = checked
            }
        }
    }

    private class TextFeatureParamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * The watcher is kept so the next bind can remove it before loading new text.
         */
        private var textWatcher: TextWatcher? = null
        /**
         * Assigned by bindType. The public bind methods call bindType before bindText, because the
         * watcher reads this field each time the text changes.
         */
        private lateinit var type: Type<*>

        private fun bindText(parameter: MutableDebugPanelParameter) {
            containerView.textParamNameTextView.text = parameter.name
            // The old watcher is removed before setText, and the new one is added only after it.
            // This way, loading the text writes into neither the old parameter nor the new one.
            containerView.textParamValueEditText.removeTextChangedListener(textWatcher)
            containerView.textParamValueEditText.setText(parameter.value.toString())
            textWatcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    // Empty text is ignored, so clearing the field keeps the last stored value
                    // until something is typed.
                    if (editable == null || editable.length == 0) return
                    // The holder's type field is read at edit time, so the parse always matches
                    // the most recent bind.
                    parameter.value = type.cast(editable.toString())
                }
            }
            containerView.textParamValueEditText.addTextChangedListener(textWatcher)
        }

        private fun bindType(paramType: Type<*>) {
            type = paramType
            paramType.bindEditText(containerView.textParamValueEditText)
        }

        fun bindDoubleParam(param: MutableDebugPanelParameter) {
            bindType(Type.DoubleType)
            bindText(param)
        }

        fun bindLongParam(param: MutableDebugPanelParameter) {
            bindType(Type.LongType)
            bindText(param)
        }

        fun bindStringParam(param: MutableDebugPanelParameter) {
            bindType(Type.Text)
            bindText(param)
        }

        /**
         * Each subtype pairs the parsing of typed text with the input mode set on the field.
         */
        sealed class Type<T : Any>() {
            abstract fun cast(value: String): T
            abstract fun bindEditText(editText: EditText)

            object Text : Type<String>() {
                override fun cast(value: String): String = value

                override fun bindEditText(editText: EditText) {

                }
            }

            object LongType : Type<Long>() {
                /**
                 * Text that does not parse, such as a lone "-" or a number beyond the Long range,
                 * is stored as 0.
                 */
                override fun cast(value: String): Long = value.toLongOrNull() ?: 0

                override fun bindEditText(editText: EditText) {
                    editText.inputType = TYPE_CLASS_NUMBER
                }
            }

            object DoubleType : Type<Double>() {
                /**
                 * Text that does not parse, such as a lone ".", is stored as 0.0.
                 */
                override fun cast(value: String): Double = value.toDoubleOrNull() ?: 0.toDouble()

                override fun bindEditText(editText: EditText) {
                    editText.inputType = TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL
                }
            }
        }
    }

    /**
     * Offers the variants of the experiment named by settingName and stores the chosen variant
     * string in the "id" parameter.
     */
    class VariantParamViewHolder(
        itemView: View,
        private val settingName: String,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        private fun getVariants(name: String): List<String> {
            // The result is an empty list when the setting is missing or is not an
            // GarlaVelExperiment, which leaves the spinner empty.
            return (appExperimentsHelper.settings[name] as? GarlaVelExperiment)?.allPossibleVariants ?: emptyList()
        }

        fun bind(parameter: MutableDebugPanelParameter) {
            containerView.experimentName.text = parameter.name
            // The variants are looked up by the setting's name, while the label shows the
            // parameter's name.
            val variants = getVariants(settingName)
            containerView.experimentSpinner.adapter = ArrayAdapter<String>(
                itemView.context,
                simple_spinner_item,
                variants
            ).apply {
                setDropDownViewResource(simple_spinner_dropdown_item)
            }
            // indexOf returns -1 when the current value is not among the variants, for example
            // when it is not a String.
            containerView.experimentSpinner.setSelection(variants.indexOf(parameter.value))
            // The listener is set after the selection, so loading the current value does not go
            // through this listener's code path.
            containerView.experimentSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    // The chosen variant is stored as a String, whatever the value's previous type
                    // was.
                    parameter.value = variants[position]
                }
            }
        }

    }
}

// View lookups by id (in place of the synthetic view properties).
private val View.prodInsertButton: Button get() = findViewById<Button>(R.id.prodInsertButton)!!
/**
 * Each getter calls findViewById on every access, without caching. The !! makes a layout that
 * lacks the id fail with a NullPointerException at first use.
 */
private val View.testInsertButton: Button get() = findViewById<Button>(R.id.testInsertButton)!!
private val View.defaultInsertButton: Button get() = findViewById<Button>(R.id.defaultInsertButton)!!
private val View.boolParamNameTextView: TextView get() = findViewById<TextView>(R.id.boolParamNameTextView)!!
private val View.boolFeatureParamSwitch: Switch get() = findViewById<Switch>(R.id.boolFeatureParamSwitch)!!
private val View.textParamNameTextView: TextView get() = findViewById<TextView>(R.id.textParamNameTextView)!!
private val View.textParamValueEditText: EditText get() = findViewById<EditText>(R.id.textParamValueEditText)!!
private val View.experimentName: TextView get() = findViewById<TextView>(R.id.experimentName)!!
private val View.experimentSpinner: Spinner get() = findViewById<Spinner>(R.id.experimentSpinner)!!
