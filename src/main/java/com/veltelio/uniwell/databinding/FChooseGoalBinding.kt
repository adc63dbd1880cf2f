package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer

/**
 * View binding of f_choose_goal: the intro animation, the goal text and icon that fade in after it,
 * the goal choices and the continue button in the bottom container.
 */
class FChooseGoalBinding private constructor(
    private val rootView: View,
    val animationView: LottieAnimationView,
    val reachGoalText: TextView,
    val startsIcon: ImageView,
    val chooseGroup: RadioGroup,
    val bottomButtons: BottomButtonContainer,
    val continueButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FChooseGoalBinding = FChooseGoalBinding(
            view,
            view.requireViewById(R.id.animation_view),
            view.requireViewById(R.id.reach_goal_text),
            view.requireViewById(R.id.starts_icon),
            view.requireViewById(R.id.choose_group),
            view.requireViewById(R.id.bottom_buttons),
            view.requireViewById(R.id.continue_button),
        )
    }
}
