/*
 * Shows the daily diary as a Compose screen inside a fragment and turns the view model's one-shot
 * events into navigation, snackbars, error screens, rating prompts and guidance overlays. Card
 * states are collected from DiaryViewModel in DiaryScreen and passed down to DiaryContent, which
 * lays the cards out in one scrolling column. Clicks go back to the view model, which answers
 * through event flows that this fragment collects. Those flows are collected in two places:
 * onViewCreated collects web-page and consultation events, and a LaunchedEffect in DiaryScreen
 * collects the rest for as long as the screen stays in composition.
 */
package com.veltelio.uniwell.presentation.home.screens.diaryV2.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import com.veltelio.uniwell.presentation.home.HomeActivity
import common.SnackbarText
import common.observeNavigationResult
import container.DiaryScreenContainer
import deeplinkintents.toActivityPendingIntent
import deeplinks.DeepLinkManager
import diarycards.AvailableConsultationCard
import diarycards.DiaryActiveChallengeCard
import diarycards.DiaryFastingCard
import diarycards.DiaryNutritionCard
import diarycards.DiaryWaterCard
import diarycards.DiaryWeightCard
import diarycards.DiaryWorkoutCard
import diarycards.DiaryWorkoutExploreCard
import diarycards.NutritionCardEvent
import diarycards.UpcomingConsultationCard
import diaryevents.ErrorEvent
import diarymodels.ActiveChallengeCardModel
import diarymodels.ConsultationCardModel
import diarymodels.FastingCardModel
import diarymodels.MealPlanCardModel
import diarymodels.NutritionCardModel
import diarymodels.WaterCardModel
import diarymodels.WeightCardModel
import diarymodels.WorkoutCardModel
import diarynavigation.OpenCalendarDirections
import diarynavigation.OpenConsultationDirections
import diarynavigation.OpenEvmeViaDirections
import diarynavigation.OpenFastingOnboardingDirections
import diarynavigation.OpenFastingTrackerDirections
import diarynavigation.OpenMealLoggingDirections
import diarynavigation.UndoLogMealGuidanceStep
import diaryviewmodel.DiaryViewModel
import fastingcard.FastingCardContract
import app.amounts.UnitFormatter
import guidance.GuidanceManager
import guidancebuilder.GuidanceBuilder
import guidancetypes.GuidanceType
import header.DiaryDateSelector
import app.diary.DiaryHeader
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mealplan.MealPlanCard
import navargs.toArgWrapper
import rating.requestAppRating
import ratingtriggers.RatingTrigger
import lifecycle.viewLifecycleScope
import sources.ContentOpeningSource
import theme.AppTheme
import theme.LocalAppColors
import analytics.Analytics
import units.UnitSystemManager
import web.openWebPage
import java.io.Serializable
import java.time.LocalDate

/**
 * The analytics instance is used for the calendar event, the unit formatter and unit system
 * manager are handed to the cards that format amounts, and the guidance manager shows the
 * undo-meal guidance.
 */
