/*
 * Seeks the lesson player to the slider value only on user drags; programmatic changes and a
 * missing browser or controller do nothing.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.google.android.material.slider.Slider

class LessonSliderChangeListener(private val fragment: GaldaRaFragment) :
    Slider.OnChangeListener {
    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean,
    ) {
        fragment
            .audioPlayerManager
            .mediaBrowser
            ?.mediaController
            ?.takeIf { fromUser }
            ?.apply {
                // toLong truncates, so 1500.7 seeks to 1500.
                seekTo(value.toLong())
            }
    }
}
