/*
 * Builds a binding from an already-inflated view. The private constructor leaves bind as the only
 * factory, and getRoot returns the view passed in unchanged.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText

/**
 * View binding of v_adapter_tracked_food_serving: the serving amount field, the serving dropdown
 * and the amount / serving labels under them.
 */
class VAdapterTrackedFoodServingBinding private constructor(
    private val rootView: View,
    val inputLayout: TextInputLayout,
    val servingNumberInputView: CustomTextInputEditText,
    val menuLayout: TextInputLayout,
    val dropdownView: AutoCompleteTextView,
    val labelView: TextView,
    val hintView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run in argument order, and requireViewById throws IllegalArgumentException at
         * the first absent ID, so no binding is created for an incomplete view. Each lookup's type
         * comes from the matching constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): VAdapterTrackedFoodServingBinding = VAdapterTrackedFoodServingBinding(
            view,
            view.requireViewById(R.id.input_layout),
            view.requireViewById(R.id.serving_number_input_view),
            view.requireViewById(R.id.menu_layout),
            view.requireViewById(R.id.dropdown_view),
            view.requireViewById(R.id.label_view),
            view.requireViewById(R.id.hint_view),
        )
    }
}
