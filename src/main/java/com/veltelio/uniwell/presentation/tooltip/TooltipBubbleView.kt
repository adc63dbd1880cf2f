/*
 * Hosts a tooltip bubble whose top and bottom arrow views are aligned by a position code. The
 * binding exists only once onFinishInflate has run, so setToolTipPosition must not be called
 * before inflation finishes.
 */
package com.veltelio.uniwell.presentation.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.binding.TooltipBubbleBinding

class TooltipBubbleView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    lateinit var binding: TooltipBubbleBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TooltipBubbleBinding.bind(this)
    }

    /**
     * Maps 0 to start, 1 to center and 2 to end; any other code, such as 3, throws.
     */
    fun setToolTipPosition(tooltipPosition: Int) {
        val gravity =
            when (tooltipPosition) {
                0 -> Gravity.START
                1 -> Gravity.CENTER
                2 -> Gravity.END
                else -> throw IllegalStateException("Unsupported type: $tooltipPosition")
            }

        binding.run {
            // Both arrows get the same gravity, so whichever arrow shows sits at the same edge.
            // The cast assumes the arrows' parent uses LinearLayout params.
            this.arrowViewTop.layoutParams = (arrowViewTop.layoutParams as LayoutParams).apply {
                this.gravity = gravity
            }

            this.arrowViewBottom.layoutParams = (arrowViewBottom.layoutParams as LayoutParams).apply {
                this.gravity = gravity
            }
        }
    }
}
