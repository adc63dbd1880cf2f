/*
 * Renders a guidance dialog card from a content model. Assigning content shows or hides the title,
 * message, two buttons, a looping Lottie animation and the up or down pointer arrows, and it wires
 * the button clicks to the listener properties. The layout is inflated and bound when the view is
 * constructed, so content can be set right away. setPickerPosition moves both arrows horizontally
 * so their middles sit on a given x; it reads their widths, so the result is only centered once
 * the arrows have been laid out.
 */
package com.veltelio.uniwell.presentation.guidance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import workout.guidance.FormItem
import com.unimeal.android.R
import databinding.GuidanceDialogBinding
import app.ui2.inflateView

class GuidanceDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Properties
     * */

    var primaryButtonListener: (() -> Unit)? = null
    var secondaryButtonListener: (() -> Unit)? = null

    /**
     * A resource id of 0 or less counts as absent and hides the matching view. Setting null stores
     * null but leaves every view exactly as the previous content left it. The click handlers read
     * the listener properties only when clicked, so listeners may be assigned before or after
     * content.
     */
    var content: FormItem.ContentCard.Content? = null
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
            if (value.primaryButtonRes > 0) {
                views.primaryButtonView.visibility = View.VISIBLE
                views.primaryButtonView.text = context.getString(value.primaryButtonRes)
                views.primaryButtonView.setOnClickListener {
                    primaryButtonListener?.invoke()
                }
            } else {
                views.primaryButtonView.visibility = View.GONE
            }
            if (value.secondaryButtonRes > 0) {
                views.secondaryButtonView.visibility = View.VISIBLE
                views.secondaryButtonView.text = context.getString(value.secondaryButtonRes)
                views.secondaryButtonView.setOnClickListener {
                    secondaryButtonListener?.invoke()
                }
            } else {
                views.secondaryButtonView.visibility = View.GONE
            }
            if (value.lottieRes > 0) {
                views.lottieAnimationView.apply {
                    visibility = View.VISIBLE
                    repeatCount = Animation.INFINITE
                    setAnimation(value.lottieRes)
                    playAnimation()
                }
            } else {
                views.lottieAnimationView.visibility = View.GONE
            }
            // A position of 16 shows the upward arrow and 8 shows the downward one. Any other
            // value leaves both arrows with whatever visibility they already had.
            when (value.position) {
                16 -> {
                    views.pickerDownView.visibility = View.GONE
                    views.pickerUpView.visibility = View.VISIBLE
                }
                8 -> {
                    views.pickerUpView.visibility = View.GONE
                    views.pickerDownView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    /**
     * Binding
     * */

    private val views = run {
        inflateView(R.layout.v_guidance_dialog, true)
        GuidanceDialogBinding.bind(this)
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

    fun setPickerPosition(centerX: Float) {
        // For example, centerX 200 and an arrow 24 px wide give x = 200 - 12 = 188, so the arrow's
        // middle lands on 200. Before layout the width is 0, so the arrow's left edge sits at
        // centerX instead.
        views.pickerUpView.x = centerX - views.pickerUpView.width / 2f
        views.pickerDownView.x = centerX - views.pickerDownView.width / 2f
    }

    /**
     * Companion
     * */

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
