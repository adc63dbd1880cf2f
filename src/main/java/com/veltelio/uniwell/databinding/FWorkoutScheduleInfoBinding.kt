/*
 * Turns an inflated view into a binding with one toolbar and two buttons, each found by id once
 * when bind runs.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/** View binding of f_workout_schedule_info: the toolbar and the continue and skip buttons. */
class FWorkoutScheduleInfoBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val continueButton: Button,
    val skipButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * If any of the three ids is missing, requireViewById throws, so bind never returns a
         * partial binding.
         */
        @JvmStatic
        fun bind(view: View): FWorkoutScheduleInfoBinding = FWorkoutScheduleInfoBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.continue_button),
            view.requireViewById(R.id.skip_button),
        )
    }
}
