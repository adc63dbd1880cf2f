/*
 * Epoxy model for a tracked food row: a numeric serving input and a dropdown of suggested foods,
 * enabled or disabled by the log action. A full bind sets up the input filter, dropdown adapter,
 * text watcher and click listeners. A bind against a previous model of the same type updates only
 * the fields that changed. The holder keeps the current model in boundModel, and the listeners
 * read it when they fire, so they still reach the newest model's callbacks after a partial bind
 * that adds no new listeners.
 */
package app.tracking.epoxy

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.customentry.FoodInfoState.FoodLogAction
import app.epoxy.ViewBindingHolder
import app.ui.filterlist.CheckedItemAdapter
import app.ui2.moveCursorToEnd
import app.extensions.formatDecimal
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterTrackedFoodServingBinding
import db.FoodItem
import input.filter.NumberRangeInputFilter

@EpoxyModelClass
abstract class TrackedFoodServingModel() :
    EpoxyModelWithHolder<TrackedFoodServingModel.TrackedFoodServingHolder>() {

    /**
     * Shown only while selectedFood is non-null and this is above zero, formatted to two decimals.
     */
    @EpoxyAttribute
    var servingSize: Float = 0.0f

    @EpoxyAttribute
    var selectedFood: FoodItem? = null

    /**
     * Picks whether the input and menu layouts are enabled, through setInputsEnabled.
     */
    @EpoxyAttribute
    var logAction: FoodLogAction = FoodLogAction.Log

    /**
     * Pushed into the dropdown adapter as its item list.
     */
    @EpoxyAttribute
    var suggestions: List<FoodItem> = emptyList()

    /**
     * Shown on the input layout only while a food is selected and servingSize is above zero.
     */
    @EpoxyAttribute
    var errorMessage: String? = null

    /**
     * Gets the parsed input on each edit, or 0.0f when the text is blank or not a number.
     */
    @EpoxyAttribute
    var onServingChanged: ((Float) -> Unit)? = null

    @EpoxyAttribute
    var onFoodSelected: ((FoodItem) -> Unit)? = null

    /**
     * Full bind, used on first display or when the previous model has another type; it reinstalls
     * every listener on the views.
     */
    override fun bind(holder: TrackedFoodServingHolder) {
        holder.boundModel = this
        holder.binding.apply {
            val size = servingSize

            setInputsEnabled(
                logAction,
                listOf(inputLayout, menuLayout)
            )

            // A new filter array replaces any filters set on the input before.
            val inputFilter: NumberRangeInputFilter = NumberRangeInputFilter()
            servingNumberInputView.filters = arrayOf<InputFilter>(inputFilter)

            // set up dropdown once
            if (dropdownView.adapter == null) {
                dropdownView.setAdapter(CheckedItemAdapter())
            }

            (dropdownView.adapter as? CheckedItemAdapter)?.replaceItems(suggestions)

            // With a serving size of zero only the dropdown text is set, and the labels and input
            // keep their old values.
            selectedFood?.let { food ->
                if (size > 0f) {
                    val text = size.formatDecimal(2)
                    val foodName = food.label
                    labelView.text = text
                    hintView.text = foodName

                    // Writes only when the shown text differs from the formatted size, so a
                    // matching value leaves the cursor and the watcher untouched.
                    if (servingNumberInputView.getText().toString() != text) {
                        servingNumberInputView.setText(text)
                        servingNumberInputView.moveCursorToEnd()
                    }
                    inputLayout.error = errorMessage
                }
                dropdownView.setText(food.label)
                onFoodSelected?.invoke(food)
            }

            // Each full bind replaces the previous watcher, so a recycled view invokes
            // onServingChanged once per edit.
            holder.servingWatcher?.let { servingNumberInputView.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Text such as "" or "1." that fails to parse reaches the callback as 0.0f.
                    val inp = editable.toString().toFloatOrNull() ?: 0.0f
                    // Reads boundModel when the edit happens, not when the watcher was made.
                    holder.boundModel?.onServingChanged?.invoke(inp)
                }
            }
            holder.servingWatcher = watcher
            servingNumberInputView.addTextChangedListener(watcher)

            dropdownView.setDropDownBackgroundResource(R.drawable.bg_serving_dropdown)
            dropdownView.setOnClickListener {
                dropdownView.showDropDown()
            }

            // A position outside the adapter's items gives null from getOrNull, and the click is
            // ignored.
            dropdownView.setOnItemClickListener { _, _, p, _ ->
                val food = (dropdownView.adapter as? CheckedItemAdapter)?.items?.getOrNull(p) ?: return@setOnItemClickListener
                // The pick is reported through onFoodSelected; a later rebuilt model carries its
                // own selectedFood.
                dropdownView.setText(food.label)
                holder.boundModel?.onFoodSelected?.invoke(food)
            }
        }
    }

    /**
     * Partial bind: it keeps the existing watcher and listeners and refreshes only the display for
     * changed attributes.
     */
    override fun bind(holder: TrackedFoodServingHolder, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel is TrackedFoodServingModel) {
            holder.boundModel = this
            holder.binding.apply {
                val size = servingSize
                setInputsEnabled(
                    logAction,
                    listOf(inputLayout, menuLayout)
                )
                // Labels, input text, error and dropdown text are refreshed only when size, food
                // or error changed, so an unchanged model leaves text the user is typing alone.
                if (previouslyBoundModel.servingSize != size
                    || previouslyBoundModel.selectedFood != selectedFood
                    || previouslyBoundModel.errorMessage != errorMessage
                ) {
                    selectedFood?.let { food ->
                        if (size > 0f) {
                            val text = size.formatDecimal(2)
                            val foodName = food.label
                            labelView.text = text
                            hintView.text = foodName
                            if (servingNumberInputView.getText().toString() != text) {
                                servingNumberInputView.setText(text)
                                servingNumberInputView.moveCursorToEnd()
                            }
                            // Unlike the full bind, this also turns the error state on or off,
                            // clearing it when errorMessage is null.
                            errorMessage?.let { msg ->
                                inputLayout.error = msg
                                inputLayout.isErrorEnabled = true
                            } ?: run {
                                inputLayout.isErrorEnabled = false
                                inputLayout.error = null
                            }
                        }
                        dropdownView.setText(food.label)
                        onFoodSelected?.invoke(food)
                    }
                }

                // Lists are compared by their contents, so an equal new list does not reset the
                // adapter.
                if (previouslyBoundModel.suggestions != suggestions) {
                    (dropdownView.adapter as? CheckedItemAdapter)?.replaceItems(suggestions)
                }
            }
        } else {
            // A previous model of another type shares none of this state, so everything is bound
            // from scratch.
            bind(holder)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_tracked_food_serving
    }

    companion object {
        /**A function that takes in the state of the logAction and the list of views to disable/keep enable */
        @JvmStatic
        fun setInputsEnabled(
            logAction: FoodLogAction,
            views: List<View>
        ) {
            // Log, Update and NoAction enable the views, while UndoLog and ForbiddenLog disable
            // them.
            when (logAction) {
                FoodLogAction.Log, FoodLogAction.Update, FoodLogAction.NoAction ->
                    views.forEach { view -> view.isEnabled = true }

                FoodLogAction.UndoLog, FoodLogAction.ForbiddenLog ->
                    views.forEach { view -> view.isEnabled = false }
            }
        }
    }

    /**
     * Outlives single binds when views are recycled, carrying the watcher to remove and the model
     * that the listeners call.
     */
    class TrackedFoodServingHolder :
        ViewBindingHolder<VAdapterTrackedFoodServingBinding>(VAdapterTrackedFoodServingBinding::bind) {
        var servingWatcher: TextWatcher? = null
        var boundModel: TrackedFoodServingModel? = null
    }
}
