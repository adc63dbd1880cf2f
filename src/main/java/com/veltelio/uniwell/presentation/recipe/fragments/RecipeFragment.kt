/*
 * Shows the details of one recipe or course. On creation it loads details for the content type
 * from the navigation arguments, then passes each state the view model emits to a
 * RecipeController-backed list and a bottom button panel. Clicks from the list, the buttons and
 * the title go to the view model together with the current content type. The view model answers
 * through separate flows, most of which open a dialog, sheet or screen, and the results from those
 * destinations come back through fragment-result and navigation-result keys to the view model
 * again.
 */
package com.veltelio.uniwell.presentation.recipe.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.home.HomeViewModel
import app.notifications2.InnerNotificationManager
import app.recipe.model.CourseDetailsState
import app.ui.util2.setThrottledClickListener
import app.ui2.NavigationMode
import app.ui2.detectNavigationMode
import app.ui2.loadVectorDrawable
import uicommon.setNavigationResultListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FRecipeBinding
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import app.course.model.DishSelection
import app.course.model.CourseKey
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import app.recipe.model.RecipeAnalyticData
import com.veltelio.uniwell.presentation.recipe.models.RecipeConfirmAlertData
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import app.recipe.model.RecipeEditScreenData
import app.recipe.model.RecipeIngredientOptionsDialogData
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import app.recipe.model.PanelState
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import app.recipe.model.QuariRixArgs
import com.google.android.material.snackbar.Snackbar
import app.base.UiText
import dimens.dp
import fragment.lifecycle.viewLifecycle
import guidance.GuidanceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.recipe.ui.RecipeFragmentArgs
import app.recipe.ui.observeSnackbar
import app.recipe.ui.observeMealPlanFeatureAction
import app.recipe.ui.ActionRecipeFragmentToRateDishesDialog
import app.recipe.ui.RecipePortionSheetAction
import app.recipe.ui.RecipeToCookingModeAction
import recipe.viewmodel.RecipeViewModel
import transition.SharedElementTransition
import app.amounts.UnitFormatter

/**
 * Dependencies arrive through the constructor rather than a no-argument one, so the system can
 * only recreate this fragment through a FragmentFactory that can supply them.
 */
