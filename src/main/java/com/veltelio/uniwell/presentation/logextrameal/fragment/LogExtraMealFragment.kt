/*
 * Shows a food search screen for logging an extra meal and hosts it in the fragment as a Compose
 * view. The fragment hands the navigation date to the view model in onViewCreated. It asks the
 * view model to refresh on every resume and again when the food info screen reports its dismissal.
 * Typed, cleared or spoken search text goes to the view model, and its state flows decide what is
 * drawn below the search header. One-shot event flows are collected in a single effect and turned
 * into navigation or snackbars, and every outgoing route carries the date and tab from this
 * screen's arguments.
 */
package com.veltelio.uniwell.presentation.logextrameal.fragment

import android.Manifest
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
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
import base.BaseFragment
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.home.screens.models.TrackedType
import common.ErrorType
import common.setNavigationResultListener
import components.LogExtraMealActions
import components.LogExtraMealToolbar
import components.NoResultsContent
import components.SearchBar
import components.SearchResults
import components.SuggestedFoods
import app.amounts.UnitFormatter
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.NoResultsAction
import model.SearchBarLeadingIcon
import model.SearchBarTrailingIcon
import app.tracker.ui.InputType
import model.SearchState
import shadow.bottomShadow
import navigation.LogExtraMealFragmentArgs
import navigation.LogExtraMealFragmentDirections
import theme.AppTheme
import viewmodel.LogExtraMealScreenViewModel

/**
 * The UnitFormatter comes in through the constructor and is only handed on to SearchResults to
 * render amounts. Back presses from the system, the toolbar and the search bar's Back icon all go
 * to viewModel.onBackPressed, and the screen is popped only when closeScreenEvent emits.
 */
