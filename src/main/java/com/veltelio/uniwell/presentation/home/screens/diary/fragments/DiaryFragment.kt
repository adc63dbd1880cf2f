/*
 * Runs the diary screen: the view model's destination flow decides what happens, and only a Diary
 * destination binds the list, collects the view model's flows, wires the controller's callbacks
 * and handles a pending deep link. Every resume registers fragment result listeners for the
 * notification-permission request, the incompatible-audio dialog, the calendar dialog and the
 * fasting-disabled message, and starts a refresh. Story navigation sends the story screen the
 * diary date, every story type name and, when a card was tapped, that card's screen geometry.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragments

import actions.DiaryAction
import analytics.Analytics
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.module.AudioPlayerManager
import app.dialog.viewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FDiaryBinding
import com.veltelio.uniwell.presentation.base.fragments.BaseFragment
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.calendar.models.CalendarResultModel
import com.veltelio.uniwell.presentation.course.lesson.models.galdara.IncompatibleAudioDestinationType
import com.veltelio.uniwell.presentation.home.screens.diary.adapter.controller.DiaryController
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import com.unimeal.android.R
import common.Debounce
import common.TextResource
import deeplinkactions.ExercisesDeepLinkAction
import deeplinkactions.FastingDeepLinkAction
import deeplinks.DeepLinkManager
import diary.DiaryViewModel
import diarymodels.DiaryDestination
import events.FastingOpenedEvent
import fasting.FastingState
import feed.FeedStory
import reactivecircus.flowbinding.recyclerview.scrollEvents
import guidance.GuidanceManager
import java.time.LocalDate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.Logger
import stories.StoriesViewModel
import com.veltelio.uniwell.data.api.models.dairy.DiaryFeedStoryApiModel.StoryType
import survey.SurveyMonkey
import utils.DateFormatter
import utils.FragmentResultUtils
import views.getLocationOnScreen
import views.throttleClicks

/**
 * Dependencies arrive through the constructor, so when Android recreates this fragment it needs a
 * FragmentFactory that can supply them; the default no-argument instantiation cannot.
 */
