/*
 * Hosts a Compose screen for logging foods against one meal, configured entirely by its navigation
 * arguments. onCreate starts screen tracking and the first meal load, and onResume asks the view
 * model to refresh. LogExtraMealScreen draws SearchHeader plus content picked from
 * viewModel.searchState: quick actions, no results, or tabbed results. Clicks are forwarded to the
 * view model. Its one-shot channels and flows are collected in the view lifecycle scope and turned
 * into navigation. Error events become snackbars whose retry action runs the callback carried by
 * the event.
 */
package com.veltelio.uniwell.presentation.logMeal.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import basefragment.BaseComposeFragment
import bottombutton.BottomActionButton
import bottombutton.rememberBottomButtonState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lifecycle.viewLifecycleScope
import app.logmeal.navigation.LogMealFragmentArgs
import logmealnavigation.ToBarcodeScanner
import logmealnavigation.ToCustomEntry
import logmealnavigation.ToRecipe
import logmealnavigation.ToScanMealAi
import logmealnavigation.ToTrackerFoodInfo
import logmealstate.MealTabsState
import logmealstate.SearchBarMode
import logmealstate.SearchTrailingIcon
import logmealui.ExtraMealActions
import logmealui.LogMealHeader
import logmealui.LogMealTabs
import logmealui.MealSearchBar
import logmealui.NotFoundContent
import logmealui.SearchResultsContent
import app.logmeal.LogMealViewModel
import app.tracker.ui.InputType
import app.tracker.ui.SearchState
import app.ui2.LoadResult
import mealtabs.MealTabs
import mealtitle.mealTitleRes
import shadow.bottomShadow
import theme.AppTheme
import uicommon.setNavigationResultListener
import app.amounts.UnitFormatter

/**
 * The fragment takes unitFormatter in its constructor and has no no-argument constructor, so it
 * can only be instantiated through a FragmentFactory that supplies a formatter.
 */