class RecipeFragment(
    val analytics: Analytics,
    private val innerNotificationManager: InnerNotificationManager,
    internal val guidanceManager: GuidanceManager,
    private val unitFormatter: UnitFormatter
) : BaseFragment(R.layout.f_recipe) {

    internal val binding: FRecipeBinding by viewBinding(FRecipeBinding::bind)
    val viewModel: RecipeViewModel by viewModels()
    /**
     * Created once per fragment instance in onCreate, before onViewCreated reads it, so it and its
     * adapter outlive each view that is created and destroyed.
     */
    internal lateinit var recipeController: RecipeController
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; here it is used
     * only to send meal events.
     */
    private val editViewModel: HomeViewModel by activityViewModels()
    internal val args: RecipeFragmentArgs by navArgs()
    /**
     * Stays null until shareFlow first emits, and is then passed as is to the confirm,
     * options-dialog and calendar handlers.
     */
    private var navigationArgs: CourseDetailsState.Default? = null
    /**
     * Assigned only in onCreate from the navigation arguments; the click lambdas read it when they
     * fire, not when they are set.
     */
    internal lateinit var currentContentType: RecipeContentType
    /**
     * Holds the in-app notification subscription, which exists only between onResume and onPause.
     */
    private var notificationJob: Job? = null

    /**
     * Example with a top inset of 24, a toolbar minimum height of 56, a bottom inset of 48 and a
     * panel dimension of 72: the toolbar gets a top margin of 24, the list top padding of 80, the
     * panel height of 120 with bottom padding of 48 so its buttons keep the full 72 above the
     * system bar.
     */
    override fun applyInsets(insets: Insets) {
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        binding.recyclerView.updatePadding(
            // The list starts under the toolbar (moved down by the top inset), so its back button covers no row.
            top = insets.top + binding.toolbar.minimumHeight,
            bottom = 8.dp + insets.bottom
        )
        with(binding.contentLayout) {
            updateLayoutParams {
                height = resources.getDimension(R.dimen.recipe_buttonPanel_height).toInt() + insets.bottom
            }
            updatePadding(
                bottom = insets.bottom
            )
        }
        // The border grows by the bottom inset too, so it still reaches the screen edge behind the
        // navigation bar.
        binding.bottomBorder.updateLayoutParams {
            height = 8.dp + insets.bottom
        }
    }

    /**
     * Loading here rather than in onViewCreated means details are requested once per fragment
     * instance, not again each time the view is recreated, for example on returning from the back
     * stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the header_image transition name set on the icon in onViewCreated.
        sharedElementEnterTransition = SharedElementTransition()
        currentContentType = args.contentType
        recipeController = RecipeController(requireActivity(), unitFormatter)
        viewModel.loadDetails(currentContentType)
    }

    /**
     * On a configuration change the fragment is recreated, so the meal event is skipped and is
     * sent only when the screen truly goes away. The event is sent only when details with a course
     * id have loaded, while the tracking flag is set in every non-configuration-change case.
     */
    override fun onDestroy() {
        if (activity?.isChangingConfigurations == true) {
            super.onDestroy()
            return
        }
        viewModel.recipeDetails?.courseId?.let { courseId ->
            editViewModel.trackMealEvent(
                Event.QuariRixDetails,
                args.contentType.source,
                courseId,
                "",
                args.contentType.alteTor
            )
        }
        viewModel.trackingSentFlag.set(true)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The controller and its adapter outlive the view, so detaching the adapter keeps the old
        // RecyclerView from staying reachable through it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Cancelling here stops snackbars while the screen is not in the foreground and keeps
        // onResume from stacking a second subscription.
        notificationJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        notificationJob = innerNotificationManager.subscribe {
            observeSnackbar(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.transitionName = "header_image"
        // Waits until the view tree is about to draw, so the shared header image already has its
        // final bounds when the enter transition starts.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
        // These keys must match the ones the dialogs set when they close; each callback reads
        // currentContentType and navigationArgs at the moment the result arrives.
        setFragmentResultListener("com.veltelio.uniwell.recipe.options.dialog.closed") { _, bundle ->
            viewModel.onOptionsDialogClosed(bundle, currentContentType, navigationArgs)
        }
        setFragmentResultListener("com.veltelio.uniwell.recipe.confirm.alert.closed") { _, bundle ->
            viewModel.onConfirmAlertClosed(bundle, currentContentType)
        }
        setFragmentResultListener("com.veltelio.uniwell.swap.select.dishes.closed") { _, bundle ->
            viewModel.onCoursesSwapped(bundle)
        }
        setFragmentResultListener("com.veltelio.uniwell.event.grate.job.animation.fragment.closed") { _, bundle ->
            viewModel.onRateDishesJobFinished(bundle)
        }
        setFragmentResultListener("com.veltelio.uniwell.event.rate.dishes.fragment.closed") { _, bundle ->
            viewModel.onDishesRated(bundle)
        }
        // The adapter is attached on every new view, and the callbacks below go straight to
        // view-model methods, so the list needs no reference back to this fragment.
        binding.recyclerView.adapter = recipeController.adapter
        recipeController.onRatingSetListener = viewModel::onRatingSet
        recipeController.onGiveFeedBackClicked = viewModel::onGiveFeedBackClicked
        recipeController.onNoFeedBackClicked = viewModel::onNoFeedBackClicked
        recipeController.onServingIncreased = viewModel::onServingIncreased
        recipeController.onServingDecreased = viewModel::onServingDecreased
        recipeController.editRecipeClickListener = {
            viewModel.onEditRecipeClicked(currentContentType)
        }
        recipeController.onIngredientClick = { viewModel.onIngredientClicked(it) }
        recipeController.infoClickListener = {
            viewModel.onInfoClicked()
        }
        // The track handler also passes navigationArgs, so a click made before shareFlow emits
        // sends null.
        binding.trackButton.setThrottledClickListener { viewModel.onRecipeConfirmClick(currentContentType, navigationArgs) }
        binding.swapButton.setThrottledClickListener { viewModel.onSwapActionClicked(currentContentType) }
        recipeController.startCookingClickListener = {
            viewModel.onStartCookingClicked(currentContentType)
        }
        binding.favoritesButtonView.setThrottledClickListener { viewModel.onFavoriteActionClicked(currentContentType) }
        binding.titleView.setOnClickListener {
            viewModel.onDetailsButtonClicked(currentContentType)
        }
        // Navigation results are scoped to the recipe_fragment destination, so only values set for
        // that back-stack entry reach these handlers.
        setNavigationResultListener(R.id.recipe_fragment, "com.veltelio.uniwell.recipe.portion.edit.screen.data") { portion ->
            viewModel.onPortionSelected(portion)
        }
        setNavigationResultListener(R.id.recipe_fragment, "com.veltelio.uniwell.recipe.edit.screen.data") { recipe ->
            viewModel.onEditRecipeConfirmed(recipe)
        }
        setNavigationResultListener(R.id.recipe_fragment, "calendar_dialog_result_key") { calendarResult ->
            viewModel.onCalendarResult(calendarResult, navigationArgs)
        }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The icon is set synchronously first. A coroutine then replaces it with a separate
        // instance built from its constant state, falling back to the same drawable when there is
        // none.
        val icon = requireContext().loadVectorDrawable()
        binding.toolbar.navigationIcon = icon
        val iconState = icon?.constantState
        viewLifecycle.launch {
            binding.toolbar.navigationIcon = iconState?.newDrawable() ?: icon
        }
        // Every flow below is collected in the view's lifecycle scope, so collection restarts with
        // each new view. Only the message, reload and refresh flows are also limited to the
        // RESUMED state.
        viewModel.viewState
            .onEach(::setData)
            .launchIn(viewLifecycle)
        viewModel.uiState
            .onEach(::setBottomPanelState)
            .launchIn(viewLifecycle)
        viewModel.toastFlow
            .onEach(::showRateDishDialog)
            .launchIn(viewLifecycle)
        viewModel.dialogFlow
            .onEach(::showTrackAnimationScreen)
            .launchIn(viewLifecycle)
        viewModel.trackFlow
            .onEach(::showEditRecipeScreen)
            .launchIn(viewLifecycle)
        viewModel.swapFlow
            .onEach(::showSwapIngredientScreen)
            .launchIn(viewLifecycle)
        viewModel.ratingFlow
            .onEach(::showPortionScreen)
            .launchIn(viewLifecycle)
        viewModel.favoriteFlow
            .onEach(::showRecipeConfirmAlert)
            .launchIn(viewLifecycle)
        viewModel.deleteFlow
            .onEach(::showCookingModeScreen)
            .launchIn(viewLifecycle)
        viewModel.customFlow
            .onEach(::showOptionBottomSheet)
            .launchIn(viewLifecycle)
        // The dish selection gets the date only for content that has one.
        viewModel.swapDishFlow
            .onEach { (courseId, alteTor) ->
                val date = (currentContentType as? RecipeContentType.RecipeTab)?.date
                    ?: (currentContentType as? RecipeContentType.TrackDialog)?.date
                // The date is null for any content type other than RecipeTab or TrackDialog.
                findNavController().navigate(RecipeFragmentDirections.actionRecipeFragmentToSwapSelectDishFragment(courseId, alteTor, date))
            }
            .launchIn(viewLifecycle)
        viewModel.portionFlow
            .onEach(::showCalendarDialog)
            .launchIn(viewLifecycle)
        viewModel.alertFlow
            .onEach(::handleRecipeAnalyticEvent)
            .launchIn(viewLifecycle)
        viewModel.shareFlow
            .onEach {
                // Kept in a fragment field, so the last value survives view recreation even though
                // the flow is collected again.
                navigationArgs = it
            }
            .launchIn(viewLifecycle)
        viewModel.messageFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // Each emission is cast to UiText and resolved against the current context before
                // being shown.
                Snackbar.make(binding.root, (it as UiText).asString(requireContext()), Snackbar.LENGTH_SHORT).show()
            }
            .launchIn(viewLifecycle)
        viewModel.navigationFlow
            .onEach {
                findNavController().navigateUp()
            }
            .launchIn(viewLifecycle)
        viewModel.reloadFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // Reloads with the content type held now, the same one used in onCreate.
                viewModel.loadDetails(currentContentType)
            }
            .launchIn(viewLifecycle)
        viewModel.mealPlanFeatureFlow
            .onEach {
                observeMealPlanFeatureAction()
            }
            .launchIn(viewLifecycle)
        viewModel.errorFlow
            .onEach {
                // An emission of true disables the favourites button and false enables it again.
                binding.favoritesButtonView.isEnabled = !it
            }
            .launchIn(viewLifecycle)
        viewModel.addFlow
            .onEach {
                // The value is handed straight back to the view model, so the diary addition runs
                // only while this view's scope is active.
                viewModel.addRecipeToDiary(it)
            }
            .launchIn(viewLifecycle)
        viewModel.refreshFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                findNavController().navigateUp()
            }
            .launchIn(viewLifecycle)
    }

    // Id of the view that in-app notifications are anchored to, depending on the bottom panel state.
    fun bottomAnchorId(): Int =
        if (viewModel.uiState.value is PanelState.HiddenPanel) R.id.recipe_empty_panel_anchor else R.id.recipe_snackbar_anchor

    private fun setBottomPanelState(state: PanelState) {
        // Every state other than HiddenPanel shows the panel. Both the panel and its border are
        // toggled together.
        val visible = state !is PanelState.HiddenPanel
        binding.contentLayout.isVisible = visible
        // The border also depends on the navigation mode, so with gesture navigation it stays
        // hidden even when the panel is shown.
        setBottomButtonsVisible(visible)
    }

    fun setBottomButtonsVisible(visible: Boolean) {
        // Visible only when the buttons are visible and the device uses three-button navigation;
        // any other mode hides it.
        binding.bottomBorder.isVisible = visible && requireContext().detectNavigationMode() == NavigationMode.BUTTONS
    }

    /**
     * This and the following helpers each turn one view-model emission into a single navigation
     * call carrying that emission's data.
     */
    private fun showRecipeConfirmAlert(data: RecipeConfirmAlertData) {
        findNavController().navigate(
            RecipeFragmentDirections.actionRecipeFragmentToConfirmRecipeAlertBottomNavFragment(data)
        )
    }

    private fun showEditRecipeScreen(data: RecipeEditScreenData) {
        findNavController().navigate(
            RecipeFragmentDirections.actionRecipeFragmentToEditRecipeNavFragment(data)
        )
    }

    private fun showSwapIngredientScreen(recipeSwapScreenData: RecipeSwapScreenData) {
        findNavController().navigate(
            RecipeFragmentDirections.actionRecipeFragmentToSwapIngredientNavFragment(recipeSwapScreenData)
        )
    }

    private fun showTrackAnimationScreen(data: CourseKey) {
        findNavController().navigate(RecipeFragmentDirections.actionRecipeFragmentToAnimationFragment(data))
    }

    private fun showPortionScreen(recipePortionScreenData: RecipePortionScreenData) {
        findNavController().navigate(
            RecipePortionSheetAction(recipePortionScreenData)
        )
    }

    /**
     * Only three fields of the selection are passed on: course id, dish name and index.
     */
    private fun showRateDishDialog(data: DishSelection) {
        findNavController().navigate(ActionRecipeFragmentToRateDishesDialog(data.courseId, data.dishName, data.index))
    }

    private fun showOptionBottomSheet(data: RecipeIngredientOptionsDialogData) {
        findNavController().navigate(RecipeFragmentDirections.actionRecipeFragmentToRecipeOptionsDialog(data))
    }

    private fun showCalendarDialog(calendarInfo: CalendarInfo) {
        findNavController().navigate(RecipeFragmentDirections.actionRecipeFragmentToCalendarDialog(calendarInfo))
    }

    private fun showCookingModeScreen(data: QuariRixArgs) {
        // The tab comes from this fragment's own arguments, while the other four values come from
        // the emitted data.
        findNavController().navigate(
            RecipeToCookingModeAction(data.alteTor, data.date, data.courseCalculationId, data.courseId, args.tab)
        )
    }

    private fun handleRecipeAnalyticEvent(data: RecipeAnalyticData) {
        // Sends the event through the activity-scoped view model with an empty fourth argument,
        // the same shape of call that onDestroy makes.
        editViewModel.trackMealEvent(data.event, data.source, data.quariRixId, "", data.alteTor)
    }

    /**
     * The controller receives every state, but the buttons change only for Default. Any other
     * state leaves them as the last Default set them.
     */
    private fun setData(state: CourseDetailsState) {
        recipeController.setData(state)
        // A tracked dish reads Tracked and can no longer be swapped, so the swap button is
        // disabled and drawn at half opacity.
        if (state is CourseDetailsState.Default) {
            // Example: a state with isTracked true sets the recipe_tracked label, disables swap
            // and draws it at 0.5 alpha. A later state with false restores recipe_track, enables
            // swap and sets the alpha back to 1.0.
            val isTracked = state.recipeDetails.isTracked
            binding.trackButton.setText(if (isTracked) R.string.recipe_tracked else R.string.recipe_track)
            binding.swapButton.isEnabled = !isTracked
            binding.swapButton.alpha = if (isTracked) 0.5f else 1.0f
        }
    }
}