class LogExtraMealFragment(
    val unitFormatter: UnitFormatter,
) : BaseFragment(handleBackPressed = true) {

    /**
     * Scoped to this fragment through viewModels(), so one instance serves the fragment and every
     * composable method below.
     */
    val viewModel: LogExtraMealScreenViewModel by viewModels()

    /**
     * Both date and tab are forwarded unchanged to every destination this screen opens.
     */
    val args: LogExtraMealFragmentArgs by navArgs()

    /**
     * Lazy because requireContext() throws before the fragment is attached. It is first read on a
     * Voice icon tap, which can only happen once the view exists. EXTRA_CALLING_PACKAGE tells the
     * recognizer which app is asking.
     */
    val voiceSearchIntent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, requireContext().packageName)
    }

    /**
     * Shared by the suggested foods and the search results lists, so both open food info with the
     * ExtraMeal tracked type; a null foodId is passed through as is.
     */
    fun navigateToFoodInfo(foodId: String?, type: TrackerFood.Type, date: LocalDateArgWrapper) {
        navigate(
            LogExtraMealFragmentDirections.actionToTrackerFoodInfo(
                type = type,
                trackedType = TrackedType.ExtraMeal,
                date = date,
                tab = args.tab,
                foodId = foodId,
            ),
            null,
        )
    }

    /**
     * Does not pop the screen itself; it leaves the decision to the view model, which closes the
     * screen through closeScreenEvent.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole UI is Compose, so the view is a bare ComposeView whose content is the screen
        // composable below.
        return ComposeView(requireContext()).apply {
            setContent {
                LogExtraMealScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any destination opened here, so the view
        // model can reload whatever those screens may have changed.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val date = args.date.date
        // Called once per view creation with the unwrapped date from the arguments, before any
        // resume refresh.
        viewModel.observeDate(date)
        // When the food info screen posts its dismiss result, the same refresh as onResume runs,
        // even if this fragment did not pass through a resume.
        setNavigationResultListener(2131362960, "tracker_food_info_dismiss_key") {
            viewModel.onResume()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A search intent delivered to the fragment is treated as voice input, just like a result
        // from the voice launcher; intents without extras or without a query string are ignored.
        intent.extras?.getString(SearchManager.QUERY)?.let { query ->
            viewModel.search(query, InputType.Voice)
        }
    }

    @Composable
    fun LogExtraMealSnackbar(
        snackbarData: SnackbarData,
    ) {
        // Draws the screen's own snackbar style in place of the Material one; the host passes each
        // SnackbarData in.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.inverse)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the message all width the action label does not need, so a long
            // message wraps instead of pushing the label off screen.
            Text(
                text = snackbarData.visuals.message,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.inverse,
                style = AppTheme.typography.body2,
            )
            val actionLabel = snackbarData.visuals.actionLabel
            // The label is drawn only when one was supplied; tapping it calls performAction, which
            // makes showSnackbar return ActionPerformed.
            if (actionLabel != null) {
                Text(
                    text = actionLabel,
                    modifier = Modifier
                        .padding(start = 37.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                        .clickable { snackbarData.performAction() },
                    color = AppTheme.colors.brand.accent,
                    style = AppTheme.typography.button,
                )
            }
        }
    }

    @Composable
    fun LogExtraMealScreen(viewModel: LogExtraMealScreenViewModel) {
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()

        // Lift the snackbar above the keyboard, not counting the navigation bar below it
        val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
        val navigationBarsBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        // Example: keyboard inset 900 px and navigation bar 130 px give 770 px, converted to dp.
        // With the keyboard closed, 0 − 130 = −130 is raised to 0, so the snackbar sits at the
        // bottom.
        val snackbarBottomPadding = with(LocalDensity.current) {
            (imeBottom - navigationBarsBottom).coerceAtLeast(0).toDp()
        }

        // Starts at false so nothing is launched before the view model emits. The effect below is
        // keyed on the value, so the permission dialog opens on each change to true; a second true
        // without a false in between does not reopen it.
        val shouldRequestCameraPermission by viewModel.requestCameraPermission
            .collectAsStateWithLifecycle(initialValue = false)
        // The granted flag from the system dialog goes straight to the view model, which can then
        // emit openScanMealAiEvent.
        val cameraPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            viewModel::onScanMealCameraPermission,
        )
        LaunchedEffect(shouldRequestCameraPermission) {
            if (shouldRequestCameraPermission) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.extendedColors.surface.secondary),
            ) {
                // All four flows are collected with the lifecycle, so collection pauses while the
                // view is below STARTED.
                val screenState by viewModel.state.collectAsStateWithLifecycle()
                val noResultsAction by viewModel.noResultsAction.collectAsStateWithLifecycle()
                val suggestions by viewModel.suggestions.collectAsStateWithLifecycle()
                val isScanMealAvailable by viewModel.isScanMealAvailable.collectAsStateWithLifecycle()
                val focusManager = LocalFocusManager.current
                // Keyed on the boolean rather than the whole state, so focus is cleared only on
                // entering Initial, not on every change between Loading and result states.
                LaunchedEffect(screenState is SearchState.Initial) {
                    if (screenState is SearchState.Initial) {
                        focusManager.clearFocus()
                    }
                }

                SearchHeader(
                    state = screenState,
                    noResultsAction = noResultsAction,
                    isScanMealAvailable = isScanMealAvailable,
                    onKeyboardDone = { focusManager.clearFocus() },
                )

                // Initial shows recent foods (pair first) and frequent foods (pair second).
                // Loading draws nothing under the header.
                when (screenState) {
                    SearchState.Initial -> SuggestedFoods(
                        recent = suggestions.first,
                        frequent = suggestions.second,
                        onFoodClick = { foodId, type -> navigateToFoodInfo(foodId, type, args.date) },
                    )

                    is SearchState.NoResults -> {
                        val noResults = screenState as? SearchState.NoResults
                        // A missing query falls back to an empty string; custom entry clicks go to
                        // the view model, which answers with openCustomEntryEvent.
                        NoResultsContent(
                            action = noResultsAction,
                            query = noResults?.query ?: "",
                            onCustomEntryClick = viewModel::onCustomEntryClicked,
                        )
                    }

                    is SearchState.Results -> {
                        val results = screenState as? SearchState.Results
                        // onLoadMore lets the list ask the view model for the next page when it
                        // nears its end.
                        SearchResults(
                            totalCount = results?.totalCount ?: 0,
                            query = results?.query ?: "",
                            items = results?.items ?: emptyList(),
                            unitFormatter = unitFormatter,
                            onLoadMore = viewModel::fetchMoreItems,
                            onFoodClick = { foodId, type -> navigateToFoodInfo(foodId, type, args.date) },
                        )
                    }

                    SearchState.Loading -> Unit
                }
            }

            // Declared after the Column inside the Box, so it is drawn above the content and
            // pinned to the bottom, lifted by the keyboard padding.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = snackbarBottomPadding),
                snackbar = { snackbarData -> LogExtraMealSnackbar(snackbarData) },
            )
        }

        // This runs once for the composition. All collectors are launched into the effect's own
        // scope, so they stop when this effect leaves composition.
        LaunchedEffect(Unit) {
            // Each flow gets its own collector in the effect scope, so a slow handler on one event
            // type does not delay the others.
            viewModel.closeScreenEvent
                .onEach { findNavController().popBackStack() }
                .launchIn(this)
            viewModel.openCustomEntryEvent
                .onEach {
                    navigate(
                        LogExtraMealFragmentDirections.actionToCustomEntry(
                            date = args.date,
                            trackedType = TrackedType.ExtraMeal,
                            tab = args.tab,
                            source = "customEntryButton",
                        ),
                        null,
                    )
                }
                .launchIn(this)
            // The event carries the camera permission flag, which is passed to the scan meal
            // screen as isCameraPermissionGranted.
            viewModel.openScanMealAiEvent
                .onEach(this@LogExtraMealFragment::navigateToLanvaNorAiFragment)
                .launchIn(this)
            viewModel.openTrackedFoodsEvent
                .onEach {
                    navigate(
                        LogExtraMealFragmentDirections.actionToTrackedFoods(date = args.date, tab = args.tab),
                        null,
                    )
                }
                .launchIn(this)
            // Collected only while the view is at least STARTED. debounce lets only the last event
            // of a burst through: an error followed by null within 100 ms yields only the null,
            // which dismisses the visible snackbar.
            viewModel.errorEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .debounce(150L)
                .onEach { error ->
                    if (error != null) {
                        // showSnackbar suspends until the snackbar goes away, so it runs in a
                        // separate coroutine. This keeps the collector free to receive the next
                        // event, which first dismisses the snackbar still showing.
                        coroutineScope.launch {
                            snackbarHostState.currentSnackbarData?.dismiss()
                            // Default action label; only the extra meal limit error replaces it.
                            var actionLabel = getString(2132019626)
                            // Network and Unknown errors use fixed strings. Api errors show the
                            // server message, except the extra meal limit code, which has its own
                            // message.
                            val message = when (val type = error.type) {
                                ErrorType.Network -> getString(2132017729)
                                ErrorType.Unknown -> getString(2132017705)
                                is ErrorType.Api -> {
                                    // The extra meal limit error gets its own message and action
                                    if (type.code == "tracked_more_three_extra_meals_error") {
                                        actionLabel = getString(2132019624)
                                        getString(2132017710)
                                    } else {
                                        type.message
                                    }
                                }
                            }
                            // Only a tap on the action label runs the error's own action; a
                            // timeout or dismissal does nothing more.
                            when (snackbarHostState.showSnackbar(message = message!!, actionLabel = actionLabel)) {
                                SnackbarResult.Dismissed -> Unit
                                SnackbarResult.ActionPerformed -> error.onAction()
                            }
                        }
                    } else {
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
                .launchIn(this)
        }
    }

    @Composable
    fun SearchHeader(
        state: SearchState,
        noResultsAction: NoResultsAction,
        isScanMealAvailable: Boolean,
        onKeyboardDone: () -> Unit,
    ) {
        // Starts visible and is then kept in step with the search state by the effect at the end
        // of this method.
        var isMenuVisible by remember { mutableStateOf(true) }
        val isInitial = state is SearchState.Initial
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .bottomShadow(2.dp)
                .zIndex(1f)
                .background(AppTheme.extendedColors.surface.primary),
        ) {
            androidx.compose.animation.AnimatedVisibility(visible = isMenuVisible) {
                LogExtraMealToolbar(onBackClick = { onBackPressed() })
            }
            // The query decides the trailing icon: empty shows Voice, anything else shows Clear.
            val searchBarState by viewModel.searchBarState.collectAsStateWithLifecycle()
            // Back outside Initial leaves the search through onBackPressed; Search in Initial only
            // focuses the field.
            val leadingIcon = if (isInitial) SearchBarLeadingIcon.Search else SearchBarLeadingIcon.Back
            val trailingIcon = if (searchBarState.query.isEmpty()) {
                SearchBarTrailingIcon.Voice
            } else {
                SearchBarTrailingIcon.Clear
            }
            // The same requester serves the SearchBar, the Search icon and the Clear icon, so both
            // icons can move focus into the field.
            val focusRequester = FocusRequester()
            // Takes only the first recognition result as the query; a cancelled recognizer or an
            // empty result list leaves the search untouched.
            val voiceSearchLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { query ->
                    viewModel.search(query, InputType.Voice)
                }
            }
            // Focus changes are reported to the view model, and Done on the keyboard clears focus
            // through the callback from the screen.
            SearchBar(
                state = searchBarState,
                onQueryChange = { query -> viewModel.onSearchQueryChanged(query) },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onKeyboardDone() }),
                onLeadingIconClick = {
                    if (leadingIcon == SearchBarLeadingIcon.Back) {
                        onBackPressed()
                    } else {
                        focusRequester.requestFocus()
                    }
                },
                onTrailingIconClick = {
                    if (trailingIcon == SearchBarTrailingIcon.Voice) {
                        voiceSearchLauncher.launch(voiceSearchIntent)
                    } else {
                        // Clearing goes through the same path as typing an empty query, then
                        // refocuses the field so the user can type at once.
                        viewModel.onSearchQueryChanged("")
                        focusRequester.requestFocus()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                focusRequester = focusRequester,
                onFocusChanged = viewModel::handleSearchBarFocusState,
            )
            Spacer(Modifier.height(8.dp))
            androidx.compose.animation.AnimatedVisibility(visible = isMenuVisible) {
                // Receives the view model directly and wires its own clicks, such as scan meal and
                // custom entry.
                LogExtraMealActions(
                    isScanMealAvailable = isScanMealAvailable,
                    noResultsAction = noResultsAction,
                    viewModel = viewModel,
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        // The toolbar and menu are only shown while no search is active
        LaunchedEffect(isInitial) {
            // Example: typing moves the state from Initial to Loading, isInitial becomes false,
            // and the toolbar and action menu animate out; returning to Initial brings them back.
            isMenuVisible = isInitial
        }
    }

    /**
     * Opens the scan meal screen with the date, the tab and whether the camera permission was
     * granted.
     */
    private fun navigateToLanvaNorAiFragment(isCameraPermissionGranted: Boolean) {
        navigate(
            LogExtraMealFragmentDirections.actionToLanvaNorAi(
                date = args.date,
                tab = args.tab,
                isCameraPermissionGranted = isCameraPermissionGranted,
            ),
            null,
        )
    }
}
