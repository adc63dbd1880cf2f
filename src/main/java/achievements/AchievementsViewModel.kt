/*
 * Drives the achievements screen: on creation it starts a one-off fetch and combines the observed
 * achievements with a once-read animation flag into an AchievementsState held in state. Each
 * combined state is published first; then, if it carries new achievements, a one-off sharedEvents
 * signal fires and they are cleared. Navigation requests go out through a separate one-off channel
 * read via navigationEvents. The public methods, called by the screen, record that the animation
 * or new achievements were seen, partly in memory through animationShown and partly through the
 * setter use cases.
 */
package achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.achievements4.AchievementItemModel
import app.di.fragments.AchievementDescriptionAction
import app.achievements4.AchievementKind
import app.achievements4.AchievementsState
import app.achievements4.ItemStatus
import app.analytics.source.AnalyticsSource.ChallengesSource
import app.mapscore.MapScoreUseCase
import app.mapscore.MapScoreUseCase.ScoreParams
import app.util.createEventFlow
import app.util.emitUnit
import achievements.usecases.ClearNewAchievementsRequest
import achievements.usecases.ClearNewAchievementsUseCase
import achievements.usecases.FetchAchievementsUseCase
import achievements.usecases.GetShowRecentAchievementsAnimationUseCase
import achievements.usecases.ObserveAchievementsUseCase
import achievements3.Achievement
import achievements3.AchievementsSection
import deeplink.DeepLinkManager
import achievements.usecases.SetShowNewAchievementsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

class AchievementsViewModel(
    fetchAchievementsUseCase: FetchAchievementsUseCase,
    subscribeAchievementsUseCase: ObserveAchievementsUseCase,
    showRecentAchievementsAnimationUseCase: GetShowRecentAchievementsAnimationUseCase,
    showNewAchievementsUseCase: GetShowRecentAchievementsAnimationUseCase,
    private val setShowRecentAchievementsAnimationUseCase: SetShowNewAchievementsUseCase,
    private val setShowNewAchievementsUseCase: ClearNewAchievementsUseCase,
    private val mapScoreUseCase: MapScoreUseCase,
    private val deepLinkManager: DeepLinkManager
) : ViewModel() {
    /**
     * Set only by setAnimationShown; once true, later combined states never ask for the animation
     * and onRecentAchievementsVisible does nothing.
     */
    private var animationShown = false

    /**
     * Null until the combine in init produces its first state.
     */
    private val mutableState = MutableStateFlow<AchievementsState?>(null)
    val state = mutableState.asStateFlow()

    /**
     * Fires when a state carries new achievements; read as a channel, so each signal reaches one
     * collector.
     */
    private val scope = createEventFlow<Unit>()

    val sharedEvents = scope.receiveAsFlow()

    private val navigationScope = createEventFlow<NavDirections>()

    /** One-off navigation requests (an achievement's description) for the screen to follow. */
    val navigationEvents = navigationScope.receiveAsFlow()

    private fun Achievement.getAchievementUiModel(): AchievementItemModel {
        return AchievementItemModel(
            id = id.toString(),
            itemType = AchievementKind.Achievement,
            // A closed achievement is drawn locked; a seen one was completed before.
            itemStatus = when (status) {
                Achievement.AchievementDetailStatus.InProgress -> ItemStatus.InProgress
                Achievement.AchievementDetailStatus.Completed, Achievement.AchievementDetailStatus.Seen -> ItemStatus.Completed
                Achievement.AchievementDetailStatus.Closed -> ItemStatus.Locked
            },
            progress = (progress?.value ?: 0).toFloat(),
            imageUrl = imageUrl.orEmpty(),
            titleText = description
        )
    }

    init {
        viewModelScope.launch {
            // Failures other than cancellation are only logged, and the screen keeps showing what
            // the observed flow supplies; cancellation is rethrown so clearing the ViewModel still
            // stops this coroutine.
            try {
                fetchAchievementsUseCase()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }

        // combine waits until both flows have emitted; the flow block reads the animation flag
        // once, so every later achievements update reuses that first value.
        combine(
            subscribeAchievementsUseCase(),
            flow {
                emit(showRecentAchievementsAnimationUseCase())
            }
        ) { achievements, shouldAnimate ->
            if (achievements.newAchievements == null) {
                // Runs on every emission without new achievements, not just the first.
                mapScoreUseCase(ScoreParams(ChallengesSource))
            }
            // Tiles are grouped in rows of three, so 7 achievements give rows of 3, 3 and 1. The
            // new-achievements gate is read again for each emission.
            AchievementsState(
                achievements = achievements.achievements.map { achievement ->
                    achievement.getAchievementUiModel()
                }.chunked(3),
                recent = achievements.recent,
                newAchievements = if(showNewAchievementsUseCase()) achievements.newAchievements else null,
                showRecentAchievementsAnimation = shouldAnimate && !animationShown
            )
        }
            .onEach { listState ->
                mutableState.value = listState
                // State is published before the dialog signal, so the screen already has the data
                // when the signal arrives.
                processShowNewAchievementsDialog(listState.newAchievements)
            }
            .catch {
                // After an error the collection ends, so state stops updating.
                logging.ErrorLogger.log(it)
            }
            .launchIn(viewModelScope)

        // Copies a pending deep link, if there is one, into lastVisitedDeepLink.
        deepLinkManager.pendingDeepLink?.let {
            deepLinkManager.lastVisitedDeepLink = it
        }
    }

    private suspend fun processShowNewAchievementsDialog(achievements: AchievementsSection?) {
        achievements ?: return
        // Signals the screen, then clears the new achievements through the use case.
        scope.emitUnit()
        setShowNewAchievementsUseCase(ClearNewAchievementsRequest(0))
    }

    fun setAchievementsShown() {
        viewModelScope.launch {
            // Same clearing call as after the dialog signal, but no signal is sent.
            setShowNewAchievementsUseCase(ClearNewAchievementsRequest(0))
        }
    }

    fun setAnimationShown() {
        viewModelScope.launch {
            animationShown = true
            // Hides the animation in the current state at once; a null state stays null.
            mutableState.value = mutableState.value?.copy(showRecentAchievementsAnimation = false)
            setShowRecentAchievementsAnimationUseCase(
                SetShowNewAchievementsUseCase.Params(false)
            )
        }
    }

    /** Opens the clicked achievement's description; tile ids are the achievements' numeric ids. */
    fun onAchievementsClicked(achievement: AchievementItemModel) {
        // A non-numeric id is ignored and nothing is sent.
        val id = achievement.id.toIntOrNull() ?: return
        // trySend does not suspend, so the click handler can stay a plain function.
        navigationScope.trySend(AchievementDescriptionAction(id, false))
    }

    /**
     * Once the recent block has been seen, its animation is not asked for again on later visits;
     * the current screen keeps its state.
     */
    fun onRecentAchievementsVisible() {
        // Skipped after setAnimationShown, which has already stored false.
        if (animationShown) return
        viewModelScope.launch {
            setShowRecentAchievementsAnimationUseCase(SetShowNewAchievementsUseCase.Params(false))
        }
    }
}
