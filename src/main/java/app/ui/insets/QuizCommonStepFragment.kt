/*
 * Shows one quiz step as a three-column grid built by CommonQuizController. The controller is
 * created in onCreate and wired to the view model's selection handlers. In onViewCreated it is
 * attached to the list, and every loaded step answer is passed to it through setData. Scroll
 * events drive the progress icon from the list's vertical scroll offset, which stepCount also
 * reports.
 */
package app.ui.insets

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VEpoxyRecyclerBinding
import com.veltelio.uniwell.presentation.quiz.adapter.epoxy.CommonQuizController
import app.bodymetrics.StepAnswer
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import quiz.steps.BaseQuizSlideFragment
import reactivecircus.flowbinding.recyclerview.scrollEvents

class QuizCommonStepFragment(analytics: Analytics) : BaseQuizSlideFragment(R.layout.fragment_quiz_dual_list, analytics) {
    private val binding by viewBinding(VEpoxyRecyclerBinding::bind)
    /**
     * Read from the list's current scroll offset through the view binding, so it is only available
     * while the view exists.
     */
    override val stepCount: Int
        get() = binding.secondaryList.computeVerticalScrollOffset()

    lateinit var controller: CommonQuizController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so a single controller instance is kept when the
        // view is recreated.
        controller = CommonQuizController(requireActivity())
        controller.onSingleChoiceSelected = viewModel::onSingleChoiceSelected
        controller.onMultipleChoiceSelected = viewModel::onMultipleChoiceSelected
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryList.run {
            val defaultPadding = resources.getDimensionPixelSize(R.dimen.common_quiz_padding)
            // Only the left and right padding are replaced; the top and bottom padding set by the
            // layout are kept.
            setPadding(
                defaultPadding,
                paddingTop,
                defaultPadding,
                paddingBottom,
            )
            // Keep the progress indicator in sync with the list's scroll position
            scrollEvents().onEach {
                updateProgressIcon(computeVerticalScrollOffset())
            }.launchIn(viewLifecycle)
            // Each row has three spans, and the controller's lookup sets each item's width, so an
            // item spanning 3 fills a whole row.
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            setController(controller)
        }
    }

    override fun onStepLoaded(state: StepAnswer) {
        // The controller rebuilds the grid from the supplied step answer.
        controller.setData(state)
    }
}
