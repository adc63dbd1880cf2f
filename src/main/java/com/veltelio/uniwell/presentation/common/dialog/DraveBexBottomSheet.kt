/*
 * Shows a five-star satisfaction bottom sheet for the feature named by the eventName argument,
 * using an AnalyticsViewModel shared at activity scope. When the view is created, it wires star
 * and confirm clicks and collects three view-model flows for the view's lifetime. It then stores
 * the feature name as the query and logs a shown event when that name is not blank. Last, it maps
 * the name to a title and a pair of end-of-scale captions and writes them into the view model's UI
 * state. Star highlighting follows the integer ratings that eventFlow emits.
 */
package com.veltelio.uniwell.presentation.common.dialog

import analytics4.AnalyticsViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.base.UiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DMapScoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.presentation.dialogs.DraveBexBottomSheetArgs
import app.analytics.events2.FeatureSatisfactionShownEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import app.course.model.CourseTitle
import app.analytics.source.AnalyticsSource
import app.database.ScreenActionFunction
import app.presentation.dialogs.MapScoreEnabledCollector
import app.presentation.dialogs.MapScoreStarClickListener
import app.presentation.dialogs.MapScoreStateCollector
import app.ui.util2.setThrottledClickListener

class DraveBexBottomSheet : BaseBottomSheetFragment(R.layout.bsdf_map_scores) {

    /**
     * The view model is scoped to the activity, so the query and UI state outlive this sheet and
     * are shared with other fragments of that activity.
     */
    internal val viewModel: AnalyticsViewModel by activityViewModels()

    internal val binding by viewBinding(DMapScoreBinding::bind)

    /**
     * eventName names the feature being rated and drives the analytics query, the title and the
     * captions.
     */
    private val args: DraveBexBottomSheetArgs by navArgs()

    /**
     * Array order is star order, so element i is the star for rating i + 1. The array is built
     * lazily on first use in onViewCreated, once the binding exists.
     */
    internal val starViews by lazy {
        arrayOf(
            binding.starImageView1,
            binding.starImageView2,
            binding.starImageView3,
            binding.starImageView4,
            binding.starImageView5
        )
    }

