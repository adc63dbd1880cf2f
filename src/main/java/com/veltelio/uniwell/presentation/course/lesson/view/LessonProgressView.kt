/*
 * Shows one inflated segment per slide in a horizontal row with dividers between them.
 * setSlidesCount creates the children, then updateProgress activates every segment up to the
 * current index.
 */
package com.veltelio.uniwell.presentation.course.lesson.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.veltelio.uniwell.R
import kotlin.math.abs
import app.ui2.ResourceUtils
import app.ui2.inflateView

/**
 * Horizontally-oriented view that shows current progress of lesson.
 */
class LessonProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        if (isInEditMode) {
            setSlidesCount(10)
            updateProgress(3)
        }
    }

    fun updateProgress(currentIndex: Int) {
        repeat(childCount) { i ->
            val v = getChildAt(i)
            // With index 3 and 10 children, segments 0 to 3 are activated. A negative index clears
            // all segments.
            v.isActivated = (i <= currentIndex)
        }
    }

    fun setSlidesCount(count: Int) {
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = HORIZONTAL
        dividerDrawable = ResourceUtils.getDrawable(context, R.drawable.divider_slide_horizontal)
        weightSum = count.toFloat()

        // Segments are only added or removed at the end to reach count, so the existing segments
        // keep their activated state.
        val diff = count - childCount
        if (diff > 0) {
            repeat(diff) {
                inflateView(R.layout.v_progress_lesson, attachToRoot = false)
                    .also(::addView)
            }
        } else if (diff < 0) {
            repeat(abs(diff)) {
                removeViewAt(childCount - 1)
            }
        }
        requestLayout()
    }
}
