/*
 * Shows the fasting ring view, made of a progress bar, an icon and one or two timer labels, all
 * filled from a FastingCircleState. setData caches the last progress value and progress type, so
 * it redraws the bar or restyles the icon and colors only when these change. The timer texts are
 * rewritten on every call.
 */
package com.veltelio.uniwell.presentation.fasting.info.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.unimeal.android.R
import dl.VAdapterFastingProgressCustomViewBinding
import jx.FastingCircleState
import jx.FastingProgressType
import zw.bindText
import zw.color
import zw.drawable
import jo.DurationFormatter

class CustomFastingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this layout; init then adds the root as a child.
     */
    val binding =
        VAdapterFastingProgressCustomViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    /**
     * -1 forces the first setData to push its progress, unless the incoming progress is itself -1.
     */
    var progressValue: Int = -1
    /**
     * Starting at None means a first state whose type is None keeps the layout's default icon and
     * colors.
     */
    var progressType: FastingProgressType = FastingProgressType.None

    init {
        addView(binding.root)
    }

    fun setData(state: FastingCircleState) {
        val newProgressValue = state.progress
        if (progressValue != newProgressValue) {
            binding.customProgressBarView.apply {
                progress = newProgressValue
                invalidate()
            }
        }
        progressValue = newProgressValue

        val newProgressType = state.progressType
        if (progressType != newProgressType) {
            progressType = newProgressType
            binding.progressImageView.setImageDrawable(drawable(newProgressType.iconRes, binding.root.context))
            val backgroundColor = color(newProgressType.trackColorRes, context)
            val progressColor = color(newProgressType.progressColorRes, context)
            binding.customProgressBarView.apply {
                trackColor = backgroundColor
                this.progressColor = progressColor
                invalidate()
            }
        }

        val mainTimer = state.mainTimer
        // mainTimer and lastFast both write to the same main title and value views. When both are
        // set, lastFast runs second and its text is the one shown.
        mainTimer?.let { mainTimerContent ->
            binding.mainTimerTitle.bindText(mainTimerContent.title)
            binding.mainTimerValue.text =
                DurationFormatter.format(context, mainTimerContent.value)
        }

        val lastFast = state.lastFast
        lastFast?.let { lastFastContent ->
            binding.mainTimerTitle.bindText(lastFastContent.title)
            // The value serves as both the plural quantity and the format argument, so a value of
            // 1 picks the singular form.
            binding.mainTimerValue.text = context.resources.getQuantityString(R.plurals.fasting_chart_last_fast_time,
                lastFastContent.value,
                lastFastContent.value
            )
        }

        val secondTimer = state.secondTimer
        secondTimer?.let { secondTimerContent ->
            binding.secondTimerTitle.bindText(secondTimerContent.title)
            binding.secondTimerValue.text =
                DurationFormatter.format(context, secondTimerContent.value)
        }
        // The second timer group is hidden when there is no second timer. When a timer is present,
        // its text is set before the group is shown.
        binding.secondTimerGroup.visibility =
            if (secondTimer == null) View.GONE else View.VISIBLE
    }
}
