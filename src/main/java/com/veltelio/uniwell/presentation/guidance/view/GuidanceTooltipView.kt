/*
 * Renders a guidance tooltip from a content model. Assigning content shows or hides the title and
 * message and shows one pointer arrow, up or down, according to the content's vertical position.
 * The layout is inflated and bound at construction. positionPickers places both arrows
 * horizontally so that their start, middle or end lines up with a reference x; it reads the arrow
 * widths, so it needs them laid out.
 */
package com.veltelio.uniwell.presentation.guidance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import workout.guidance.FormItem
import workout.guidance.FormItem.HorizontalAlignment as Gravity
import workout.guidance.FormItem.GuidanceDetails.Content.Position as VerticalGravity
import com.unimeal.android.R
import databinding.GuidanceTooltipBinding
import app.ui2.inflateView

class GuidanceTooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Properties
     * */

    var content: FormItem.GuidanceDetails.Content? = null
        set(value) {
            field = value
            if (value == null) return
            if (value.titleRes > 0) {
                views.titleView.visibility = View.VISIBLE
                views.titleView.text = context.getString(value.titleRes)
            } else {
                views.titleView.visibility = View.GONE
            }
            if (value.messageRes > 0) {
                views.messageView.visibility = View.VISIBLE
                views.messageView.text = context.getString(value.messageRes)
            } else {
                views.messageView.visibility = View.GONE
            }
            // Top shows the upward arrow and hides the downward one; Bottom does the reverse.
            when (value.position) {
                VerticalGravity.Top -> {
                    views.pickerDownView.visibility = View.GONE
                    views.pickerUpView.visibility = View.VISIBLE
                }
                VerticalGravity.Bottom -> {
                    views.pickerUpView.visibility = View.GONE
                    views.pickerDownView.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Binding
     * */

    private val views = run {
        inflateView(R.layout.v_guidance_tooltip, true)
        GuidanceTooltipBinding.bind(this)
    }

    /**
     * Initialization
     * */

    init {
        orientation = VERTICAL
    }

    /**
     * Methods
     * */


    fun positionPickers(centerX: Float, gravity: Gravity) {
        // With centerX 200 and an arrow 24 px wide, Start gives x 200 so the left edge is on the
        // point, Center gives 188, and End gives 176 so the right edge is on the point.
        val (upX, downX) = when (gravity) {
            Gravity.Start -> centerX to centerX
            Gravity.Center -> {
                centerX - views.pickerUpView.width / 2f to centerX - views.pickerDownView.width / 2f
            }
            Gravity.End -> centerX - views.pickerUpView.width to centerX - views.pickerDownView.width
        }
        views.pickerUpView.x = upX
        views.pickerDownView.x = downX
    }
}
