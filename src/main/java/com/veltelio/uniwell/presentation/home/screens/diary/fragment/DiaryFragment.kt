/*
 * Shows the diary as a Compose screen hosted in a fragment. It reads state flows from
 * DiaryViewModel and turns the view model's event flows and the cards' callbacks into navigation,
 * dialogs, snackbars and external links. State moves one way: DiaryScreen collects the view model
 * flows as Compose state and passes them down to DiaryCards and the per-card helpers. User taps go
 * back into view model methods or straight to navigateTo. onViewCreated registers the results
 * coming back from the calendar, paywall, one-to-one chat, error screen and fake chat screens and
 * forwards them to the view model.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import analytics.Analytics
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import cards.ActiveChallengeCard
import cards.ConsultationCard
import cards.ConsultationOfferCard
import cards.EmptyWorkoutCard
import app.diary.water.FastingCard
import app.diary.water.NutritionCard
import app.diary.water.WaterCard
import app.diary.water.WeightCard
import app.diary.water.WorkoutCard
import app.dashboard.cards.ActiveChallengeCardState
import cardstate.ConsultationCardState
import cardstate.DiaryCardEvent
import com.veltelio.uniwell.R
import fasting.plan.LanneMexState as FastingCardState
import app.dashboard.cards.MealPlanCardState
import app.dashboard.cards.NutritionCardState
import app.dashboard.cards.WaterCardState
import app.dashboard.cards.WeightCardState
import app.dashboard.cards.WorkoutCardState
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import com.veltelio.uniwell.presentation.home.HomeActivity
import common.SnackbarText
import uicommon.setNavigationResultListener
import container.DiaryScreenContainer
import deeplink.DeepLinkManager
import diary.state.ConsultationChatState
import app.diary.navigation.ActionDiaryFragmentToCalendarDialog
import app.diary.navigation.DiaryRouteWrapper
import app.dashboard.cards.AccessState
import app.diary.navigation.ActionDiaryToConsultationsPaywall
import app.diary.navigation.ActionDiaryToOneToOneOnboarding
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import directions.ActionDiaryToChallenge
import directions.ActionDiaryToDayDetails
import app.diary.navigation.ActionDiaryToFakeChatDialog
import app.diary.navigation.ActionDiaryToEvmeVia
import app.diary.navigation.ActionDiaryToSolriNex
import app.diary.navigation.ActionDiaryToFastingOnboard
import app.diary.navigation.ActionDiaryToLogExtraMeal
import app.diary.navigation.ActionDiaryToNavLogWeight
import directions.ActionDiaryToProfile
import directions.ActionDiaryToWaterTracker
import directions.ActionDiaryToWeightGoal
import app.diary.navigation.ActionDiaryToWorkoutDetails
import directions.ActionDiaryToWorkoutExplore
import fasting.plan.LanneMexState
import app.amounts.UnitFormatter
import app.diary.DateNavigator
import app.diary.DiaryHeader
import java.io.Serializable
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import links.ExternalLinkHandler
import app.mealplan.ui.MealPlanCard
import navigation.args.wrap
import app.analytics.events2.ScreenSource
import app.database.SwitchFunction
import pending.buildPendingIntent
import promptmodel.PromptRequest
import prompts.SystemPrompts
import risk.RiskUserLabel
import fragment.lifecycle.viewLifecycle
import theme.LocalAppColors
import theme.AppTheme
import units.UnitSystemManager
import app.diary.viewmodel.DiaryViewModel

/**
 * The fragment takes constructor parameters, so it must be built by a FragmentFactory that
 * supplies them, because the platform's default instantiation needs a no-argument constructor.
 * unitFormatter and unitSystemManager are only passed on to the cards, and analytics is used when
 * the calendar opens.
 */
