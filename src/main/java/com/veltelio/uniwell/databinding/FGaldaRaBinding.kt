/*
 * Wraps an already inflated screen and gathers its playback controls into one object. Two small
 * nested holders cover the progress block and the three-line message. bind resolves every id from
 * the outer root in argument order and throws at the first absent one. It builds the nested
 * holders inline, so they come from that same single pass.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.veltelio.uniwell.R

/**
 * View binding of f_audio_lesson (GaldaRaFragment and its observers): the player, the download progress and the
 * message with its action.
 */
class FGaldaRaBinding private constructor(
    private val rootView: View,
    val audioPlayerUI: View,
    val coverImage: ImageView,
    val title: TextView,
    val timings: TextView,
    val seekBar: Slider,
    val currentTime: TextView,
    val remainingTime: TextView,
    val prevLessonButton: ImageView,
    val playIcon: ImageView,
    val nextLessonButton: ImageView,
    val readLessonButton: ImageView,
    val speedButton: View,
    val playWholeCourseButton: View,
    val feedbackButton: View,
    val guidanceButton: View,
    val moreButton: View,
    val progress: Progress,
    val threeTextContainer: ThreeText,
) : ViewBinding {
    /**
     * Returns the view passed to bind; the nested holders keep their own container roots
     * separately.
     */
    override fun getRoot(): View = rootView

    /** The download progress. */
    class Progress(val rootView: View, val progressBar: ProgressBar)

    /** A message of a title, a text and an action. */
    class ThreeText(val rootView: View, val firstText: TextView, val secondText: TextView, val thirdText: TextView)

    /**
     * Progress and ThreeText have public constructors and no link to an outer instance; in this
     * class, bind is what fills them.
     */
    companion object {
        /**
         * progress_bar and the three text ids are searched across the whole tree from the root,
         * not inside their containers, so if an id repeats, the first match anywhere wins.
         */
        @JvmStatic
        fun bind(view: View): FGaldaRaBinding = FGaldaRaBinding(
            view,
            view.requireViewById(R.id.audio_player_ui),
            view.requireViewById(R.id.cover_image),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.timings),
            view.requireViewById(R.id.seek_bar),
            view.requireViewById(R.id.current_time),
            view.requireViewById(R.id.remaining_time),
            view.requireViewById(R.id.prev_lesson_button),
            view.requireViewById(R.id.play_icon),
            view.requireViewById(R.id.next_lesson_button),
            view.requireViewById(R.id.read_lesson_button),
            view.requireViewById(R.id.speed_button),
            view.requireViewById(R.id.play_whole_course_button),
            view.requireViewById(R.id.feedback_button),
            view.requireViewById(R.id.guidance_button),
            view.requireViewById(R.id.more_button),
            Progress(view.requireViewById(R.id.progress), view.requireViewById(R.id.progress_bar)),
            ThreeText(
                view.requireViewById(R.id.three_text_container),
                view.requireViewById(R.id.first_text),
                view.requireViewById(R.id.second_text),
                view.requireViewById(R.id.third_text),
            ),
        )
    }
}