    override fun getTheme(): Int {
        return R.style.ThemeBottomSheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // The sheet container is looked up when the dialog shows; if it is absent, the
                // safe call keeps the default background.
                val layout = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                layout?.setBackgroundResource(R.drawable.shape_fullscreen_bottom_sheet_bg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each star's listener sends its one-based rating, which updateStarView reads as the
        // count of lit stars.
        starViews.forEachIndexed { index, _ ->
            starViews[index].setOnClickListener(MapScoreStarClickListener(this, index))
        }
        binding.confirmButton.setThrottledClickListener { ScreenActionFunction(this, 4).invoke(it) }

        // Each collection runs in viewLifecycle, and all three are launched before the UI state is
        // written at the end of this method.
        viewModel.uiState
            .onEach(MapScoreStateCollector(this)::collect)
            .launchIn(viewLifecycle)

        // The star highlight is redrawn for each rating that eventFlow emits.
        viewModel.eventFlow
            .onEach(::updateStarView)
            .launchIn(viewLifecycle)

        viewModel.effectFlow
            .onEach(MapScoreEnabledCollector(this)::collect)
            .launchIn(viewLifecycle)

        // The raw feature name is kept on the shared view model. The shown event is logged only
        // for a non-blank name, and it carries that name under the feature key.
        viewModel.query = args.eventName
        if (viewModel.query.isNotBlank()) {
            viewModel.analytics.logEvent(
                FeatureSatisfactionShownEvent,
                mapOf("feature" to viewModel.query)
            )
        }

        // Each known source name maps to a title resource, and an unknown or blank name falls back
        // to UiText.Simple(). For example, an eventName equal to FavoritesSource.name yields
        // map_score_course_favorites_title.
        val titles = when (args.eventName) {
            AnalyticsSource.ShoppingListSource.name -> UiText.Resource(R.string.map_score_course_shopping_list_title)
            AnalyticsSource.FavoritesSource.name -> UiText.Resource(R.string.map_score_course_favorites_title)
            AnalyticsSource.SwapSource.name -> UiText.Resource(R.string.map_score_course_swap_course_title)
            AnalyticsSource.CookingModeSource.name -> UiText.Resource(R.string.map_score_course_cooking_mode_title)
            AnalyticsSource.MealPlanSource.name -> UiText.Resource(R.string.map_score_course_meal_plan_title)
            AnalyticsSource.TrackerSource.name -> UiText.Resource(R.string.map_score_course_tracker_title)
            AnalyticsSource.TrackerContentSource.name -> UiText.Resource(R.string.map_score_course_tracker_content_title)
            AnalyticsSource.AudioCourseSource.name -> UiText.Resource(R.string.map_score_course_audio_courses_title)
            AnalyticsSource.CourseSource.name -> UiText.Resource(R.string.map_score_course_course_title)
            AnalyticsSource.LearnSearchSource.name -> UiText.Resource(R.string.map_score_course_learn_search_title)
            AnalyticsSource.LearnSource.name -> UiText.Resource(R.string.map_score_course_learn_title)
            AnalyticsSource.LogWeightSource.name -> UiText.Resource(R.string.map_score_course_log_weight_title)
            AnalyticsSource.GoalsSource.name -> UiText.Resource(R.string.map_score_course_goals_title)
            AnalyticsSource.WorkoutPlayerSource.name -> UiText.Resource(R.string.map_score_course_workout_player_title)
            AnalyticsSource.WorkoutContentSource.name -> UiText.Resource(R.string.map_score_course_workout_content_title)
            AnalyticsSource.WaterTrackerSource.name -> UiText.Resource(R.string.map_score_course_water_tracker_title)
            AnalyticsSource.ChallengesSource.name -> UiText.Resource(R.string.map_score_course_challenges_title)
            AnalyticsSource.ProgressSource.name -> UiText.Resource(R.string.map_score_course_log_weight_title)
            AnalyticsSource.FeedSource.name -> UiText.Resource(R.string.map_score_course_feed_title)
            AnalyticsSource.ChatSource.name -> UiText.Resource(R.string.map_score_course_chat_title)
            AnalyticsSource.FastingSource.name -> UiText.Resource(R.string.map_score_course_fasting_title)
            AnalyticsSource.CustomRecipeSource.name -> UiText.Resource(R.string.map_score_course_custom_recipe_title)
            else -> UiText.Simple()
        }
        // The pair holds the captions for the first and last star. Every source named in the title
        // mapping appears in one of three caption groups, and any other name gets two
        // UiText.Simple() values.
        val subtitles = when (args.eventName) {
            AnalyticsSource.ShoppingListSource.name,
            AnalyticsSource.FavoritesSource.name,
            AnalyticsSource.SwapSource.name,
            AnalyticsSource.CookingModeSource.name,
            AnalyticsSource.MealPlanSource.name,
            AnalyticsSource.TrackerSource.name,
            AnalyticsSource.AudioCourseSource.name,
            AnalyticsSource.CourseSource.name,
            AnalyticsSource.LearnSearchSource.name,
            AnalyticsSource.LogWeightSource.name,
            AnalyticsSource.WorkoutPlayerSource.name,
            AnalyticsSource.WaterTrackerSource.name,
            AnalyticsSource.ProgressSource.name,
            AnalyticsSource.ChatSource.name,
            AnalyticsSource.FastingSource.name,
            AnalyticsSource.CustomRecipeSource.name -> UiText.Resource(R.string.map_score_course_subtitle) to UiText.Resource(R.string.map_scores_old_subtitle)

            // Tracker content, learn and workout content screens use the search caption pair.
            AnalyticsSource.TrackerContentSource.name,
            AnalyticsSource.LearnSource.name,
            AnalyticsSource.WorkoutContentSource.name -> UiText.Resource(R.string.map_scores_search_subtitle) to UiText.Resource(R.string.map_scores_search_old_subtitle)

            // Goals, challenges and feed use the blue caption pair.
            AnalyticsSource.GoalsSource.name,
            AnalyticsSource.ChallengesSource.name,
            AnalyticsSource.FeedSource.name -> UiText.Resource(R.string.map_scores_blue_subtile) to UiText.Resource(R.string.map_scores_old_blue_subtitle)

            else -> UiText.Simple() to UiText.Simple()
        }
        // The title and captions are not set on views here; they go into the view model's mutable
        // state as a single CourseTitleStars value.
        viewModel.mutableUiState.value = CourseTitle.CourseTitleStars(
            title = titles,
            firstStarTitle = subtitles.first,
            lastStarTitle = subtitles.second
        )
    }

    /**
     * Selects stars up to the rating. With selectedIndex 3, indices 0 to 2 satisfy index <= 2 and
     * are selected, while 3 and 4 are not. A value of 0 clears all stars, and 5 or more selects
     * all of them.
     */
    private fun updateStarView(selectedIndex: Int) {
        starViews.forEachIndexed { index, imageView -> imageView.isSelected = index <= selectedIndex - 1 }
    }

}
