/*
 * Builds the profile screen list from ProfileState in a fixed order: title row, optional
 * risk-label help button, optional promo header, optional current challenge, optional recent
 * achievements, the goals card, and the weight-progress chart. Most sections are followed by a
 * spacer model. Listener properties are read while models are built, so they should be assigned
 * before data is set. The controller also remembers the last chart interval it forwarded, so that
 * selecting the same tab again is not reported twice.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import availability.Availability
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.composableInterop
import com.veltelio.uniwell.R
import app.compose.components.LabeledIconButton.LabeledIconRow
import app.amounts.UnitFormatter
import app.callbacks7.LearnOrProfileHeaderCallback
import app.database2.ViewSupplier
import app.model3.AllAchievementsCollected
import app.math.FloatInterpolator
import epoxy.models.AchievementsMeCardEpoxyModel
import epoxy.models.CurrentChallengeEpoxyModel
import epoxy.models.GoalsEpoxyModel
import epoxy.models.SpaceItemDividerEpoxyModel
import epoxy.models.WeightProgressWithGraphEpoxyModel
import profile.ProgressChartInterval
import app.state2.ProfileState
import ui.profile.ProfileHeader
import app.fasting.ui3.ActionButton
import kotlin.math.roundToInt

class ProfileController(
    private val unitFormatter: UnitFormatter,
    private val converter: FloatInterpolator
) : TypedEpoxyController<ProfileState>() {

    var onIntervalSelectedListener: ((ProgressChartInterval) -> Unit)? = null
    /**
     * Starts as null, so the first interval selection is always forwarded. Only the chart callback
     * below updates it.
     */
    private var lastSelectedTabInterval: ProgressChartInterval? = null
    var onChallengeClickListener: ((String, ImageView) -> Unit)? = null
    var onContinueChallengeClickListener: ((String, String) -> Unit)? = null
    var onAllChallengesClickListener: (() -> Unit)? = null
    var allGoalsClickListener: (() -> Unit)? = null
    var logWeightListener: (() -> Unit)? = null
    var progressHistoryListener: (() -> Unit)? = null
    var achievementsListener: (() -> Unit)? = null
    var achievementsVisibleListener:(() -> Unit)?=null
    var onRiskLabelHelpClicked: (() -> Unit)? = null
    var onSettingClickListener: (() -> Unit)? = null


    override fun buildModels(state: ProfileState) {

        // Picks the goal for the goals card. With no goals the result is null and false. If any
        // goal is incomplete, it is the first incomplete goal and false. If all goals are
        // complete, it is the last goal and true. For example, goals [done, done, open] give the
        // third goal and false, and goals [done, done] give the second goal and true.
        val (currentGoal, noCurrentGoal) = with(state.profile) {
            if (goals.isEmpty()) null to AllAchievementsCollected(false)
            else {
                // Counts the completed goals and compares that count with the total, so a single
                // incomplete goal is enough to mean a goal is still current.
                if (this.goals.filter { it.completed }.size != goals.size) {//has current goal
                    this.goals.firstOrNull { !it.completed } to AllAchievementsCollected(false)
                } else {//has no current goal
                    this.goals.lastOrNull() to AllAchievementsCollected(true)
                }
            }
        }

        // The composable is wrapped in an Epoxy model, and "title" is its model id.
        composableInterop("title") {
            LabeledIconRow(
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                titleRes = R.string.profile_headline,
                iconRes = R.drawable.ic_status,
                onIconClick = { onSettingClickListener?.invoke() }
            )
        }


        if (state.isRiskLabelHelpAvailable) {
            composableInterop("risk_label_help") {
                ActionButton(
                    onClick = { onRiskLabelHelpClicked?.invoke() }
                )
            }
            SpaceItemDividerEpoxyModel()
                .id("risk_label_help_bottom_spacing")
                .addTo(this)
        }

        val promoInfo = state.promoAccessState
        if (promoInfo is Availability.Available) {
            // promoInfo is passed along with the id, so the composable is redrawn when the
            // availability value changes.
            composableInterop("promoInfo", promoInfo) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The cast repeats the smart-cast check above because the lambda reads
                    // state.promoAccessState again instead of the local promoInfo.
                    ProfileHeader((state.promoAccessState as Availability.Available).durationDays)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // Inside apply the receiver is the challenge, so the models have to be added with the
        // qualified this@ProfileController.
        state.currentChallenge?.apply {
            CurrentChallengeEpoxyModel()
                .id("current_challenge")
                .courseId(courseId)
                .nextLessonId(nextLessonId)
                .imageUrl(courseCoverUrl)
                .challengeName(courseTitle)
                .progress(courseProgress)
                .lessonInfo(ViewSupplier(this@ProfileController, 1))
                .onImageClick { id, view -> onChallengeClickListener?.invoke(id, view) }
                .onCardClick(LearnOrProfileHeaderCallback(this@ProfileController, 1))
                .addTo(this@ProfileController)
            SpaceItemDividerEpoxyModel()
                .id("current_challenge_bottom_spacing")
                .addTo(this@ProfileController)
        }

        // The card receives the whole recent-achievements object as its state. When that object is
        // null, the card and its spacer are left out.
        state.recentAchievements?.apply {
            AchievementsMeCardEpoxyModel()
                .id("achievements")
                .state(this)
                .onCardClick(achievementsListener)
                .onVisibleClick(achievementsVisibleListener)
                .addTo(this@ProfileController)
            SpaceItemDividerEpoxyModel()
                .id("achievements_bottom_spacing")
                .addTo(this@ProfileController)
        }

        GoalsEpoxyModel()
            .id("goals")
            .apply {
                // With no current goal, which happens only when there are no goals, the card gets
                // just the total count and the listeners.
                currentGoal?.apply {
                    goalName(name)
                    goalProgress(state.profile.progressFor(this, converter))
                    goalImageUrl(image.orEmpty())
                    // When every goal is complete, the shown number is one past the last goal's
                    // index. For example, a last goal with index 1 is shown as 2.
                    val currentItem = index.plus(other = if (noCurrentGoal.value) 1 else 0)
                    currentGoalNumber(currentItem)
                    // This also keeps the division below from using a zero goal count.
                    if (state.profile.goals.isNotEmpty()) {
                        totalProgress(
                            if (noCurrentGoal.value) 100//if all achievements are collected
                            else (index / state.profile.goals.size.toFloat() * 100).roundToInt()
                        )
                    }
                }
            }
            .onActionClick(logWeightListener)
            .totalGoals(state.profile.goals.size)
            .onBadgeClick(allGoalsClickListener)
            .addTo(this)

        SpaceItemDividerEpoxyModel()
            .id("goals_bottom_spacing")
            .addTo(this)

        // The chart's selected tab comes from state, while the callback below decides which
        // changes reach the listener.
        WeightProgressWithGraphEpoxyModel()
            .id("weight_progress")
            .profile(state.profile)
            .weightChartData(state.weightChartData)
            .interval(state.selectedProgressChartInterval)
            .onIntervalChanged { interval ->
                // a repeated selection of the same tab is not reported again
                if (lastSelectedTabInterval == interval) return@onIntervalChanged
                // The interval is stored before the listener runs, so a repeated selection made
                // while the listener is handling the first one is dropped.
                lastSelectedTabInterval = interval
                onIntervalSelectedListener?.invoke(interval)
            }
            .onAddWeightClick(progressHistoryListener)
            .unitFormatter(unitFormatter)
            .addTo(this)

        SpaceItemDividerEpoxyModel()
            .id("weight_progress_bottom_spacing")
            .addTo(this)
    }

}