class DiaryFragment(
    private val controller: DiaryController,
    private val analytics: Analytics,
    private val guidanceManager: GuidanceManager,
    private val deepLinkManager: DeepLinkManager,
    private val surveyMonkey: SurveyMonkey,
    private val audioPlayerManager: AudioPlayerManager
) : BaseFragment(R.layout.f_diary) {
    /**
     * viewModels() gives this fragment its own DiaryViewModel, while activityViewModels() shares
     * the StoriesViewModel with other fragments in the same activity.
     */
    private val viewModel: DiaryViewModel by viewModels()
    private val binding by viewBinding(FDiaryBinding::bind)
    private val storiesViewModel: StoriesViewModel by activityViewModels()

    private var isViewCreatedFlagSet = false
    /**
     * Starts as today and is passed to the story screen as its date argument.
     */
    private var currentDiaryDate: LocalDate = LocalDate.now()
    /**
     * Together with pendingStoryView, holds a story tap to replay when the incompatible-audio
     * dialog closes with FEED; both are cleared after the replay.
     */
    private var pendingStory: FeedStory? = null
    private var pendingStoryView: View? = null

    /**
     * onPause removes every callback and message from this handler, so nothing posted to it runs
     * while the fragment is paused.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var wasPaused = false
    /**
     * Parent of all collectors started for the Diary destination; cancelling it stops the previous
     * set before a new emission starts another, so no flow is collected twice.
     */
    private var diaryJob: Job? = null

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created; the result callback is empty, so a grant or denial is not
     * acted on here.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    /**
     * Returns without navigating if the water tracker state, its goals or its stories are null;
     * otherwise the full list of story type names goes along with the chosen type.
     */
    private fun openStory(storyType: StoryType, view: View?) {
        val stories = viewModel.waterTrackerState.value?.goals?.stories ?: return
        // With no view, navigation happens only if the chosen type is in the list, and the origin
        // and size are passed as zeros.
        if (view == null) {
            stories.firstOrNull { it.storyType == storyType }?.let {
                navigate(
                    DiaryFragmentDirections.actionDiaryFragmentToStoryFragment(
                        LocalDateArgWrapper.from(currentDiaryDate),
                        stories.map { it.storyType.name }
                            .toTypedArray(),
                        storyType.name,
                        0,
                        0,
                        0,
                        0
                    ),
                    null
                )
            }
        } else {
            // Story opens from the clicked card's position and size
            val coordinates = view.getLocationOnScreen()
            // The origin is a quarter of the width and half of the height into the card: a 400×200
            // card at screen position (40, 600) gives x = 100 + 40 = 140 and y = 100 + 600 = 700.
            val x = view.width / 4 + coordinates[0]
            val y = view.height / 2 + coordinates[1]
            navigate(
                DiaryFragmentDirections.actionDiaryFragmentToStoryFragment(
                    LocalDateArgWrapper.from(currentDiaryDate),
                    stories.map { it.storyType.name }
                        .toTypedArray(),
                    storyType.name,
                    x,
                    y,
                    view.width,
                    view.height
                ),
                null
            )
        }
    }

    /**
     * The event is tracked before the branch, so every path records it; only the Onboarding state
     * opens the onboarding dialog, and any other state opens the info screen.
     */
    private fun navigateToFasting(state: FastingState) {
        analytics.track(FastingOpenedEvent)
        val action = when (state) {
            is FastingState.Onboarding -> DiaryFragmentDirections.actionDiaryFragmentToFastingOnboardDialog()
            else -> DiaryFragmentDirections.actionDiaryFragmentToFastingInfoFragment()
        }
        navigate(action, null)
    }

    override fun onPause() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        wasPaused = false

        // Re-select the pending date while its loading job is still unfinished
        if (viewModel.pendingSelection != null && viewModel.dateJob?.isCompleted == false) {
            viewModel.selectDate(viewModel.pendingDate)
        }

        // Launched in viewModelScope, so the refresh keeps running if the view goes away, until
        // the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.refresh() }

        // The Boolean result is ignored; on API 33 and later the request asks for
        // POST_NOTIFICATIONS, and on older versions that runtime permission does not exist, so
        // nothing is requested.
        FragmentResultUtils.setResultListener<Boolean>(
            fragment = this,
            resId = R.id.diaryFragment,
            requestKey = "requestNotificationsPermission",
            onResult = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        )

        FragmentResultUtils.setResultListener<IncompatibleAudioDestinationType>(
            fragment = this,
            resId = R.id.diaryFragment,
            requestKey = "incompatible_dialog_closed_key"
        ) { destination ->
            when (destination) {
                // The replay needs both a pending story and its view; if either is null the
                // handler returns and leaves both fields as they are.
                IncompatibleAudioDestinationType.FEED -> {
                    val storyType = pendingStory?.storyType ?: return@setResultListener
                    val view = pendingStoryView ?: return@setResultListener
                    openStory(storyType, view)
                    pendingStory = null
                    pendingStoryView = null
                }

                // Shows all entries first, then dismisses the incompatible-audio state in
                // viewModelScope, because the dismiss call is launched as a coroutine.
                IncompatibleAudioDestinationType.CHAT -> {
                    viewModel.onAction(DiaryAction.ShowAll)
                    viewModel.viewModelScope.launch {
                        viewModel.dismissIncompatibleAudio()
                    }
                }

                else -> return@setResultListener
            }
        }

        // When selectionType yields no date, nothing is tracked or selected; otherwise the
        // formatted date is tracked before the view model switches to it.
        FragmentResultUtils.setResultListener<CalendarResultModel>(
            fragment = this,
            resId = R.id.diaryFragment,
            requestKey = "calendar_dialog_result_key"
        ) { result ->
            result.selectionType.date()
                ?.let { date ->
                    analytics.track(
                        Event.CalendarDateChosen,
                        mapOf("chosenDate" to DateFormatter.format(date))
                    )
                    viewModel.selectDate(date)
                }
        }

        // The result is an optional string resource id; null shows nothing, and a value is shown
        // as a message anchored to snackbarAnchorView.
        FragmentResultUtils.setTypedResultListener(
            fragment = this,
            resId = R.id.diaryFragment,
            requestKey = "fasting_disabled",
        ) { resId: Int? ->
            resId?.let { showMessage(TextResource.Res(it), R.id.snackbarAnchorView) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreatedFlagSet = false
        // Collected in the view lifecycle scope, so this collector and everything it starts end
        // when the view is destroyed.
        viewModel.destination.onEach { destination ->
            when (destination) {
                // Only logs a warning; the list and the collectors stay unbound.
                DiaryDestination.Unresolved ->
                    Logger.warn("Destination is unresolved")

                // Sends the user to the locked-content destination for the diary instead of
                // binding the screen.
                DiaryDestination.Billing ->
                    findNavController().navigate(LockedContentAction(LockedContent.Diary))

                DiaryDestination.Diary -> {
                    diaryJob?.cancel()
                    // The new Job's parent is the view lifecycle scope's Job, so destroying the
                    // view also cancels these collectors, while diaryJob can cancel just this set.
                    val diaryScope = viewLifecycleOwner.lifecycleScope +
                        Job(viewLifecycleOwner.lifecycleScope.coroutineContext[Job]).also { diaryJob = it }
                    with(binding) {
                        recyclerView.apply {
                            adapter = controller.adapter
                            // A null animator turns off item change animations.
                            itemAnimator = null
                            setDelayMsWhenRemovingAdapterOnDetach(1)
                            this@apply.scrollEvents()
                                .onEach(ScrollHandler(this@DiaryFragment))
                                .launchIn(diaryScope)
                            // Attaching the tracker lets Epoxy models receive visibility callbacks
                            // as the list scrolls.
                            EpoxyVisibilityTracker().attach(this@apply)
                        }
                        // Clicks that come within 500 ms of the previous handled click are
                        // dropped.
                        chatBotView.throttleClicks(throttleTime = 500, click = ChatBotClick(this@DiaryFragment))
                    }
                    viewModel.calendarEvents
                        .onEach(::showCalendar)
                        .launchIn(diaryScope)

                    viewModel.goals
                        .onEach(::showGoals)
                        .launchIn(diaryScope)

                    // This collector runs only while the view is at least STARTED and restarts
                    // each time it gets back there; the one below runs the whole time and skips
                    // consecutive equal states.
                    viewModel.waterTrackerState
                        .filterNotNull()
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                        .onEach(::onWaterState)
                        .launchIn(diaryScope)

                    viewModel.waterTrackerState
                        .filterNotNull()
                        .distinctUntilChanged()
                        .onEach(::onWaterStateChanged)
                        .launchIn(diaryScope)

                    viewModel.navigationEvents
                        .onEach(::onNavigation)
                        .launchIn(diaryScope)

                    viewModel.effects
                        .onEach(::onDiaryEffect)
                        .launchIn(diaryScope)

                    viewModel.events
                        .onEach(::onDiaryEvent)
                        .launchIn(diaryScope)

                    viewModel.surveyEvents
                        .onEach(::showSurvey)
                        .launchIn(diaryScope)

                    // Like the fasting events below, survey state is delivered only while the view
                    // is at least STARTED.
                    viewModel.surveyState
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                        .onEach(::onSurveyState)
                        .launchIn(diaryScope)

                    viewModel.afterSurveyEvents
                        .onEach(::onAfterSurvey)
                        .launchIn(diaryScope)

                    viewModel.fastingEvents
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                        .onEach(::onFastingFlow)
                        .launchIn(diaryScope)

                    audioPlayerManager.playerState
                        .onEach(::onAudioEvent)
                        .launchIn(diaryScope)

                    // The callbacks are wired inside the Diary branch, so the controller gets them
                    // only after the destination resolves to the diary.
                    with(controller) {
                        setOnExploreClicked(::onExploreClicked)
                        setOnWorkoutClicked(::goToWorkout)
                        setChecklistItemClicked(::onChecklistItemClicked)
                        setOnAnimationCompleted(viewModel::onGlassesAnimationComplete)
                        setGlassClickListener(::onGlassClicked)
                        setOnGenerateMealPlanClicked(::onGenerateMealPlanClicked)
                        setOnGenerateMealPlanCloseClicked(viewModel::onGenerateMealPlanCloseClicked)
                        setOnOpenWidgetsBannerClicked(::onOpenWidgetsBannerClicked)
                        setOnCloseWidgetsBannerClicked(::onCloseWidgetsBannerClicked)
                        setOnWidgetBannerShown(::onWidgetBannerShown)
                        setOnFeedStoriesShown(::onFeedStoriesShown)
                        // Story taps go through a 400 ms Debounce before reaching the fragment.
                        setOnStoryClickedListener(
                            ThrottledStoryClick(Debounce(400), this@DiaryFragment)
                        )
                        setOnStoryVisibleListener(::onStoryVisible)
                        setOnFeedStoryProgressAnimationEnd(::onFeedStoryProgressAnimationEnd)
                        setOnFastingCardClickListener(::onFastingCardClicked)
                    }

                    // Tracked on each Diary emission, not once per view.
                    analytics.track(Event.DiaryOpened)

                    // Exercise and fasting deep links are consumed before navigating, so they fire
                    // only once; any other pending action is not consumed and stays pending.
                    deepLinkManager.getPendingAction()?.let {
                        when(it) {
                            is ExercisesDeepLinkAction -> {
                                deepLinkManager.consume(it)
                                navigate(DiaryFragmentDirections.actionDiaryFragmentToExercises(), null)
                            }
                            is FastingDeepLinkAction -> {
                                deepLinkManager.consume(it)
                                // The current fasting state decides whether the onboarding dialog
                                // or the info screen opens.
                                navigateToFasting(viewModel.fastingState.value)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
