/*
 * Shows the onboarding welcome screen. It starts the view model, opens a lesson with the
 * Onboarding source when a course and lesson pair is emitted, and mirrors the loading flag through
 * setLoading. The retry callback of setLoading calls start again.
 */
package com.veltelio.uniwell.presentation.learnonboarding.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseFragment
import app.galdara.ToLessonActionArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import com.unimeal.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import welcome.WelcomeViewModel

class WelcomeFragment : BaseFragment(R.layout.f_learn_onboarding_welcome) {

    private val viewModel by viewModels<WelcomeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, including after recreation.
        viewModel.start()

        // Both flows are collected in the view lifecycle scope, so collection stops when the view
        // is destroyed.
        viewModel.lessonFlow.onEach { (courseId, nextLesson) ->
            navigateTo(ToLessonActionArgs(courseId, nextLesson, LessonSource.Onboarding))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isLoading.onEach {
            setLoading(it) {
                viewModel.start()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
