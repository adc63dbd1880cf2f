/*
 * Builds the diary screen as an Epoxy list from one WaterTrackerState snapshot, rebuilding the
 * whole list each time the controller gets new data. buildModels adds the blocks in a fixed order:
 * top card, story carousel, weight, meal-plan banner, fasting, nutrition, water, activity and the
 * widgets banner. Clicks and shown events go out through nullable callback properties that the
 * host assigns. The only state kept between builds is feedStoryAnimationShown, which an unwatched
 * story model sets. The next build reads that flag and then clears it.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.adapter.controller

import android.content.Context
import android.view.View
import bannermodels.BannerModel_
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.domain.models.diary.DiaryAlteTor
import com.unimeal.android.R
import conversion.Converter
import diaryday.FeedStory
import diaryitems.ChecklistItem
import diaryitems.GlassItem
import diarymodels.ChecklistModel_
import diarymodels.DiaryTopModel_
import diarymodels.FastingModel_
import diarymodels.FastingUnavailableModel_
import diarymodels.FeedStoryModel_
import diarymodels.FeedStoryWatchedModel_
import diarymodels.WaterBalanceModel_
import diarymodels.WorkoutModel_
import diarystate.WaterTrackerState
import fasting.FastingCard
import app.amounts.UnitFormatter
import headermodels.HeaderModel_
import quantityformat.QuantityFormatter
import com.veltelio.uniwell.data.api.models.dairy.DiaryFeedStoryApiModel.StoryType
import storyicons.FeedStoryIcons
import analytics.Analytics
import units.UnitSystemManager

class DiaryController(
    private val converter: Converter,
    private val unitFormatter: UnitFormatter,
    private val analytics: Analytics,
    private val unitSystemManager: UnitSystemManager,
    private val context: Context
) : TypedEpoxyController<WaterTrackerState>() {
    /**
     * Callbacks assigned by the host. Those handed straight to a model (checklistItemClicked,
     * glassClickListener, onWorkoutClicked and others) are read when models are built, so set them
     * before data arrives. Those wrapped in a lambda with ?.invoke() are read at click time, and
     * nothing happens while they are null.
     */
    var checklistItemClicked: ((ChecklistItem) -> Unit)? = null
    var onExploreClicked: (() -> Unit)? = null
    var glassClickListener: ((GlassItem) -> Unit)? = null
    var onAnimationCompleted: (() -> Unit)? = null
    var onWorkoutClicked: ((String) -> Unit)? = null
    var onCloseWidgetsBannerClicked: (() -> Unit)? = null
    var onOpenWidgetsBannerClicked: (() -> Unit)? = null

    var onStoryClickedListener: ((FeedStory, View) -> Unit)? = null
    var onStoryVisibleListener: ((FeedStory) -> Unit)? = null
    var onFeedStoriesShown: ((count: Int) -> Unit)? = null

    var onWidgetBannerShown: (() -> Unit)? = null
    var onFastingCardClickListener: ((FastingCard) -> Unit)? = null

    var onFeedStoryProgressAnimationEnd: (() -> Unit)? = null
    /**
     * Set by an unwatched story model when its animation has been shown, and cleared by the next
     * build after it has been read. This keeps the unwatched layout for one more build even when
     * every story is already watched.
     */
    private var feedStoryAnimationShown = false
    /**
     * One shared instance is passed to every unwatched story model, so any of them can raise the
     * flag. It also forwards to the host's onFeedStoryProgressAnimationEnd if one is set.
     */
    private val feedStoryAnimationShownListener: () -> Unit = {
        feedStoryAnimationShown = true
        onFeedStoryProgressAnimationEnd?.invoke()
    }

    var onGenerateMealPlanClicked: (() -> Unit)? = null
    var onGenerateMealPlanCloseClicked: (() -> Unit)? = null

    /**
     * Adds nothing when showWeight is false. Otherwise it adds a header and a checklist.
     */
    private fun addWeightBlock(state: WaterTrackerState) {
        if (!state.showWeight) return
        HeaderModel_().run {
            id("weight_title")
            title(context.getString(R.string.diary_weight_title))
            add(this)
        }

        val goals = state.day
        val caloriesNeedsQuantity = goals.caloriesNeeds

        ChecklistModel_().run {
            id("weight_checklist")
            unitFormatter(unitFormatter)

            val items = mutableListOf<ChecklistItem>()
            val weight = goals.weight
            // The weight row is always present. anyWeight only marks whether a weight value
            // exists, so a null weight still gives a row.
            items.add(
                ChecklistItem.Weight(
                    quantity = weight,
                    anyWeight = weight != null
                )
            )

            val showAlmostReached = state.showAlmostReached
            // The calories row needs both the almost-reached flag and a non-null caloriesNeeds. If
            // either is missing, the checklist holds the weight row alone.
            if (showAlmostReached && caloriesNeedsQuantity != null) {
                items.add(
                    ChecklistItem.Calories(
                        needs = caloriesNeedsQuantity,
                        supplied = state.calorieProgress.valueFor(caloriesNeedsQuantity, converter)
                    )
                )
            }
            items(items)

            onItemClicked(checklistItemClicked)
            add(this)
        }
    }

    /**
     * Picks the layout from isSeen, which applies to the whole carousel, not to each story. Only
     * the unwatched model gets the animation listener.
     */
    private fun toFeedStoryEpoxyModel(
        item: FeedStory,
        isSeen: Boolean
    ): EpoxyModel<*> {
        val epoxyModel = if (isSeen) {
            // In the watched layout, video stories get a dedicated minimized drawable. Every other
            // type uses the same icon as the unwatched layout.
            val icon = when (item.type) {
                StoryType.Video -> R.drawable.ic_diary_feed_story_video_minimized
                else -> FeedStoryIcons.iconFor(type = item.type)
            }
            FeedStoryWatchedModel_().run {
                id(item.id)
                story(item)
                icon(icon)
                onClick(onStoryClickedListener)
                onVisible(onStoryVisibleListener)
            }
        } else {
            FeedStoryModel_().run {
                id(item.id)
                story(item)
                icon(FeedStoryIcons.iconFor(type = item.type))
                onClick(onStoryClickedListener)
                onVisible(onStoryVisibleListener)
                onAnimationShown(feedStoryAnimationShownListener)
            }
        }
        return epoxyModel
    }

    /**
     * These locals copy the constructor properties, and the lambdas below, such as trackEvent,
     * capture these copies.
     */
    override fun buildModels(data: WaterTrackerState) {
        val unitSystemManager = unitSystemManager
        val unitFormatter = unitFormatter
        val analytics = analytics
        val context = context

        DiaryTopModel_().run {
            id()
            val goals = data.day
            title(goals.title)
            subtitle(data.subtitle)
            unitFormatter(unitFormatter)
            trackEvent {
                analytics.track(Event.DiaryScreenOpened)
            }
            add(this)
        }

        // Example: with every story watched and the flag false, seen is true and the watched
        // carousel is shown. If an animation set the flag, this build still shows the unwatched
        // carousel, and the next one switches.
        val seen = data.day.allStoriesWatched && !feedStoryAnimationShown
        val stories: List<FeedStory> = data.day.stories
        val storyModels = stories.map { story ->
            toFeedStoryEpoxyModel(story, seen)
        }.also { feedStoryAnimationShown = false }
        val hasStories = storyModels.isNotEmpty()
        if (hasStories) {
            val titleRes = when (seen) {
                true -> R.string.diary_feed_watched_title
                else -> R.string.diary_feed_title
            }
            HeaderModel_().run {
                // Putting seen in the ids gives the header and carousel different ids in each
                // mode. Epoxy then replaces them rather than updating them in place when the mode
                // flips.
                id("feed_title_$seen")
                title(context.getString(titleRes))
                add(this)
            }
            CarouselModel_().run {
                id("feed_carousel_$seen")
                applyDefaults()
                padding(Carousel.Padding.resource(R.dimen.spacing_none, R.dimen.spacing_sm))
                models(storyModels)
                add(this)
            }
            // This fires on every build that has stories, not only once, with the number of story
            // models.
            onFeedStoriesShown?.invoke(storyModels.size)
        }

        addWeightBlock(data)

        if (data.showGenerateMealPlanBanner) {
            BannerModel_().run {
                id("banner_generate_meal_plan")
                title(
                    context.getString(
                        R.string.builder_start_title,
                        context.getString(R.string.builder_start_title_value)
                    )
                )
                buttonTitle(
                    context.getString(R.string.builder_banner_create_button_title)
                )
                onButtonClick { onGenerateMealPlanClicked?.invoke() }
                onCloseClick { onGenerateMealPlanCloseClicked?.invoke() }
                add(this)
            }
        }

        HeaderModel_().run {
            id("fasting_title")
            title(context.getString(R.string.diary_fasting_title))
            add(this)
        }

        // Unavailable gets its own model with no fasting data. Every other FastingCard goes to
        // FastingModel_. Both pass data.fasting to the click callback.
        val fasting = data.fasting
        if (fasting is FastingCard.Unavailable) {
            FastingUnavailableModel_().run {
                id()
                onClick { onFastingCardClickListener?.invoke(data.fasting) }
                add(this)
            }
        } else {
            FastingModel_().run {
                id()
                fasting(fasting)
                onClick { onFastingCardClickListener?.invoke(data.fasting) }
                add(this)
            }
        }

        HeaderModel_().run {
            id("nutrition_title")
            title(context.getString(R.string.diary_nutrition_title))
            add(this)
        }

        val mealsMap = data.day.meals
        ChecklistModel_().run {
            id("nutrition_checklist")
            unitFormatter(unitFormatter)

            // All four meal types are always listed in this fixed order. A type missing from the
            // map gets an empty list, so the checklist always has four rows.
            val items = listOf(
                ChecklistItem.Meals(
                    type = DiaryAlteTor.Breakfast,
                    meals = mealsMap[DiaryAlteTor.Breakfast] ?: emptyList()
                ),
                ChecklistItem.Meals(
                    type = DiaryAlteTor.Snack,
                    meals = mealsMap[DiaryAlteTor.Snack] ?: emptyList()
                ),
                ChecklistItem.Meals(
                    type = DiaryAlteTor.Lunch,
                    meals = mealsMap[DiaryAlteTor.Lunch] ?: emptyList()
                ),
                ChecklistItem.Meals(
                    type = DiaryAlteTor.Dinner,
                    meals = mealsMap[DiaryAlteTor.Dinner] ?: emptyList()
                )
            )
            items(items)

            onItemClicked(checklistItemClicked)
            add(this)
        }

        HeaderModel_().run {
            id("water_balance_title")
            title(context.getString(R.string.diary_water_title))
            add(this)
        }

        WaterBalanceModel_().run {
            id()
            glass(data.glasses)
            val goal = data.day.waterGoal

            // Goal reached is judged on the raw values before any unit conversion. For example, a
            // current of 2000 against a target of 2000 counts as reached.
            goalReached(goal.current.value >= goal.target.value)

            // Both quantities are converted to the user's current unit system before formatting,
            // so the labels follow that setting. The goal check above does not use these converted
            // values.
            val targetQ = unitSystemManager.convert(goal.target, unitSystemManager.unitSystem)
            val currentQ = unitSystemManager.convert(goal.current, unitSystemManager.unitSystem)

            val targetFormatted = QuantityFormatter.format(targetQ, unitFormatter)
            val currentFormatted = QuantityFormatter.format(currentQ, unitFormatter)

            target(targetFormatted)
            current(currentFormatted)
            onGlassClick(glassClickListener)
            onAnimationCompleted(onAnimationCompleted)

            add(this)
        }

        HeaderModel_().run {
            id("activity_title")
            title(context.getString(R.string.diary_activity_title))
            add(this)
        }

        val workout = data.day.workout
        // Both branches use the id "diary_activity", so the card keeps its identity when a workout
        // appears or goes away. The no-workout card sets no title, workout click or activity
        // stats.
        if (workout != null) {
            WorkoutModel_().run {
                id("diary_activity")
                title(workout.title)
                icon(R.drawable.ic_diary_workout)
                subtitle(workout.subtitle)
                onWorkoutClick(onWorkoutClicked)
                onExploreClick(onExploreClicked)
                activityStats(data.day.activityStats)
                add(this)
            }
        } else {
            WorkoutModel_().run {
                id("diary_activity")
                icon(R.drawable.ic_diary_no_workout)
                subtitle(context.getString(R.string.diary_no_workout_title))
                onExploreClick(onExploreClicked)
                add(this)
            }
        }

        // The widgets banner is shown only when the meal-plan banner is not, so at most one of the
        // two banners appears in a build.
        if (data.showWidgetsBanner && !data.showGenerateMealPlanBanner) {
            BannerModel_().run {
                id("banner_widgets")
                title(context.getString(R.string.widget_banner_title))
                text(context.getString(R.string.widget_banner_text))
                buttonTitle(
                    context.getString(R.string.widget_banner_button_title)
                )
                onButtonClick { onOpenWidgetsBannerClicked?.invoke() }
                onCloseClick { onCloseWidgetsBannerClicked?.invoke() }
                add(this)
            }

            // Like the story callback, this fires on every build that shows the banner.
            onWidgetBannerShown?.invoke()
        }
    }
}
