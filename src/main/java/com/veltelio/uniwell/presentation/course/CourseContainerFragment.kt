package com.veltelio.uniwell.presentation.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import course.container.CourseContainerFragmentArgs
import course.container.CourseContainerViewModel
import course.container.NavigateToLessonAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import preload.AssetPreloader
import transition.SharedElementTransition

class CourseContainerFragment(
    private val assetPreloader: AssetPreloader
) : BaseFragment(R.layout.fragment_course_container) {

    internal val navArgs by navArgs<CourseContainerFragmentArgs>()
    private val viewModel: CourseContainerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadCourse(navArgs.courseId, navArgs.startLesson)
        sharedElementEnterTransition = SharedElementTransition()
    }

    override fun onDestroy() {
        // The preloader is disposed only when the fragment itself is destroyed, not when its view
        // is.
        assetPreloader.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Postponed before super so the shared-element enter transition waits until the view model
        // emits its first event.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)
        // Any event starts the postponed transition; the collection is tied to the fragment's view
        // lifecycle. The event is the course's start screen, which NavigateToLessonAction opens
        // before it starts the transition.
        viewModel.events
            .onEach(NavigateToLessonAction(this)::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        // If the nested navigation host is absent, the intent is not forwarded to any child.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.bottomNavigationController)
                ?: return

        // Forward the intent to every child fragment of the nested container
        navHostFragment.childFragmentManager.fragments.forEach { currentFragment ->
            (currentFragment as? BaseFragment)?.handleIntent(intent)
        }
    }
}
