/*
 * Turns a MealPlanState into Epoxy models for the meal plan screen. buildModels picks one branch
 * per state, and most branches emit a single item with a fixed id that is wired to one of the
 * public listener properties. Day plans go to subclasses through buildDayPlan, which can call
 * addSingleMeal for a header plus one meal card, or addComplexMeal for a header plus a horizontal
 * carousel of cards. The host assigns the listener properties. Whether a click sees a later
 * reassignment depends on the branch: some branches capture the value at build time, while the
 * carousel cards read the property when clicked.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import android.content.Context
import android.widget.ImageView
import bc.generateMealPlanTitleItem
import bc.loadingItem
import bc.mealHeader
import bc.networkErrorItem
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.domain.models.diary.DiaryAlteTor
import com.unimeal.android.R
import fa.ResearchBanner
import me.MealItemModel
import me.expiredStateItem
import me.mealItem
import me.startMealPlanItem
import ac.mealCarousel
import logging.Logger
import qe.MealPlanState
import r9.Meal
import r9.MealItem
import sd.formatHumanFriendlyDate
import ko.formatTime
import tf.GenerateMealPlanAction
import ve.dividerItem
import org.threeten.bp.LocalDate

/**
 * Subclasses supply buildDayPlan. Callers feed states through TypedEpoxyController.setData, which
 * runs buildModels and diffs the new models against the previous ones by id.
 */
