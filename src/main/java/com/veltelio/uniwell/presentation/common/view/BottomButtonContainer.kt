/*
 * Builds a vertical layout of three direct children: a fade strip on top, an inner LinearLayout
 * that holds the buttons, and a spacer painted in the dock colour at the bottom. The constructor
 * reads styled attributes that size the fade and set the inner container's orientation, padding,
 * dividers and background, then adds the three children through the superclass. After that, the
 * overridden addView overloads and removeAllViews are redirected to the inner container, so
 * buttons declared as XML children land there. setSpacerHeight, or setBottomInset which forwards
 * to it, resizes the bottom spacer.
 */
package com.veltelio.uniwell.presentation.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.veltelio.uniwell.R

class BottomButtonContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val container = LinearLayout(context)

    init {
        orientation = VERTICAL

        val attributes = context.obtainStyledAttributes(
            attrs, com.veltelio.uniwell.R.styleable.BottomButtonContainer
        )
        val fadeHeight = attributes.getDimension(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_fadeHeight, 20f
        )
        val dockColor = attributes.getColor(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_color, Color.WHITE
        )
        val orientation = attributes.getInt(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_orientation, -1
        )
        // Only positive values are applied. The -1 default and 0 both leave the inner container at
        // LinearLayout's default horizontal orientation.
        if (orientation > 0) {
            container.orientation = orientation
        }

        val paddingStart = attributes.getDimensionPixelSize(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_paddingStart, 0
        )
        val paddingEnd = attributes.getDimensionPixelSize(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_paddingEnd, 0
        )
        val paddingTop = attributes.getDimensionPixelSize(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_paddingTop, 0
        )
        val paddingBottom = attributes.getDimensionPixelSize(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_paddingBottom, 0
        )

        container.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        // The divider mode and drawable come straight from attributes; with the 0 default no
        // dividers are shown.
        container.showDividers = attributes.getInt(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_showDividers, 0
        )
        container.dividerDrawable = attributes.getDrawable(
            com.veltelio.uniwell.R.styleable.BottomButtonContainer_dock_dividerDrawable
        )
        // The attributes are recycled only after every one has been read.
        attributes.recycle()

        val fadeView = View(context)
        fadeView.setBackgroundResource(R.drawable.drawable_fade_bottom)
        // super.addView is required here because this class's own addView overloads forward into
        // the inner container. These three views must be direct children, added in this order.
        super.addView(fadeView, LayoutParams.MATCH_PARENT, fadeHeight.toInt())

        container.setBackgroundColor(dockColor)
        super.addView(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val spacerView = View(context)
        spacerView.setBackgroundColor(dockColor)
        spacerView.id = SPACER_ID
        // The spacer starts at zero height, so nothing shows below the buttons until
        // setSpacerHeight is called.
        super.addView(spacerView, LayoutParams.MATCH_PARENT, 0)
    }

    /**
     * Looks the spacer up by its fixed id and reassigns the layout params so the new height is
     * applied at the next layout pass. The non-null assertion throws if no view with that id is
     * found.
     */
    fun setSpacerHeight(height: Int) {
        val spacer = findViewById<View>(SPACER_ID)!!
        val lp = spacer.layoutParams
        lp.height = height
        spacer.layoutParams = lp
    }

    /** Same as [setSpacerHeight]: the bottom system inset in pixels fills the spacer. */
    fun setBottomInset(inset: Int) = setSpacerHeight(inset)

    /** While true, the buttons in the container are disabled so an action can't start twice. */
    var isInProgress: Boolean = false
        set(value) {
            // Only children already in the inner container are touched, so buttons added later
            // keep their own enabled state. Setting false re-enables every current child, even one
            // disabled for another reason.
            field = value
            for (i in 0 until container.childCount) {
                container.getChildAt(i).isEnabled = !value
            }
        }

    // Children added from outside go into the inner container.
    override fun addView(child: View) {
        container.addView(child)
    }

    /**
     * Clears only the buttons; the fade strip, the inner container and the spacer stay attached.
     */
    override fun removeAllViews() {
        container.removeAllViews()
    }

    override fun addView(child: View, index: Int) {
        container.addView(child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        container.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        container.addView(child, params)
    }

    companion object {
        /**
         * Fixed id that setSpacerHeight uses to find the spacer among this view's descendants.
         */
        private const val SPACER_ID = 8713
    }
}
