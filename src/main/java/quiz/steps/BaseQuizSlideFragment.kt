package quiz.steps

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import analytics.Analytics
import app.analytics.events2.StringNamedEvent
import app.bodymetrics.StepAnswer
import app.dialog.BaseFragment
import app.quizresults.QuizViewModel
import app.quizresults.updateTopPanelElevation
import com.veltelio.uniwell.R
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Base for a single quiz step [Fragment]. Holds common QuizViewModel and loads arguments.
 *
 * @param contentLayoutId - the id of the layout resource for the fragment. Will be passed to
 * [BaseFragment] constructor.
 */
abstract class BaseQuizSlideFragment(
	@LayoutRes contentLayoutId: Int,
	val analytics: Analytics
) : BaseFragment(contentLayoutId, false) {

	/**
	 * Scoped to the activity, so every step fragment of the quiz shares one QuizViewModel
	 * instance.
	 */
	private val viewModelLazy = activityViewModels<QuizViewModel>()
	val viewModel by viewModelLazy

	/**
	 * Empty until the step loads, so an onResume before that logs the bare "signUp_" event name.
	 */
	private var stepSystemName: String = ""

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so returning to a step logs its event again.
		analytics.logEvent(StringNamedEvent("signUp_$stepSystemName"))
		// update progress icon
		updateProgressIcon(stepCount)
	}

	/**
	 * Without a "stepNumber" argument the fragment never subscribes and onStepLoaded is never
	 * called.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// get the slide number from arguments
		val stepNumber = arguments?.getInt("stepNumber") ?: return
		// wait until the step models are generated and loaded into a view model
		viewModel.stepsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).filter { it.isNotEmpty() }.map { it[stepNumber] }.onEach {
			// Kept for the analytics event name in onResume.
			stepSystemName = it.key
			onStepLoaded(it)
			// updates continue button visibility
			viewModel.updateContinueButtonVisibility()
		}.launchIn(viewLifecycle)
	}

	/** Called with the step of this slide once the steps are loaded. */
	abstract fun onStepLoaded(step: StepAnswer)

	/**
	 * Sets the progress icon of the top panel depending on whether any steps are left.
	 *
	 * @param stepCount value of [stepCount].
	 */
	fun updateProgressIcon(stepCount: Int) {
		// Any positive count picks the first resource; zero or negative picks the other.
		if (stepCount > 0) {
			viewModel.updateTopPanelElevation(R.dimen.elevation8)
		} else {
			viewModel.updateTopPanelElevation(R.dimen.elevation0)
		}
	}

	/**
	 * Returns the step count used to choose the progress icon.
	 */
	abstract val stepCount: Int

}
