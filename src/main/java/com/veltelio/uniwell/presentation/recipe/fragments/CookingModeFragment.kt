/*
 * Shows a recipe's cooking steps full screen and keeps the device awake while the view exists. The
 * meal is requested from the view model in onCreate using the navigation arguments. Once the view
 * is created, swipes, buttons and step indicators are wired to view-model calls and listener
 * objects, and the view model's flows are collected for the view's lifetime. In-app notifications
 * are subscribed to in onResume and cancelled in onPause, so they arrive only while the fragment
 * is resumed. Window insets are applied separately as margins and padding.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.fasting.compose.ValueCallback
import app.login3.ActionFunction
import app.notifications2.InnerNotificationManager
import app.recipe.ui.ClickDispatcher
import app.recipe.ui.CookingModeArgs
import app.recipe.ui.observeCount
import app.recipe.ui.observeEntireRecipe
import app.recipe.ui.observeSnackbar
import app.recipe.ui.observeState
import app.recipe.ui.observeTextToggleState
import app.recipe.ui.observeUserRating
import app.recipe.ui.FilteredFlow
import app.recipe.ui.RatingStarClickListener
import app.tasks2.CarouselClickListener
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FCookingModeBinding
import app.course.model.CourseKey
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.dao.LearnDaoLambda
import learn.dao.MultiActionClickListener
import quiz.choice.ActionLambda
import recipe.viewmodel.CookingModeViewModel

/**
 * Both dependencies arrive through the constructor, so the fragment cannot be rebuilt by Android's
 * default no-argument instantiation and must be created by a fragment factory.
 */
class CookingModeFragment(
    internal val analytics: Analytics,
    private val innerNotificationManager: InnerNotificationManager
) : BaseFragment(R.layout.f_cooking_mode) {

    val binding: FCookingModeBinding by viewBinding(FCookingModeBinding::bind)
    internal val args: CookingModeArgs by navArgs()
    internal val viewModel by viewModels<CookingModeViewModel>()

    @Suppress("UNCHECKED_CAST")
    internal val stepIndicators: Array<ImageView> by lazy { ActionFunction(this, 2)() as Array<ImageView> }
    /**
     * Stays null until the first onResume; after onPause it holds a cancelled job until the next
     * resume replaces it.
     */
    private var notificationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(args) {
            // This runs in onCreate rather than onViewCreated, so the meal loads once per fragment
            // instance and not again when the view is rebuilt.
            viewModel.loadMeal(mealCalculationId, date.value, alteTor)
        }
    }

    override fun onDestroyView() {
        // The flag is cleared before super, while the view still exists for requireView.
        requireView().keepScreenOn = false
        super.onDestroyView()
    }

    override fun onPause() {
        // This cancels the subscription opened in onResume, so no in-app notification is handled
        // while the fragment is paused.
        notificationJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        notificationJob = innerNotificationManager.subscribe(ValueCallback(this, 5))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.keepScreenOn = true

        with(binding) {
            gestureView.apply {
                // A backward swipe moves to the previous step and a forward swipe to the next,
                // with no listener logic in the fragment.
                onPrevSlideListener = viewModel::onPreviousStep
                onNextSlideListener = viewModel::onNextStep
            }
            closeButton.setOnClickListener(CarouselClickListener(this@CookingModeFragment, 1))
            ingredientsView.setOnClickListener(ClickDispatcher(this@CookingModeFragment, 0))
            actionButton.setThrottledClickListener(ActionLambda(this@CookingModeFragment, 3))
        }

        // Retry values are collected but dropped by the no-op handler below.
        viewModel.retryFlow.onEach(::showTrackAnimationScreen).launchIn(viewLifecycle)

        with(binding.headerBinding.dialog) {
            title.text = getString(R.string.congrats_screen_title)

            // The congratulations dialog shows only its title and two buttons.
            bodyView.isGone = true
            closeButton.setThrottledClickListener(LearnDaoLambda(this@CookingModeFragment, 6)::invoke)

            val message = getString(R.string.congrats_screen_finish)
            actionButton.apply {
                text = message
                setThrottledClickListener(MultiActionClickListener(this@CookingModeFragment, 4)::invoke)
            }
        }

        // Each indicator's listener gets its own zero-based position, so the third image passes
        // step 2.
        stepIndicators.forEachIndexed { step, imageView ->
            imageView.setOnClickListener(RatingStarClickListener(imageView, step, this))
        }

        with(viewModel) {
            // Each flow goes to the app.recipe.ui observer that takes its value: the state renders
            // the step, error and dialog messages show as snackbars, the counter is the rating.
            FilteredFlow(screenStateFlow).onEach { observeState(it) }.launchIn(viewLifecycle)
            errorFlow.onEach { observeCount(it) }.launchIn(viewLifecycle)
            dialogFlow.onEach { observeSnackbar(it) }.launchIn(viewLifecycle)
            counterFlow.onEach { observeUserRating(it) }.launchIn(viewLifecycle)
            flagFlow.onEach { observeTextToggleState(it) }.launchIn(viewLifecycle)
            // The emitted value is ignored, and every emission calls observeEntireRecipe again.
            eventFlow.onEach { observeEntireRecipe() }.launchIn(viewLifecycle)
        }
    }

    // Intentionally does nothing in cooking mode.
    private fun showTrackAnimationScreen(data: CourseKey) = Unit

    override fun applyInsets(insets: Insets) = with(binding) {
        // With a top inset of 24 px, the progress view's top margin becomes 24 px and clears the
        // status bar.
        lessonProgressView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }

        // The bottom inset is given to both the ingredients view and the button container, so
        // neither is drawn under the navigation bar.
        ingredientsView.updatePadding(bottom = insets.bottom)
        bottomButtonContainer.setBottomInset(insets.bottom)
    }
}
