/*
 * Hosts the weight-lost layout and, once attached, calls onFinishListener: right away when
 * weightLostTarget is false, otherwise only after the lavDone child is tapped.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.WeightLostBinding

class WeightLostAchievementView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    internal lateinit var binding: WeightLostBinding
    var weightLostPercent = DEFAULT_VALUE
    var weightLostTarget = true
    var onFinishListener: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WeightLostBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the check until attachment finishes, so flags and the listener that are
        // set just after attach are still seen.
        post {
            if (weightLostTarget) {
                binding.lavDone.setOnClickListener {
                    onFinishListener?.invoke()
                }
            } else {
                onFinishListener?.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
