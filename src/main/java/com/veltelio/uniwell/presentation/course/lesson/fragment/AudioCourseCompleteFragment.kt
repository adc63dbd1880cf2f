/*
 * Tracks the AudioCourseCompleted event, with course, lesson and source, each time the fragment is
 * created, then wires the close and continue buttons. Continue uses a ClickLambda built from this
 * fragment. The main-thread handler's pending work is cleared both on close and when the view is
 * destroyed.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import analytics.Analytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.analytics.events2.AudioCourseCompleted
import app.database.dao.ClickLambda
import app.dialog.BaseFragment
import app.galdara.AudioCourseCompleteFragmentArgs
import com.veltelio.uniwell.R

/**
 * Shown when the last lesson of an audio course is finished: close leaves the screen, continue
 * opens the course-completed dialog when there is something to share.
 */
class AudioCourseCompleteFragment(
    private val analytics: Analytics
) : BaseFragment(R.layout.f_audio_course_complete) {

    /**
     * Lazy, so the arguments are read on first use in onCreate. By then requireArguments() has a
     * bundle.
     */
    val args: AudioCourseCompleteFragmentArgs by lazy { AudioCourseCompleteFragmentArgs.fromBundle(requireArguments()) }
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three values come straight from the navigation arguments, keyed as the analytics map
        // expects.
        analytics.track(AudioCourseCompleted.instance, mapOf("courseId" to args.courseId, "lessonId" to args.lessonId, "source" to args.source))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.closeButton).setOnClickListener { closeScreen(this) }
        val onContinue = ClickLambda(this, 1)
        view.requireViewById<View>(R.id.continueButton).setOnClickListener { onContinue(it) }
    }

    /**
     * Pending handler callbacks are dropped before navigating, so none of them runs after the
     * screen is left.
     */
    fun closeScreen(fragment: AudioCourseCompleteFragment) {
        fragment.handler.removeCallbacksAndMessages(null)
        fragment.navigateUpOrFinish(fragment)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message of this handler, so nothing
        // posted runs against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