abstract class AbstractMealsController(private val context: Context) :
    TypedEpoxyController<MealPlanState>() {

    var onFavoriteClickListener: ((item: MealItem, alteTor: DiaryAlteTor) -> Unit)? = null

    var onSwapClickListener: ((courseId: String, itemId: String, alteTor: DiaryAlteTor) -> Unit)? =
        null

    var onTrackClickListener: ((item: MealItem, alteTor: DiaryAlteTor) -> Unit)? = null

    /**
     * navigationExtras receives the view that the card's onCourseClick callback hands over.
     */
    var onCourseClickListener: ((
            courseId: String,
            itemId: String,
            alteTor: DiaryAlteTor,
            date: LocalDate,
            navigationExtras: ImageView
        ) -> Unit)? = null

    var onSelectStartDateClicked: ((LocalDate) -> Unit)? = null

    var onGenerateActionClickListener: ((GenerateMealPlanAction) -> Unit)? = null

    var mealPlanUpdateListener: ((LocalDate) -> Unit)? = null

    var researchBannerActionListener: ((ResearchBanner) -> Unit)? = null

    var researchBannerCloseListener: ((ResearchBanner) -> Unit)? = null

    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(state: MealPlanState) {
        // Each handled state maps to one branch. NoStartDate only logs, so that state builds no
        // models and the list is left empty.
        when (state) {
            is MealPlanState.NetworkError -> showNetworkError()

            is MealPlanState.Loading -> showLoadingState()

            is MealPlanState.NotStarted -> showNotStartedState(state)

            is MealPlanState.DayPlan -> buildDayPlan(state)

            is MealPlanState.Expired -> showExpiredState(state)

            is MealPlanState.GenerateMealPlan -> showGenerateMealPlanState(state)

            is MealPlanState.NoStartDate -> Logger.log("state: NoStartDate")
        }
    }

    private fun showExpiredState(state: MealPlanState.Expired) {
        expiredStateItem {
            id("expired")
            date(state.date)
            // This passes the listener value held at build time, so assigning a new
            // mealPlanUpdateListener only takes effect after the next rebuild.
            onUpdateClick(mealPlanUpdateListener)
        }
    }

    abstract fun buildDayPlan(state: MealPlanState.DayPlan)


    private fun showGenerateMealPlanState(state: MealPlanState.GenerateMealPlan) {
        dividerItem {
            id("top_divider")
            height(R.dimen.spacing_md)
        }

        generateMealPlanTitleItem {
            id("generate_meal_plan_title")
            title(context.getString(R.string.builder_regenerate_mealplan_title))
        }

        dividerItem {
            id("actions_divider")
            height(R.dimen.spacing_lg)
        }

        requireNotNull(state)
        // Generate actions can't be built for this state
        throw NullPointerException()
    }

    private fun showLoadingState() = loadingItem {
        id("progress")
    }

    private fun showNetworkError() = networkErrorItem {
        id("network_error")
        // Like the expired item, this gets the retry listener as it stands during this build.
        retryClickListener(retryClickListener)
    }

    private fun showNotStartedState(state: MealPlanState.NotStarted) = startMealPlanItem {
        id("start_meal_plan")
        // The button shows the start date in human-friendly form, and the click reports that same
        // state.date back.
        val startAt = state.date.formatHumanFriendlyDate(context)
        buttonText(startAt)
        // The listener is captured when the model is built
        val listener = onSelectStartDateClicked
        onClick { listener?.invoke(state.date) }
    }

    /**
     * Emits a header followed by one card for the first item of the meal, with ids taken from the
     * meal and item so diffing keeps them stable across rebuilds.
     */
    fun addSingleMeal(meal: Meal, date: LocalDate, showTrackAction: Boolean) {
        // Listeners are captured when the models are built
        val swapListener = onSwapClickListener
        val trackListener = onTrackClickListener
        val courseListener = onCourseClickListener
        val favoriteListener = onFavoriteClickListener

        mealHeader {
            id(meal.id)
            title(meal.name)
        }

        mealItem {
            // meal.items must not be empty, because first() throws NoSuchElementException
            // otherwise. Any further items are not shown.
            val item = meal.items.first()
            id(item.id)
            title(item.id)
            imageUrl(item.imageUrl)
            isFavorite(item.isFavorite)
            isTrackable(showTrackAction)
            // A null clockTime gives an empty clock text instead of a formatted label.
            clockText(
                item.clockTime?.let {
                    context.getString(R.string.clock_icon_text, it.formatTime(context))
                } ?: ""
            )
            onSwapClick {
                swapListener?.invoke(
                    item.courseId,
                    item.id,
                    meal.alteTor,
                )
            }
            onTrackClick { _ ->
                trackListener?.invoke(item, meal.alteTor)
            }
            onCourseClick { _, view ->
                courseListener?.invoke(
                    item.courseId,
                    item.id,
                    meal.alteTor,
                    date,
                    view,
                )
            }
            onFavoriteClick { favoriteListener?.invoke(item, meal.alteTor) }
            subtitle(item.subtitle)
            caloriesText(item.nutrition?.text ?: "")
        }

    }

    /**
     * Unlike addSingleMeal, this builds a card for every item. Its card lambdas read the listener
     * properties when clicked, so a listener set after the build is still used.
     */
    fun addComplexMeal(
        meal: Meal,
        elevation: Int,
        date: LocalDate,
        showTrackAction: Boolean,
    ) {
        mealHeader {
            id(meal.id)
            title(meal.name)
        }

        // The cards are created as MealItemModel instances rather than added to the controller
        // directly, since the carousel takes them through models(items).
        val items = meal.items.map { item ->
            MealItemModel().apply {
                id(item.id)
                title(item.id)
                isFavorite(item.isFavorite)
                isTrackable(showTrackAction)
                clockText(
                    item.clockTime?.let {
                        context.getString(R.string.clock_icon_text, it.formatTime(context))
                    } ?: ""
                )
                onCourseClick { _, navigationExtras ->
                    onCourseClickListener?.invoke(
                        item.courseId,
                        item.id,
                        meal.alteTor,
                        date,
                        navigationExtras
                    )
                }
                onFavoriteClick { onFavoriteClickListener?.invoke(item, meal.alteTor) }
                onSwapClick { _ ->
                    onSwapClickListener?.invoke(
                        item.courseId,
                        item.id,
                        meal.alteTor
                    )
                }
                subtitle(item.subtitle)
                description(item.description)
                caloriesText(item.nutrition?.text ?: "")
            }
        }
        mealCarousel {
            // Adding elevation to the id means the same meal added with two elevation values
            // yields two distinct carousel ids. Epoxy needs every id in one build to be distinct.
            id("meal_carousel_${meal.id}_$elevation")
            numViewsToShowOnScreen(CAROUSEL_VISIBLE_ITEMS)
            hasFixedSize(true)
            // No padding around the carousel, with spacing_md between cards.
            padding(
                Carousel.Padding.resource(
                    R.dimen.spacing_none,
                    R.dimen.spacing_md
                )
            )
            models(items)
        }
    }

    companion object {
        /**
         * With 1.1 views on screen, each card is sized to about 1/1.1 of the carousel width. For
         * example, a 1000 px carousel gives cards of about 909 px, so the edge of the next card
         * shows.
         */
        private const val CAROUSEL_VISIBLE_ITEMS = 1.1f
    }
}