class DiaryFragment(
    val analytics: Analytics,
    private val unitFormatter: UnitFormatter,
    private val unitSystemManager: UnitSystemManager,
    val deepLinkManager: DeepLinkManager,
) : BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes,
     * and every composable here that receives it shares the one instance.
     */
    val viewModel: DiaryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole diary UI is Compose content inside this single view, created with the
        // fragment's context.
        val view = ComposeView(requireContext())
        // The route shows the screen once the meal plan access is known, and opens a pending link.
        view.setContent { DiaryRouteWrapper(this)() }
        return view
    }

    /**
     * A composable entry point that draws DiaryScreen for a given view model; it can only be
     * called from composition.
     */
    @Composable
    fun renderDiaryScreen(viewModel: DiaryViewModel) = DiaryScreen(viewModel)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from a screen opened here, so the view
        // model is told each time the diary becomes visible again.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition is held back until the pre-draw callback registered below, so it
        // does not run before the first frame is ready.
        postponeEnterTransition()
        // Each listener is keyed by the diary destination id and a result-key string. A result
        // only reaches these handlers if the other screen posts it under the same key.
        setNavigationResultListener(R.id.diary_fragment, "calendar_dialog_result_key") { bundle ->
            viewModel.onCalendarResult(bundle)
        }
        setNavigationResultListener(R.id.diary_fragment, "consultations_paywall_result_key") { bundle ->
            viewModel.onConsultationsPaywallResult(bundle)
        }
        setNavigationResultListener(R.id.diary_fragment, "open_one_to_one_chat_key") { bundle ->
            viewModel.onOpenOneToOneResult(bundle)
        }
        // The error screen's bundle is ignored, and only the fact that a result arrived is passed
        // on.
        setNavigationResultListener(R.id.diary_fragment, "error_screen_key") {
            viewModel.onErrorDialogResultReceived()
        }
        setNavigationResultListener(R.id.diary_fragment, "fake_chat_result_key") { bundle ->
            viewModel.onFakeChatResult(bundle)
        }
        // doOnPreDraw runs its action once, on the next pre-draw, and then removes itself.
        view.doOnPreDraw { startPostponedEnterTransition() }
        // These three collectors start from onViewCreated, once per created view, unlike those in
        // DiaryScreen's LaunchedEffect. Each emitted pair is destructured into the label and the
        // link.
        viewModel.openExternalLink.onEach { (label, link) ->
            ExternalLinkHandler.openExternalLink(this@DiaryFragment, label, link)
        }.launchIn(viewLifecycle)

        viewModel.openFakeChatDialog.onEach {
            navigateTo(ActionDiaryToFakeChatDialog(it), null)
        }.launchIn(viewLifecycle)

        // A log-meal event carries the date, alteTor, daysFromToday and day. The date is wrapped
        // before it is put into the navigation arguments.
        viewModel.logMealNavDirection.onEach {
            navigateTo(
                ActionDiaryToLogExtraMeal(it.date.wrap(), it.alteTor, it.daysFromToday, it.day),
                null
            )
        }.launchIn(viewLifecycle)
    }

    @Composable
    fun renderWorkoutCard(workoutCardState: State<WorkoutCardState?>) {
        // A null workout state shows the empty card, which offers only the explore action. A
        // non-null state passes its id, name and completion flag, and goToWorkout later receives
        // that id.
        workoutCardState.value?.let { workout ->
            WorkoutCard(workout.id, workout.name, workout.isCompleted, ::goToWorkout, ::goToWorkoutExplore)
        } ?: EmptyWorkoutCard(::goToWorkoutExplore)
    }

    /**
     * Maps each fasting card event to a destination. Onboarding and SolriNex receive
     * daysFromToday, while EvmeVia receives only the opening source.
     */
    fun handleFastingEvent(event: LanneMexState.FastingEvent, daysFromToday: Int) {
        when (event) {
            is LanneMexState.FastingEvent.Onboarding -> {
                navigateTo(ActionDiaryToFastingOnboard(daysFromToday, FastingOnboardSource.Diary), null)
            }
            is LanneMexState.FastingEvent.History -> {
                navigateTo(ActionDiaryToSolriNex(daysFromToday), null)
            }
            is LanneMexState.FastingEvent.ChangePlan -> {
                navigateTo(ActionDiaryToEvmeVia(EvmeViaOpeningSource.Diary), null)
            }
            is LanneMexState.FastingEvent.FastingInfo -> {
                // FastingInfo does not use navigateTo. It builds a deep link into the nav_home
                // graph, aimed at HomeActivity and the fasting destination with the source Diary,
                // and sends the resulting PendingIntent at once.
                val activity = requireActivity()
                val deepLinkBuilder = NavDeepLinkBuilder(requireContext())
                deepLinkBuilder.setComponentName(HomeActivity::class.java)
                deepLinkBuilder.setGraph(R.navigation.nav_home)
                deepLinkBuilder.setDestination(R.id.fasting_deep_link_destination)
                deepLinkBuilder.setArguments(bundleOf("source" to ScreenSource.Diary))
                deepLinkBuilder.buildPendingIntent(activity).send()
            }
        }
    }

    @Composable
    fun ActiveChallengeSection(activeChallenge: ActiveChallengeCardState?) {
        // A null challenge state draws nothing, and the challenge id for navigation comes from the
        // card's callback.
        if (activeChallenge != null) {
            ActiveChallengeCard(
                activeChallenge.courseId,
                activeChallenge.nextLessonName,
                activeChallenge.nextLessonImageUrl,
            ) { challengeId -> navigateTo(ActionDiaryToChallenge(challengeId), null) }
        }
    }

    @Composable
    fun DiaryScreen(viewModel: DiaryViewModel) {
        // These five states are collected once for the whole screen, while the per-card states are
        // collected inside the animated content below.
        val date = viewModel.todayFlow.collectAsStateWithLifecycle()
        val headerState = viewModel.headerState.collectAsStateWithLifecycle()
        val consultationCard = viewModel.consultationCard.collectAsStateWithLifecycle()
        val fastingCard = viewModel.fastingCard.collectAsStateWithLifecycle()
        val isRiskUserLabelAvailable = viewModel.isRiskUserLabelAvailable.collectAsStateWithLifecycle()

        // remember keeps one SnackbarHostState across recompositions. The remembered coroutine
        // scope is used because showSnackbar suspends until the snackbar is dismissed or its
        // action is tapped.
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()

        // Theme colours are read here in composition, because LocalAppColors can only be
        // accessed inside a composable.
        val backgroundSecondary = LocalAppColors.current.backgrounds.secondary
        val backgroundPrimary = LocalAppColors.current.backgrounds.primary

        DiaryScreenContainer(
            null,
            {
                DiaryHeader(
                    Modifier.padding(start = 20.dp, top = 4.dp, end = 16.dp),
                    headerState.value,
                    { navigateTo(ActionDiaryToProfile(), null) },
                    { viewModel.onHeaderActionClicked(headerState.value) },
                )
            },
            {
                DateNavigator(
                    Modifier.padding(horizontal = 16.dp),
                    date.value,
                    viewModel::onPreviousDateClicked,
                    viewModel::onNextDateClicked,
                    viewModel::onCalendarClicked,
                )
            },
            {
                // Each snackbar is drawn with SnackbarContent instead of the default snackbar.
                SnackbarHost(snackbarHostState) { snackbarData -> SnackbarContent(snackbarData) }
            },
            backgroundSecondary,
            backgroundPrimary,
        ) { contentPadding ->
            AnimatedContent(
                targetState = date.value,
                modifier = Modifier.fillMaxSize(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "DiaryScreenAnimation",
            ) { targetDate ->
                DiaryCards(
                    contentPadding = contentPadding,
                    nutritionCardState = viewModel.nutritionCard.collectAsStateWithLifecycle(),
                    mealPlanCardState = viewModel.mealPlanCard.collectAsStateWithLifecycle(),
                    isRiskUserLabelAvailable = isRiskUserLabelAvailable,
                    weightCardState = viewModel.weightCard.collectAsStateWithLifecycle(),
                    waterCardState = viewModel.waterCard.collectAsStateWithLifecycle(),
                    workoutCardState = viewModel.workoutCard.collectAsStateWithLifecycle(),
                    activeChallengeCardState = viewModel.activeChallengeCard.collectAsStateWithLifecycle(),
                    fastingCardState = fastingCard,
                    consultationCardState = consultationCard,
                    date = targetDate,
                    onConsultationCardClick = viewModel::onConsultationCardClicked,
                    onConsultationCardPlaceTapClick = viewModel::onConsultationPlaceTapClicked,
                    onRiskLabelClicked = viewModel::onRiskLabelClicked,
                    onEvent = viewModel::onCardEvent,
                )
            }
        }

        // LaunchedEffect(Unit) starts once when DiaryScreen enters composition and is not
        // restarted on recomposition. It is cancelled when the screen leaves, and every collector
        // launched into its scope shares that lifetime.
        LaunchedEffect(Unit) {
            viewModel.openCalendar.onEach { calendarInfo ->
                navigateTo(ActionDiaryFragmentToCalendarDialog(calendarInfo), null)
                // The calendar-opened event is tracked once per calendar event, after navigation
                // has been requested.
                analytics.track(Event.CalendarOpened, mapOf("source" to Event.SourceValue.Diary))
            }.launchIn(this)

            viewModel.openDayDetails.onEach { selectedDate ->
                navigateTo(ActionDiaryToDayDetails(Event.SourceValue.Diary, selectedDate.wrap()), null)
            }.launchIn(this)

            viewModel.navigationEvents.onEach {
                // Every navigation event maps to the same action id, and the emitted value is
                // ignored.
                navigateTo(ActionOnlyNavDirections(R.id.action_diary_navigation_event), null)
            }.launchIn(this)

            // A consultation card tap without a chat to open: the paywall, or the consultations
            // onboarding (which reports back to the diary whatever id it is given).
            viewModel.consultationCardClicks.onEach { access ->
                when (access) {
                    // Any AccessState other than these two reaches the else branch and does
                    // nothing here.
                    AccessState.NoAccessPaywall ->
                        navigateTo(ActionDiaryToConsultationsPaywall(ConsultationsPaywallScreenSource.Banner), null)
                    AccessState.HasAccessBeforeOnboarding ->
                        navigateTo(ActionDiaryToOneToOneOnboarding(0), null)
                    else -> Unit
                }
            }.launchIn(this)

            // flowWithLifecycle collects prompts only while the view lifecycle is at least
            // STARTED, and stops collecting upstream when it drops below.
            viewModel.promptEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { SystemPrompts.show(requireContext(), PromptRequest.Default) }
                .launchIn(this)

            // Snackbar events are handled only while RESUMED. debounce(150) keeps only the last
            // event of a burst: with two events 100 ms apart, only the second is handled, 150 ms
            // after it arrives. A null event just dismisses the current snackbar.
            viewModel.snackbarEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .debounce(150L)
                .onEach { snackbarEvent ->
                    if (snackbarEvent != null) {
                        // The snackbar runs in its own coroutine because showSnackbar suspends
                        // until it ends. This keeps the collector free for the next event, which
                        // first dismisses any snackbar still shown.
                        coroutineScope.launch {
                            snackbarHostState.currentSnackbarData?.dismiss()
                            val message = when (val text = snackbarEvent.message) {
                                SnackbarText.Primary -> getString(R.string.snackbar_no_internet)
                                SnackbarText.Secondary -> getString(R.string.snackbar_generic_error)
                                is SnackbarText.Custom -> text.text
                            }
                            // Every snackbar gets the retry label. Tapping it makes showSnackbar
                            // return ActionPerformed, which runs the event's onAction, while
                            // Dismissed does nothing.
                            val actionLabel = getString(R.string.snackbar_action_retry)
                            when (snackbarHostState.showSnackbar(message, actionLabel)) {
                                SnackbarResult.Dismissed -> Unit
                                SnackbarResult.ActionPerformed -> snackbarEvent.onAction()
                            }
                        }
                    } else {
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }.launchIn(this)

            // errorEvents is collected only while the view lifecycle is STARTED. A None state is
            // ignored, and a chat error opens the error dialog.
            viewModel.errorEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { error ->
                    when (error) {
                        ConsultationChatState.None -> Unit
                        is ConsultationChatState.ConsultationChatError -> {
                            val navController = findNavController()
                            val errorModel = ErrorModel.ConsultationError(error.source)
                            val bundle = Bundle()
                            // The bundle carries the diary destination id, the same id the
                            // error_screen_key listener in onViewCreated is registered on.
                            bundle.putInt("destinationIdForResult", R.id.diary_fragment)
                            // The check looks at the ErrorModel base type, not the instance's
                            // subclass. If ErrorModel is Parcelable it is stored as a parcelable;
                            // otherwise it must be Serializable, or an
                            // UnsupportedOperationException is thrown before navigating.
                            if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                                bundle.putParcelable("errorModel", errorModel as Parcelable)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                                    throw UnsupportedOperationException(
                                        ErrorModel::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                bundle.putSerializable("errorModel", errorModel as Serializable)
                            }
                            // Navigation uses the explicit bundle with no nav options and no
                            // extras.
                            navController.navigate(R.id.error_dialog_from_diary, bundle, null, null)
                        }
                    }
                }.launchIn(this)
        }
    }

    @Composable
    fun SnackbarContent(snackbarData: SnackbarData) {
        // The message takes all the width left over through weight(1f), and the action text
        // appears only when the visuals carry an action label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.inverse.background, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = snackbarData.visuals.message,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.inverse,
                style = AppTheme.typography.body2,
            )
            val actionLabel = snackbarData.visuals.actionLabel
            if (actionLabel != null) {
                Text(
                    text = actionLabel,
                    modifier = Modifier
                        .clickable { snackbarData.performAction() }
                        .padding(vertical = 10.dp),
                    color = AppTheme.colors.accent.primary,
                    style = AppTheme.typography.button,
                )
            }
        }
    }

    @Composable
    fun DiaryCards(
        contentPadding: PaddingValues,
        nutritionCardState: State<NutritionCardState>,
        mealPlanCardState: State<MealPlanCardState>,
        isRiskUserLabelAvailable: State<Boolean>,
        weightCardState: State<WeightCardState>,
        waterCardState: State<WaterCardState>,
        workoutCardState: State<WorkoutCardState?>,
        activeChallengeCardState: State<ActiveChallengeCardState?>,
        fastingCardState: State<FastingCardState>,
        consultationCardState: State<ConsultationCardState>,
        date: LocalDate,
        onConsultationCardClick: () -> Unit,
        onConsultationCardPlaceTapClick: () -> Unit,
        onRiskLabelClicked: () -> Unit,
        onEvent: (DiaryCardEvent) -> Unit,
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(contentPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The nutrition card gets the State object itself, not its value, so the card does its
            // own reads.
            NutritionCard(nutritionCardState, unitFormatter, onEvent)

            (consultationCardState.value as? ConsultationCardState.Upcoming)?.let {
                ConsultationCard(it, onConsultationCardClick, onConsultationCardPlaceTapClick)
            }

            FastingCard(fastingCardState, SwitchFunction(date, this@DiaryFragment, fastingCardState, 3))

            // Measures the meal plan card wider than the column's horizontal padding
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = constraints.maxWidth + 32.dp.roundToPx())
                    )
                    // The box reports the widened size and places the card at its origin.
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
            ) {
                // Meal plan events go to the same onEvent handler as the nutrition card's events.
                MealPlanCard(mealPlanCardState) { event -> onEvent(event) }
            }

            WaterCard(waterCardState, unitFormatter, unitSystemManager) {
                // The water tracker opens with the date shown on this page, not necessarily today.
                navigateTo(ActionDiaryToWaterTracker(date.wrap()), null)
            }

            // Both weight actions navigate without going through the view model.
            WeightCard(weightCardState, unitFormatter, ::onLogWeightClicked, ::onWeightGoalClicked)

            renderWorkoutCard(workoutCardState)

            ActiveChallengeSection(activeChallengeCardState.value)

            (consultationCardState.value as? ConsultationCardState.Offer)?.let {
                ConsultationOfferCard(it, onConsultationCardClick, onConsultationCardPlaceTapClick)
            }

            // The divider and the risk label are shown together, and only when the flag is true.
            if (isRiskUserLabelAvailable.value) {
                Box(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(LocalAppColors.current.backgrounds.divider, CircleShape)
                )
                // A tap is forwarded to the view model through onRiskLabelClicked.
                RiskUserLabel(onClick = { onRiskLabelClicked() })
            }
        }
    }

    private fun goToWorkout(workoutId: String) {
        // The workout id comes from WorkoutCard's callback.
        navigateTo(ActionDiaryToWorkoutDetails(workoutId), null)
    }

    private fun goToWorkoutExplore() {
        // Reached from both the filled and the empty workout card.
        navigateTo(ActionDiaryToWorkoutExplore(), null)
    }

    internal fun onLogWeightClicked() {
        // Opened from the diary with no date, so the log-weight screen takes its own default day.
        navigateTo(ActionDiaryToNavLogWeight(Event.SourceValue.Diary, null), null)
    }

    private fun onWeightGoalClicked() {
        // Opens the weight goal screen with no arguments.
        navigateTo(ActionDiaryToWeightGoal(), null)
    }
}