class LogMealFragment(
    private val unitFormatter: UnitFormatter,
) : BaseComposeFragment(enableScreenViews = true) {

    /**
     * Scoped to this fragment, so the state of search, tabs and meals lives as long as the
     * fragment's view model store.
     */
    val viewModel: LogMealViewModel by viewModels()

    /**
     * Every navigation call below reuses these arguments (alteTor, date, tab), so destinations
     * opened from here always target the same meal and day as this screen.
     */
    val args: LogMealFragmentArgs by navArgs()

    val lazyMealTabs = lazy { MealTabs(this) }

    /**
     * servingId defaults to null and isLogged to false; only the openTrackFoodSender collector
     * passes isLogged.
     */
    fun navigateToTrackerFoodInfo(
        foodId: String,
        type: TrackerFood.Type,
        date: LocalDateArgWrapper,
        servingId: String? = null,
        isLogged: Boolean = false,
    ) {
        // The destination takes its values positionally in a different order from this method's
        // parameters (type, alteTor, date, servingId, tab, foodId, isLogged), so keep the two in
        // step when editing either.
        navigate(
            ToTrackerFoodInfo(type, args.alteTor, date, servingId, args.tab, foodId, isLogged),
            null
        )
    }

    fun navigateToCustomEntry(date: LocalDateArgWrapper) {
        // Opens an empty custom entry form; the two nulls leave the destination's optional values
        // unset.
        navigate(ToCustomEntry(args.alteTor, date, null, args.tab, null), null)
    }

    /**
     * Unlike the other helpers, the date comes straight from args.date. The flag is the camera
     * permission result emitted by openScanMealAi.
     */
    private fun navigateToLanvaNorAiFragment(isPermissionGranted: Boolean) {
        navigate(ToScanMealAi(args.alteTor, args.date, args.tab, isPermissionGranted), null)
    }

    /**
     * Back is not handled here directly: the view model decides, and popping happens only when it
     * emits on backPressedChannel, collected in LogExtraMealScreen.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed(args.alteTor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate and read only navigation arguments, which are
        // already attached at this point. They repeat whenever the fragment instance is created
        // again.
        viewModel.trackScreenShown(args.alteTor)
        viewModel.loadMeals(args.date.value, args.alteTor, args.daysFromToday)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Read once per view creation and passed down as a plain Boolean, so the composition does
        // not observe later changes to it.
        val isExtraMealActionsOpen = viewModel.shouldOpenExtraMealActions(args.daysFromToday)
        view.setContent {
            LogExtraMealScreen(viewModel, isExtraMealActionsOpen)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from food info, custom entry or recipe
        // screens, so entries logged there show up here.
        viewModel.refreshMeals(args.alteTor, args.mealPlanDay, args.date.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered against this destination's id and the dismiss key, and tells
        // the view model when the tracker food info screen closes.
        setNavigationResultListener(R.id.log_meal_fragment, "tracker_food_info_dismiss_key") {
            viewModel.onTrackerFoodInfoDismissed()
        }
    }

    /**
     * An intent carrying a "query" extra is fed into the search as voice input. Intents without
     * that extra only get the base handling.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val query = intent.extras?.getString("query")
        if (query != null) {
            viewModel.updateSearchQuery(query, InputType.Voice, args.alteTor)
        }
    }

    @Composable
    fun LogMealSnackbar(snackbarData: SnackbarData) {
        // Custom snackbar layout: the message takes the remaining width (weight 1f), so the
        // optional action label stays pinned to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.snackbar.background)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = snackbarData.visuals.message,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.base.onSnackbar,
                style = AppTheme.typography.body2,
            )
            val actionLabel = snackbarData.visuals.actionLabel
            // The label is shown only when the snackbar was created with one. Tapping it calls
            // performAction, which makes showSnackbar in the error collector return
            // ActionPerformed.
            if (actionLabel != null) {
                Text(
                    text = actionLabel,
                    modifier = Modifier
                        .padding(start = 37.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                        .clickable { snackbarData.performAction() },
                    color = AppTheme.colors.accent.primary,
                    style = AppTheme.typography.button2,
                )
            }
        }
    }

    @Composable
    fun LogExtraMealScreen(viewModel: LogMealViewModel, isExtraMealActionsOpen: Boolean) {
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        // Both insets are in pixels. For example, keyboard 900 px and navigation bar 120 px give
        // 780 px of extra padding; with the keyboard hidden, 0 − 120 is clamped to 0.
        val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
        val keyboardController = LocalSoftwareKeyboardController.current
        val navigationBarsBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        // Lifts the snackbar above the keyboard; the navigation bar part is added by navigationBarsPadding
        val snackbarBottomPadding = with(LocalDensity.current) {
            (imeBottom - navigationBarsBottom).coerceAtLeast(0).toDp()
        }
        // Its measured height is used as bottom padding for ExtraMealActions, so the last items
        // are not hidden behind the Done button overlay.
        val buttonState = rememberBottomButtonState()
        val screenState by viewModel.searchState.collectAsStateWithLifecycle()
        // Starts false until the flow emits, so the permission dialog is never launched before the
        // view model asks for it.
        val requestCameraPermission by viewModel.requestCameraPermission
            .collectAsStateWithLifecycle(initialValue = false)
        // The granted Boolean from the system dialog goes straight to the view model, which then
        // decides whether to open scan-meal AI.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            viewModel::onScanMealCameraPermission,
        )
        // Restarts only when the value changes. A request is launched on each switch to true, and
        // a value that stays true does not launch it again.
        LaunchedEffect(requestCameraPermission) {
            if (requestCameraPermission) {
                permissionLauncher.launch("android.permission.CAMERA")
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.base.background)
            ) {
                val tabsState by viewModel.tabsState.collectAsStateWithLifecycle()
                val recentItems by viewModel.trackedFoods.collectAsStateWithLifecycle()
                val frequentItems by viewModel.recommendedMeals.collectAsStateWithLifecycle()
                val focusManager = LocalFocusManager.current
                // Runs on every composition while in Init, so returning to the initial state
                // always drops focus from the search bar and with it the keyboard.
                if (screenState is SearchState.Init) {
                    focusManager.clearFocus()
                }
                // mealTitleRes may yield null for an alteTor value it does not map, in which case
                // the header shows an empty title.
                val mealTitle = mealTitleRes(args.alteTor)?.let { stringResource(it) } ?: ""
                // The trailing lambda is the IME Done action: it only clears focus and leaves the
                // search state unchanged.
                SearchHeader(screenState, isExtraMealActionsOpen, tabsState, mealTitle) {
                    focusManager.clearFocus()
                }
                // OpenSearch renders nothing below the header, leaving the area empty while the
                // search bar is active without a query result.
                when (screenState) {
                    is SearchState.Init -> ExtraMealActions(
                        Modifier.padding(bottom = buttonState.height.value),
                        recentItems,
                        frequentItems,
                        { item -> viewModel.onFoodItemClick(item, args.alteTor) },
                        { navigateToCustomEntry(args.date) },
                        { viewModel.onScanMealAiClick(args.alteTor) },
                        { viewModel.onBarcodeScanClick(args.alteTor) },
                    )

                    is SearchState.NoResults -> {
                        // screenState is a delegated property, so Kotlin cannot smart-cast it; the
                        // safe cast plus fallback is needed to reach the subclass fields.
                        val notFound = screenState as? SearchState.NoResults
                        NotFoundContent(notFound?.searchQuery ?: "") { navigateToCustomEntry(args.date) }
                    }

                    is SearchState.SearchResults -> {
                        val results = screenState as? SearchState.SearchResults
                        // Missing values fall back to tab 0, an empty query and an empty list.
                        SearchResultsContent(
                            results?.selectedTab ?: 0,
                            results?.searchQuery ?: "",
                            isExtraMealActionsOpen,
                            results?.results ?: emptyList(),
                            unitFormatter,
                            { tab -> viewModel.onResultsTabSelected(tab, args.alteTor) },
                            { item ->
                                keyboardController?.hide()
                                // The keyboard is hidden first, so it is already down when the
                                // item's detail screen opens.
                                viewModel.onFoodItemClick(item, args.alteTor)
                            },
                            { item -> viewModel.onAddFoodClick(item, args.alteTor) },
                        )
                    }

                    is SearchState.OpenSearch -> Unit
                }
            }
            // The Done button is shown only in the Init state; slide offsets use the button's own
            // height, so it moves fully off screen and back from the bottom edge.
            AnimatedVisibility(
                visible = screenState is SearchState.Init,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                BottomActionButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.log_meal_done),
                    buttonState,
                ) { onBackPressed() }
            }
            // Declared after the column and button in the Box, so it draws above both; the padding
            // keeps it above the keyboard and navigation bar.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = snackbarBottomPadding)
                    .navigationBarsPadding(),
            ) { snackbarData ->
                LogMealSnackbar(snackbarData)
            }
        }
        // Keyed on Unit, so these collectors are started once per composition of the screen. They
        // run in the view lifecycle scope rather than this effect's scope, so they are
        // stopped by that lifecycle and not when this effect leaves composition.
        LaunchedEffect(Unit) {
            // backPressedChannel is the only path that pops this screen, whether the trigger is
            // the system back, the header back or the Done button.
            viewModel.backPressedChannel.receiveAsFlow()
                .onEach { findNavController().popBackStack() }
                .launchIn(viewLifecycleScope)
            viewModel.customEntryChannel.receiveAsFlow()
                .onEach { navigateToCustomEntry(args.date) }
                .launchIn(viewLifecycleScope)
            // Each emitted Boolean is the camera permission result and is passed through unchanged
            // as the scan screen's argument.
            viewModel.openScanMealAi
                .onEach(::navigateToLanvaNorAiFragment)
                .launchIn(viewLifecycleScope)
            viewModel.openBarcodeScanner
                .onEach { navigate(ToBarcodeScanner(args.alteTor, args.date, args.tab), null) }
                .launchIn(viewLifecycleScope)
            // Each emission is a recipe id, opened as a tracking dialog for this meal and date
            // with the nutrition plan source value.
            viewModel.mealCalculationSender.receiveAsFlow()
                .onEach { recipeId ->
                    val contentType = RecipeContentType.TrackDialog(
                        recipeId,
                        args.alteTor,
                        args.date,
                        Event.SourceValue.TrackNutritionPlan
                    )
                    navigate(ToRecipe(contentType, args.tab), null)
                }
                .launchIn(viewLifecycleScope)
            // isLogged is taken from the food's isDisabledLogMeal flag, so the info screen opens
            // in its logged mode for foods that cannot be logged again.
            viewModel.openTrackFoodSender.receiveAsFlow()
                .onEach { food ->
                    navigateToTrackerFoodInfo(food.foodId, food.type, args.date, isLogged = food.isDisabledLogMeal)
                }
                .launchIn(viewLifecycleScope)
            // Unlike the collectors above, this one runs in the effect's own scope and only while
            // the view is at least STARTED. Debounce drops any event followed by another within
            // 150 ms, so only the last of a burst is shown.
            viewModel.errorEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .debounce(150L)
                .onEach { snackbarError ->
                    if (snackbarError != null) {
                        // showSnackbar suspends until the snackbar closes, so it runs in its own
                        // composition-scoped coroutine; otherwise the collector would stall and
                        // miss newer events.
                        coroutineScope.launch {
                            // SnackbarHostState shows one snackbar at a time and queues the rest,
                            // so the current one is dismissed first to show the new error straight
                            // away.
                            snackbarHostState.currentSnackbarData?.dismiss()
                            // Known error types map to fixed strings; LoadResult.Error carries its
                            // own message text.
                            val message = when (val error = snackbarError.errorType) {
                                LoadResult.NoInternet -> getString(R.string.snackbar_no_internet)
                                LoadResult.Unknown -> getString(R.string.snackbar_generic_error)
                                is LoadResult.Error -> error.message
                            }
                            // Every error snackbar offers the same retry label; the retry callback
                            // belongs to the event that produced it.
                            val result = snackbarHostState.showSnackbar(message, getString(R.string.snackbar_action_retry))
                            when (result) {
                                SnackbarResult.Dismissed -> Unit
                                // Retry runs the action carried by this event, letting the view
                                // model repeat whichever request failed.
                                SnackbarResult.ActionPerformed -> snackbarError.action()
                            }
                        }
                    } else {
                        // A null event means the error is resolved, so any visible snackbar is
                        // removed without showing a new one.
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Draws the header, search bar and meal tabs on a raised surface above the content (zIndex 1
     * with a bottom shadow). While a search is active, the title and tabs are hidden.
     */
    @Composable
    fun SearchHeader(
        state: SearchState,
        isExtraMealActionsOpen: Boolean,
        tabsState: MealTabsState,
        mealTitle: String,
        onDone: () -> Unit,
    ) {
        // Starts visible and is then kept equal to isDefault by the effect at the end, so the
        // title hides once the state leaves Init.
        val isHeaderVisible = remember { mutableStateOf(true) }
        val isDefault = state is SearchState.Init
        // The lambda captures isExtraMealActionsOpen from the first composition; that value is
        // fixed per view creation, so only isHeaderVisible drives the tabs at runtime.
        val isTabsVisible = remember { derivedStateOf { isHeaderVisible.value && isExtraMealActionsOpen } }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .bottomShadow(2.dp)
                .zIndex(1f)
                .background(AppTheme.colors.base.surface)
                .statusBarsPadding()
        ) {
            AnimatedVisibility(visible = isHeaderVisible.value) {
                LogMealHeader(mealTitle) { onBackPressed() }
            }
            val searchField by viewModel.searchQuery.collectAsStateWithLifecycle()
            // The bar counts as active in every state except Init, including OpenSearch with an
            // empty query.
            val searchBarMode = if (isDefault) SearchBarMode.Inactive else SearchBarMode.Active
            // An empty query offers voice input; any typed text switches the icon to clear.
            val trailingIcon = if (searchField.query.isEmpty()) SearchTrailingIcon.Voice else SearchTrailingIcon.Clear
            // Passed to the search bar and requested after each bar or icon tap, so the field
            // keeps the keyboard focus after the view model updates state.
            val focusRequester = FocusRequester()
            MealSearchBar(
                searchField,
                { query -> viewModel.updateSearchQuery(query, InputType.Keyboard, args.alteTor) },
                searchBarMode,
                trailingIcon,
                KeyboardOptions(imeAction = ImeAction.Done),
                KeyboardActions(onDone = { onDone() }),
                {
                    // The view model is told first, so it can move the state out of Init before
                    // focus lands in the field.
                    viewModel.onSearchBarClick(searchBarMode, args.alteTor)
                    focusRequester.requestFocus()
                },
                {
                    // The view model decides what the icon does from its current kind (voice or
                    // clear), and focus then returns to the field.
                    viewModel.onTrailingIconClick(trailingIcon, args.alteTor)
                    focusRequester.requestFocus()
                },
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                focusRequester,
                { onBackPressed() },
            )
            Spacer(modifier = Modifier.height(8.dp))
            AnimatedVisibility(visible = isTabsVisible.value) {
                LogMealTabs(tabsState) { tab -> viewModel.onTabSelected(tab) }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Keyed on isDefault, so it runs only when the search state enters or leaves Init, and the
        // header and tabs animate in or out to match.
        LaunchedEffect(isDefault) {
            isHeaderVisible.value = isDefault
        }
    }
}
