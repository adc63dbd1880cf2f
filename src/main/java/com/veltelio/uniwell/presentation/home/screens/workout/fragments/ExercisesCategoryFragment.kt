/*
 * Shows one exercise category. onCreate starts a load for the category id passed in the navigation
 * arguments. The view model's state flow is pushed into the controller, whose adapter backs the
 * recycler view, and row taps go back to the view model by exercise id. The state is collected in
 * viewLifecycleScope, so collection stops when the view is destroyed and starts again in
 * onViewCreated.
 */
package com.veltelio.uniwell.presentation.home.screens.workout.fragments

import lifecycle.viewLifecycleScope
import app.dialog.BaseFragment
import app.dialog.viewBinding
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cd.ExercisesCategoryBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.workout.adapter.controller.ExercisesCategoryController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import po.CategoryNavArgs
import ro.ExercisesCategoryViewModel

class ExercisesCategoryFragment(
    val controller: ExercisesCategoryController,
    val analytics: Analytics

) : BaseFragment(R.layout.f_exercises_category) {

    private val navArgs by navArgs<CategoryNavArgs>()
    private val viewModel: ExercisesCategoryViewModel by viewModels()
    private val binding by viewBinding(ExercisesCategoryBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, not onViewCreated, so a view rebuilt while the fragment instance lives
        // does not start another load.
        viewModel.load(navArgs.categoryId)
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so the screen is logged again on each return to it, not only the
        // first time.
        analytics.track(Event.ScreenName.EXERCISES_CATEGORY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            this.title = navArgs.title
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding.recyclerView.adapter = controller.adapter
        with(controller) {
            // Only the exercise id reaches the view model, which decides what a tap does.
            exerciseClickListener = { exerciseId -> viewModel.onExerciseClicked(exerciseId) }
        }
        with(viewModel) {
            state.onEach {
                // Each emitted state rebuilds the controller's models.
                controller.setData(it)
            }.launchIn(viewLifecycleScope)
            events.onEach {
            }.launchIn(viewLifecycleScope)
        }
    }
}
