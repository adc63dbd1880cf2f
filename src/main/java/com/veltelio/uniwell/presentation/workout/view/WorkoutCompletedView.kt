/*
 * Custom ConstraintLayout for the finished-workout screen that binds its inflated children once
 * inflation ends and exposes a settable finish callback.
 */
package com.veltelio.uniwell.presentation.workout.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.WorkoutCompletedBinding

class WorkoutCompletedView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_STYLE) {
    private lateinit var binding: WorkoutCompletedBinding

    var onFinishListener: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This must follow super.onFinishInflate(), because only then are the child views present
        // for the binding to find.
        binding = WorkoutCompletedBinding.bind(this)
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
