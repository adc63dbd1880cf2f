/*
 * Wraps an already inflated view and resolves five child views by id into final properties when
 * the object is built; no inflate helper is offered.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer

/**
 * View binding of f_set_goal: the target weight field and the button that updates the goal.
 */
class FSetGoalBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val inputLayout: TextInputLayout,
    val targetWeight: CustomTextInputEditText,
    val bottomButtons: BottomButtonContainer,
    val updateGoalButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * The private constructor makes this companion's bind the only way to get an instance.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FSetGoalBinding = FSetGoalBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.input_layout),
            view.requireViewById(R.id.target_weight),
            view.requireViewById(R.id.bottom_buttons),
            view.requireViewById(R.id.update_goal_button),
        )
    }
}
