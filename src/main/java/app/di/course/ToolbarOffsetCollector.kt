/*
 * Maps the app bar's vertical offset to a progress value that falls from 1 as the bar scrolls,
 * then redraws the progress drawable.
 */
package app.di.course

import drawable.ProgressDrawable
import app.ui2.getStatusBarHeight
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import kotlin.math.abs

/**
 * Fades the progress indicator while the course app bar collapses.
 */
class ToolbarOffsetCollector(val fragment: CourseInfoFragment, val progressDrawableState: ProgressDrawable.ProgressState?, val progressDrawable: ProgressDrawable?) {
    operator fun invoke(value: Int) {
        val appbarHeight: Int = this.fragment.binding.appBar.height - this.fragment.binding.toolbar.height
        val currentScrollHeight: Int = appbarHeight - getStatusBarHeight(this.fragment.requireContext())
        // For example, a 300 px app bar with a 100 px toolbar and a 50 px status bar gives 150 px,
        // so an offset of -75 gives 0.5 and progress 0.5. The value is not clamped.
        val currentScrollProgress: Float = abs(value) / currentScrollHeight.toFloat()
        val state: ProgressDrawable.ProgressState? = this.progressDrawableState
        if (state != null) {
            state.progress = 1.0f - currentScrollProgress
        }
        val drawable: ProgressDrawable? = this.progressDrawable
        if (drawable != null) {
            drawable.invalidateSelf()
        }
    }
}
