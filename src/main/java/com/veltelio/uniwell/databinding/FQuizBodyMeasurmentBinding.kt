/*
 * Binds an inflated body-measurement quiz view. bind resolves each field, input layout, the tab
 * strip and the scroll container by id and hands them to the private constructor in declaration
 * order. Each text field is paired with its TextInputLayout container, and height has two such
 * pairs, currentHeight and currentHeightIn.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText

/**
 * View binding of f_quiz_body_measurment: the title, the unit tabs and, in a scroll view, the age,
 * height (cm or ft + in) and weight fields with their input layouts.
 */
class FQuizBodyMeasurmentBinding private constructor(
    private val rootView: View,
    val titleText: TextView,
    val tabLayout: TabLayout,
    val scrollView: NestedScrollView,
    val container: LinearLayout,
    val ageContainer: TextInputLayout,
    val age: CustomTextInputEditText,
    val currentHeightContainer: TextInputLayout,
    val currentHeight: CustomTextInputEditText,
    val currentHeightInContainer: TextInputLayout,
    val currentHeightIn: CustomTextInputEditText,
    val currentWeightContainer: TextInputLayout,
    val currentWeight: CustomTextInputEditText,
) : ViewBinding {
    /**
     * The root is kept as the plain View passed to bind, so no root type is enforced.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Every lookup uses requireViewById, which throws on an absent id. The field types come
         * from the constructor, so age, current_height, current_height_in and current_weight must
         * name CustomTextInputEditText views.
         */
        @JvmStatic
        fun bind(view: View): FQuizBodyMeasurmentBinding = FQuizBodyMeasurmentBinding(
            view,
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.tab_layout),
            view.requireViewById(R.id.scroll_view),
            view.requireViewById(R.id.container),
            view.requireViewById(R.id.age_container),
            view.requireViewById(R.id.age),
            view.requireViewById(R.id.current_height_container),
            view.requireViewById(R.id.current_height),
            view.requireViewById(R.id.current_height_in_container),
            view.requireViewById(R.id.current_height_in),
            view.requireViewById(R.id.current_weight_container),
            view.requireViewById(R.id.current_weight),
        )
    }
}