class DiaryFragment(
    val analytics: Analytics,
    val unitFormatter: UnitFormatter,
    val unitSystemManager: UnitSystemManager,
    val deepLinkManager: DeepLinkManager,
    val guidanceManager: GuidanceManager,
) : BaseFragment() {

    /**
     * Scoped to this fragment through viewModels(), so DiaryScreen, the card callbacks and the
     * collectors in onViewCreated all use the same instance.
     */
    val viewModel: DiaryViewModel by viewModels()

    /**
     * Falls back to the explore card when there is no workout model for the day, so this slot
     * always shows one of the two workout cards.
     */
    @Composable
    fun WorkoutCard(workoutCardState: State<WorkoutCardModel?>) {
        workoutCardState.value?.let { workout ->
            DiaryWorkoutCard(
                workout.workouts,
                workout.title,
                workout.isCompleted,
                ::goToWorkout,
                ::goToWorkoutExplore
            )
        } ?: DiaryWorkoutExploreCard(::goToWorkoutExplore)
    }

    /**
     * Because the when is this function's expression body, it must cover every Event case, so a
     * new fasting card event needs a branch here. The destinationId is passed through to the
     * onboarding and tracker directions; DiaryContent supplies it.
     */
    fun onFastingCardEvent(event: FastingCardContract.Event, destinationId: Int): Unit = when (event) {
        is FastingCardContract.Event.OpenOnboarding -> {
            // Only onboarding forwards the event's navContext; the plan-change branch below
            // ignores destinationId and only tags the source as Diary.
            navigate(
                OpenFastingOnboardingDirections(destinationId, event.navContext, FastingOnboardSource.Diary),
                null
            )
        }
        is FastingCardContract.Event.OpenTracker -> {
            navigate(OpenFastingTrackerDirections(destinationId), null)
        }
        is FastingCardContract.Event.ChangePlan -> {
            navigate(OpenEvmeViaDirections(EvmeViaOpeningSource.Diary), null)
        }
        is FastingCardContract.Event.OpenContent -> {
            // Opening content does not use the nav controller: it builds a deep-link pending
            // intent for HomeActivity with the given graph and destination ids and a Diary source,
            // then fires it at once.
            val activity = requireActivity()
            val context = requireContext()
            NavDeepLinkBuilder(context)
                .setComponentName(HomeActivity::class.java)
                .setGraph(2131820560)
                .setDestination(2131362685)
                .setArguments(bundleOf("source" to ContentOpeningSource.Diary))
                .toActivityPendingIntent(activity)
                .send()
        }
    }

    /**
     * The whole UI is a ComposeView whose content is DiaryScreen, so no XML layout is inflated and
     * container is never used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent { DiaryScreen(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads diary data each time the fragment resumes, including when the user comes back
        // from any screen opened from here.
        viewModel.refreshDiaryData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Holds back the enter transition until the view is about to draw for the first time;
        // doOnPreDraw below restarts it, so both calls must stay paired.
        postponeEnterTransition()

        // Registers listeners for six result keys on the same destination id; each handler ignores
        // the key and the value it receives.
        observeNavigationResult(2131362540, "calendar_dialog_result_key") { _, _ -> Unit }
        observeNavigationResult(2131362540, "consultations_paywall_result_key") { _, _ -> Unit }
        observeNavigationResult(2131362540, "tracker_food_info_dismiss_key") { _, _ -> Unit }
        observeNavigationResult(2131362540, "open_one_to_one_chat_key") { _, _ -> Unit }
        observeNavigationResult(2131362540, "error_screen_key") { _, _ -> Unit }
        observeNavigationResult(2131362540, "fake_chat_result_key") { _, _ -> Unit }
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // These two collectors run in the view lifecycle scope without flowWithLifecycle, so they
        // stay active until the view is destroyed, even while the fragment is stopped.
        viewModel.openWebPageEvent
            .onEach { (url, title) -> openWebPage(url, title) }
            .launchIn(viewLifecycleScope)

        viewModel.openConsultationEvent
            .onEach { source -> navigate(OpenConsultationDirections(source), null) }
            .launchIn(viewLifecycleScope)
    }

    /**
     * Draws nothing when there is no active challenge; the click goes straight to the view model
     * rather than to a callback parameter.
     */
    @Composable
    fun ActiveChallengeCard(activeChallengeCardState: ActiveChallengeCardModel?) {
        if (activeChallengeCardState != null) {
            DiaryActiveChallengeCard(
                activeChallengeCardState.challengeType,
                activeChallengeCardState.title,
                activeChallengeCardState.subtitle,
                activeChallengeCardState.imageUrl,
                { viewModel.onActiveChallengeCardClicked() }
            )
        }
    }

    /**
     * Collects the date, header, nutrition and meal plan states once, here, and the remaining card
     * states inside the animated content, so each one becomes Compose state that recomposes only
     * its readers.
     */
    @Composable
    fun DiaryScreen(viewModel: DiaryViewModel) {
        val dateState = viewModel.selectedDate.collectAsStateWithLifecycle()
        val headerState = viewModel.headerState.collectAsStateWithLifecycle()
        val nutritionCardState = viewModel.nutritionCardState.collectAsStateWithLifecycle()
        val mealPlanCardState = viewModel.mealPlanCardState.collectAsStateWithLifecycle()
        // The snackbar host state and the coroutine scope are remembered so the LaunchedEffect
        // below can show and dismiss snackbars in a scope that lives as long as this composition.
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()

        // AnimatedContent is keyed on the selected date, so changing the date cross-fades the old
        // content into the new one. Each copy gets its own date value, while the card states
        // inside both copies come from the same view model flows.
        DiaryScreenContainer(
            null,
            {
                DiaryHeader(
                    Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    headerState.value,
                    { viewModel.onProfileClicked() },
                    { viewModel.onHeaderActionClicked(headerState.value) }
                )
            },
            {
                DiaryDateSelector(
                    Modifier.padding(horizontal = 16.dp),
                    dateState.value,
                    viewModel::onPreviousDateClicked,
                    viewModel::onNextDateClicked,
                    viewModel::onCalendarClicked
                )
            },
            {
                // The host draws each message with DiarySnackbar instead of the default Material
                // snackbar.
                SnackbarHost(snackbarHostState) { snackbarData -> DiarySnackbar(snackbarData) }
            },
            LocalAppColors.current.neutral.surface,
            LocalAppColors.current.neutral.background
        ) { contentPadding ->
            AnimatedContent(
                targetState = dateState.value,
                modifier = Modifier.fillMaxSize(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "DiaryScreenAnimation"
            ) { date ->
                DiaryContent(
                    contentPadding = contentPadding,
                    nutritionCardState = nutritionCardState,
                    mealPlanCardState = mealPlanCardState,
                    weightCardState = viewModel.weightCardState.collectAsStateWithLifecycle(),
                    waterCardState = viewModel.waterCardState.collectAsStateWithLifecycle(),
                    workoutCardState = viewModel.workoutCardState.collectAsStateWithLifecycle(),
                    activeChallengeCardState = viewModel.activeChallengeCardState.collectAsStateWithLifecycle(),
                    fastingCardState = viewModel.fastingCardState.collectAsStateWithLifecycle(),
                    consultationCardState = viewModel.consultationCardState.collectAsStateWithLifecycle(),
                    date = date,
                    onLogMealButtonClick = viewModel::onLogMealClicked,
                    onConsultationCardClick = viewModel::onConsultationCardClicked,
                    onConsultationCardPlaceTapClick = viewModel::onConsultationCardPlaceTapClicked,
                    onEvent = viewModel::onNutritionCardEvent
                )
            }
        }

        // Keyed on Unit, this effect starts once per entry into composition, and its collectors
        // are cancelled when DiaryScreen leaves it. The calendar, meal logging and food log flows
        // are not gated by lifecycle; the rest only deliver while the view lifecycle is at least
        // STARTED, or RESUMED for snackbars.
        LaunchedEffect(Unit) {
            viewModel.openCalendarEvent
                .onEach { calendarInfo ->
                    navigate(OpenCalendarDirections(calendarInfo), null)
                    // Each calendar open is logged with Diary as its source, right after the
                    // navigation call.
                    analytics.logEvent(
                        Event.CalendarClicked,
                        mapOf("source" to Event.SourceValue.Diary)
                    )
                }
                .launchIn(this)

            // The date from the event is wrapped with toArgWrapper before it is passed as a
            // navigation argument.
            viewModel.logMealEvent
                .onEach { date ->
                    navigate(OpenMealLoggingDirections(Event.SourceValue.Diary, date.toArgWrapper()), null)
                }
                .launchIn(this)

            viewModel.openFoodLogEvent
                .onEach { navigate(ActionOnlyNavDirections(2131361934), null) }
                .launchIn(this)

            // requireContext is safe to call here because delivery is limited to the STARTED
            // state, when the fragment is attached.
            viewModel.rateAppEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { requestAppRating(requireContext(), RatingTrigger.Diary) }
                .launchIn(this)

            // A null event clears the current snackbar and a non-null one replaces it. The 150 ms
            // debounce only passes the last of several events that arrive within 150 ms of each
            // other, so a burst ends up as one snackbar or one dismissal.
            viewModel.snackbarEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .debounce(150L)
                .onEach { snackbar ->
                    if (snackbar != null) {
                        // showSnackbar suspends until the snackbar goes away, so it runs in its
                        // own coroutine to keep this collector free to take the next event.
                        coroutineScope.launch {
                            // The host shows one snackbar at a time and queues the rest, so the
                            // current one is dismissed first to let the new message appear right
                            // away.
                            snackbarHostState.currentSnackbarData?.dismiss()
                            // Generic and no-connection errors use string resources; custom texts
                            // are shown exactly as given.
                            val message = when (val text = snackbar.text) {
                                SnackbarText.GenericError -> getString(2132017729)
                                SnackbarText.NoConnection -> getString(2132017705)
                                is SnackbarText.Custom -> text.text
                            }
                            val actionLabel = getString(2132019626)
                            // Every snackbar gets the same action label, and the event's onAction
                            // runs only when the user taps it, not when the snackbar is dismissed
                            // or times out.
                            when (snackbarHostState.showSnackbar(message, actionLabel)) {
                                SnackbarResult.Dismissed -> Unit
                                SnackbarResult.ActionPerformed -> snackbar.onAction()
                            }
                        }
                    } else {
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
                .launchIn(this)

            // None is a no-op state; only Show opens an error screen.
            viewModel.errorEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { errorEvent ->
                    when (errorEvent) {
                        ErrorEvent.None -> Unit
                        is ErrorEvent.Show -> {
                            val navController = findNavController()
                            val errorModel = ErrorModel.Message(errorEvent.error)
                            val args = Bundle()
                            // The destination id for the result is added to the arguments so the
                            // error screen knows where to send its result.
                            args.putInt("destinationIdForResult", 2131362540)
                            // The error model is stored as Parcelable if ErrorModel implements it,
                            // or else as Serializable; if it implements neither, an
                            // UnsupportedOperationException is thrown before any navigation
                            // happens.
                            if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                                args.putParcelable("errorModel", errorModel)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                                    throw UnsupportedOperationException(
                                        ErrorModel::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                args.putSerializable("errorModel", errorModel as Serializable)
                            }
                            // Navigates with no nav options and no extras, straight through the
                            // nav controller instead of the navigate helper used elsewhere.
                            navController.navigate(2131362759, args, null, null)
                        }
                    }
                }
                .launchIn(this)

            // ActionOnlyNavDirections carries only an action id with no arguments.
            viewModel.openPremiumEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { navigate(ActionOnlyNavDirections(2131361917), null) }
                .launchIn(this)

            viewModel.undoLogMealEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { event ->
                    val offset = event.offset
                    // The drawable is rasterized at its intrinsic size; if it cannot be loaded,
                    // the event is dropped without showing guidance.
                    val drawable = ContextCompat.getDrawable(requireContext(), 2131231846)
                    val bitmap = drawable?.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
                        ?: return@onEach
                    // The guidance has exactly one step, the undo meal step, built from the bitmap
                    // plus the offset and anchor taken from the event.
                    val builder = GuidanceBuilder()
                    builder.addStep(UndoLogMealGuidanceStep(bitmap, offset, event.anchor))
                    // requireNotNull throws if the builder ends up with no guidance, which would
                    // cancel this collector.
                    guidanceManager.guidances.emit(requireNotNull(builder.guidance))
                    // Waits for an action on the UndoLogMeal guidance and then hides it, so the
                    // overlay stays up until that action arrives.
                    guidanceManager.awaitGuidanceAction(GuidanceType.UndoLogMeal) {
                        guidanceManager.hideGuidance()
                    }
                }
                .launchIn(this)
        }
    }

    @Composable
    fun DiarySnackbar(snackbarData: SnackbarData) {
        // The message takes the remaining width with weight 1, which keeps the optional action
        // pinned to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.inverse.background)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = snackbarData.visuals.message,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.neutral.textOnInverse,
                style = AppTheme.typography.body
            )
            // The action is drawn only if a label was given; tapping it calls performAction, which
            // makes showSnackbar return ActionPerformed.
            snackbarData.visuals.actionLabel?.let { actionLabel ->
                Text(
                    text = actionLabel,
                    modifier = Modifier
                        .clickable { snackbarData.performAction() }
                        .padding(vertical = 10.dp),
                    color = AppTheme.colors.accent.action,
                    style = AppTheme.typography.button
                )
            }
        }
    }

    /**
     * Lays out the cards in a fixed order. The consultation card moves with its model: Upcoming is
     * shown right after nutrition, Available at the very end, and any other value or null shows no
     * consultation card.
     */
    @Composable
    fun DiaryContent(
        contentPadding: PaddingValues,
        nutritionCardState: State<NutritionCardModel>,
        mealPlanCardState: State<MealPlanCardModel>,
        weightCardState: State<WeightCardModel>,
        waterCardState: State<WaterCardModel>,
        workoutCardState: State<WorkoutCardModel?>,
        activeChallengeCardState: State<ActiveChallengeCardModel?>,
        fastingCardState: State<FastingCardModel>,
        consultationCardState: State<ConsultationCardModel?>,
        date: LocalDate,
        onLogMealButtonClick: (LocalDate) -> Unit,
        onConsultationCardClick: () -> Unit,
        onConsultationCardPlaceTapClick: () -> Unit,
        onEvent: (NutritionCardEvent) -> Unit,
    ) {
        // The scroll state is remembered inside each AnimatedContent copy, so a newly selected
        // date starts at the top.
        val scrollState = rememberScrollState()
        // contentPadding is applied after verticalScroll, so it pads the scrolled content rather
        // than the viewport; the 16 and 24 dp inner padding and the 32 dp spacing between cards
        // come on top of it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(contentPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            DiaryNutritionCard(nutritionCardState, unitFormatter, onEvent)

            (consultationCardState.value as? ConsultationCardModel.Upcoming)?.let { consultation ->
                UpcomingConsultationCard(consultation, onConsultationCardClick, onConsultationCardPlaceTapClick)
            }

            // This layout measures the meal plan card with the incoming constraints, reports the
            // card's own size and places it at the origin, so the Box takes exactly the card's
            // size.
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
            ) {
                // Day, recipe and track callbacks send the date of this content copy, while the
                // info, shopping list and settings taps go through onEvent as nutrition card
                // events.
                MealPlanCard(
                    mealPlanCardState,
                    { viewModel.onMealPlanCardClicked() },
                    { viewModel.onMealPlanDayClicked(date) },
                    { onLogMealButtonClick(date) },
                    { viewModel.onSwapMealClicked() },
                    { viewModel.onRecipeClicked(date) },
                    { viewModel.onTrackMealClicked(date) },
                    { onEvent(NutritionCardEvent.MealPlanInfoClicked) },
                    { onEvent(NutritionCardEvent.ShoppingListClicked) },
                    { onEvent(NutritionCardEvent.MealPlanSettingsClicked) }
                )
            }

            // The fasting card's events go through onFastingCardEvent with a fixed destination id,
            // used by the onboarding and tracker directions.
            DiaryFastingCard(fastingCardState) { event -> onFastingCardEvent(event, 2131362540) }

            DiaryWeightCard(weightCardState, unitFormatter, ::onLogWeightClicked, ::onWeightGoalClicked)

            // Water clicks carry this copy's date, so during a date change each fading copy
            // reports its own day.
            DiaryWaterCard(waterCardState, unitFormatter, unitSystemManager) {
                viewModel.onWaterCardClicked(date)
            }

            // Passes the State itself rather than its value, so the value is only read inside
            // WorkoutCard.
            WorkoutCard(workoutCardState)

            // The challenge value is read here, so this content recomposes when the challenge
            // model changes.
            ActiveChallengeCard(activeChallengeCardState.value)

            (consultationCardState.value as? ConsultationCardModel.Available)?.let { consultation ->
                AvailableConsultationCard(consultation, onConsultationCardClick, onConsultationCardPlaceTapClick)
            }
        }
    }
}
