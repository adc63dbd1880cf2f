/*
 * Gives Epoxy a building DSL for the meal plan list. Each builder wraps a fresh model, and each
 * setter writes the matching field and returns the builder for chaining. Each ModelCollector
 * extension creates the model, runs the caller's block on the builder, and then adds the model to
 * the collector. Fields the block does not set keep the model's own defaults. The model is added
 * only after the block returns, so every setting is in place before the collector holds it.
 */
package models

import android.widget.ImageView
import app.callbacks7.LessonLayoutOrMealsAction
import app.base.UiText
import app.meal.Meal
import app.mealplan.epoxy.DensityMealsEpoxyModel
import app.mealplan.epoxy.ExpiredMealPlanModel
import app.mealplan.epoxy.GroupMealEpoxyModel
import app.mealplan.epoxy.GroupMealItemEpoxyModel
import app.mealplan.epoxy.GroupMealWeekTitleEpoxyModelGenerated
import app.mealplan.epoxy.MealPlanLoadingModel
import app.mealplan.epoxy.MealPlanLoadingPeriodModel
import app.mealplan.epoxy.StartMealPlanEpoxyModel2
import com.airbnb.epoxy.ModelCollector
import java.time.LocalDate
import java.time.LocalTime

/**
 * Each setter writes one field of the wrapped model and returns this builder. If a setter is
 * called twice, the later value is kept. The model here is the same instance that the extension
 * below adds.
 */
class DensityMealsEpoxyModelBuilder(val model: DensityMealsEpoxyModel) {
    /**
     * Goes through the model's id call rather than a field, so Epoxy can match this row with the
     * one from the previous build when diffing.
     */
    fun id(id: CharSequence): DensityMealsEpoxyModelBuilder = apply { model.id(id) }
    fun mealId(mealId: String): DensityMealsEpoxyModelBuilder = apply { model.mealId = mealId }
    fun added(added: Boolean): DensityMealsEpoxyModelBuilder = apply { model.added = added }
    fun time(time: LocalTime?): DensityMealsEpoxyModelBuilder = apply { model.time = time }
    fun customRecipe(customRecipe: Boolean): DensityMealsEpoxyModelBuilder = apply { model.customRecipe = customRecipe }
    /**
     * The handler setters accept null, which stores no handler on the model. A later call with a
     * lambda replaces the null.
     */
    fun onSwapClick(onSwapClick: ((String) -> Unit)?): DensityMealsEpoxyModelBuilder = apply { model.onSwapClick = onSwapClick }
    fun onItemClick(onItemClick: ((String) -> Unit)?): DensityMealsEpoxyModelBuilder = apply { model.onItemClick = onItemClick }
    /**
     * Unlike the other two handlers, this one also receives an ImageView.
     */
    fun onTrackClick(onTrackClick: ((String, ImageView) -> Unit)?): DensityMealsEpoxyModelBuilder = apply { model.onTrackClick = onTrackClick }
    fun title(title: String): DensityMealsEpoxyModelBuilder = apply { model.title = title }
    fun imageUrl(imageUrl: String): DensityMealsEpoxyModelBuilder = apply { model.imageUrl = imageUrl }
    fun meal(meal: Meal?): DensityMealsEpoxyModelBuilder = apply { model.meal = meal }
    fun trackable(trackable: Boolean): DensityMealsEpoxyModelBuilder = apply { model.trackable = trackable }
}

/**
 * Because this function is inline, a bare return inside the block leaves the calling function
 * before add runs, and the model is then never added to the collector.
 */
inline fun ModelCollector.densityMealsEpoxyModel(modelInitializer: DensityMealsEpoxyModelBuilder.() -> Unit) {
    // The block runs with the builder as its receiver, so its calls resolve to the setters above.
    // The model property then hands the filled model to add.
    add(DensityMealsEpoxyModelBuilder(DensityMealsEpoxyModel()).apply { modelInitializer() }.model)
}

/**
 * Both date setters take a non-null LocalDate, while the date handler is nullable. Dates that are
 * not set keep the model's defaults.
 */
class ExpiredMealPlanModelBuilder(val model: ExpiredMealPlanModel) {
    fun id(id: CharSequence): ExpiredMealPlanModelBuilder = apply { model.id(id) }
    fun date(date: LocalDate): ExpiredMealPlanModelBuilder = apply { model.date = date }
    fun subTitleText(subTitleText: UiText): ExpiredMealPlanModelBuilder = apply { model.subTitleText = subTitleText }
    fun firstDayOutsideMealPlan(firstDayOutsideMealPlan: LocalDate): ExpiredMealPlanModelBuilder =
        apply { model.firstDayOutsideMealPlan = firstDayOutsideMealPlan }
    fun onDateSelected(onDateSelected: ((LocalDate) -> Unit)?): ExpiredMealPlanModelBuilder =
        apply { model.onDateSelected = onDateSelected }
}

inline fun ModelCollector.expiredMealPlan(modelInitializer: ExpiredMealPlanModelBuilder.() -> Unit) {
    add(ExpiredMealPlanModelBuilder(ExpiredMealPlanModel()).apply { modelInitializer() }.model)
}

/**
 * Pairs the startMealPlan block with StartMealPlanEpoxyModel2. iconRes, date and onClick accept
 * null, but title and subtitle do not.
 */
class StartMealPlanModelBuilder(val model: StartMealPlanEpoxyModel2) {
    fun id(id: CharSequence): StartMealPlanModelBuilder = apply { model.id(id) }
    fun iconRes(iconRes: Int?): StartMealPlanModelBuilder = apply { model.iconRes = iconRes }
    fun title(title: UiText): StartMealPlanModelBuilder = apply { model.title = title }
    fun subtitle(subtitle: UiText): StartMealPlanModelBuilder = apply { model.subtitle = subtitle }
    fun date(date: LocalDate?): StartMealPlanModelBuilder = apply { model.date = date }
    fun onClick(onClick: (() -> Unit)?): StartMealPlanModelBuilder = apply { model.onClick = onClick }
}

inline fun ModelCollector.startMealPlan(modelInitializer: StartMealPlanModelBuilder.() -> Unit) {
    add(StartMealPlanModelBuilder(StartMealPlanEpoxyModel2()).apply { modelInitializer() }.model)
}

/**
 * Fills a GroupMealEpoxyModel through groupMealPlanItem. The two resource setters take plain Ints,
 * while time and optionsListener accept null.
 */
class GroupMealPlanItemModelBuilder(val model: GroupMealEpoxyModel) {
    fun id(id: CharSequence): GroupMealPlanItemModelBuilder = apply { model.id(id) }
    fun title(title: UiText): GroupMealPlanItemModelBuilder = apply { model.title = title }
    fun iconResId(iconResId: Int): GroupMealPlanItemModelBuilder = apply { model.iconResId = iconResId }
    fun placeholderRes(placeholderRes: Int): GroupMealPlanItemModelBuilder = apply { model.placeholderRes = placeholderRes }
    fun time(time: LocalTime?): GroupMealPlanItemModelBuilder = apply { model.time = time }
    /**
     * expanded is stored as given; nothing in this builder toggles it.
     */
    fun expanded(expanded: Boolean): GroupMealPlanItemModelBuilder = apply { model.expanded = expanded }
    fun optionsListener(optionsListener: LessonLayoutOrMealsAction?): GroupMealPlanItemModelBuilder =
        apply { model.optionsListener = optionsListener }
}

/**
 * Each call adds a new model, so calling groupMealPlanItem twice with the same id adds two rows
 * that share that id.
 */
inline fun ModelCollector.groupMealPlanItem(modelInitializer: GroupMealPlanItemModelBuilder.() -> Unit) {
    add(GroupMealPlanItemModelBuilder(GroupMealEpoxyModel()).apply { modelInitializer() }.model)
}

/**
 * weekNumber is stored as given. subtitle accepts only UiText.Simple, not other kinds of UiText.
 */
class GroupMealPlanWeekTitleModelBuilder(val model: GroupMealWeekTitleEpoxyModelGenerated) {
    fun id(id: CharSequence): GroupMealPlanWeekTitleModelBuilder = apply { model.id(id) }
    fun weekNumber(weekNumber: Int): GroupMealPlanWeekTitleModelBuilder = apply { model.weekNumber = weekNumber }
    fun subtitle(subtitle: UiText.Simple): GroupMealPlanWeekTitleModelBuilder = apply { model.subtitle = subtitle }
}

inline fun ModelCollector.groupMealPlanWeekTitle(modelInitializer: GroupMealPlanWeekTitleModelBuilder.() -> Unit) {
    add(GroupMealPlanWeekTitleModelBuilder(GroupMealWeekTitleEpoxyModelGenerated()).apply { modelInitializer() }.model)
}

/**
 * title, dayChar and dayNum accept only UiText.Simple. The three handlers accept null, like those
 * of the density row.
 */
class GroupMealPlanItemItemModelBuilder(val model: GroupMealItemEpoxyModel) {
    fun id(id: CharSequence): GroupMealPlanItemItemModelBuilder = apply { model.id(id) }
    fun itemId(itemId: String): GroupMealPlanItemItemModelBuilder = apply { model.itemId = itemId }
    fun dividerVisible(dividerVisible: Boolean): GroupMealPlanItemItemModelBuilder = apply { model.dividerVisible = dividerVisible }
    fun title(title: UiText.Simple): GroupMealPlanItemItemModelBuilder = apply { model.title = title }
    fun backgroundColor(backgroundColor: Int): GroupMealPlanItemItemModelBuilder = apply { model.backgroundColor = backgroundColor }
    fun tracked(tracked: Boolean): GroupMealPlanItemItemModelBuilder = apply { model.tracked = tracked }
    fun imageUrl(imageUrl: String): GroupMealPlanItemItemModelBuilder = apply { model.imageUrl = imageUrl }
    fun lastItem(lastItem: Boolean): GroupMealPlanItemItemModelBuilder = apply { model.lastItem = lastItem }
    fun dayChar(dayChar: UiText.Simple): GroupMealPlanItemItemModelBuilder = apply { model.dayChar = dayChar }
    fun dayNum(dayNum: UiText.Simple): GroupMealPlanItemItemModelBuilder = apply { model.dayNum = dayNum }
    fun meal(meal: Meal?): GroupMealPlanItemItemModelBuilder = apply { model.meal = meal }
    fun swapHandler(swapHandler: ((String) -> Unit)?): GroupMealPlanItemItemModelBuilder = apply { model.swapHandler = swapHandler }
    fun textHandler(textHandler: ((String) -> Unit)?): GroupMealPlanItemItemModelBuilder = apply { model.textHandler = textHandler }
    fun trackHandler(trackHandler: ((String, ImageView) -> Unit)?): GroupMealPlanItemItemModelBuilder = apply { model.trackHandler = trackHandler }
    fun logAvailable(logAvailable: Boolean): GroupMealPlanItemItemModelBuilder = apply { model.logAvailable = logAvailable }
}

inline fun ModelCollector.groupMealPlanItemItem(modelInitializer: GroupMealPlanItemItemModelBuilder.() -> Unit) {
    add(GroupMealPlanItemItemModelBuilder(GroupMealItemEpoxyModel()).apply { modelInitializer() }.model)
}

/**
 * Only an id can be set here; everything else about the loading row comes from
 * MealPlanLoadingModel itself.
 */
class LoadingMealPlanModelBuilder(val model: MealPlanLoadingModel) {
    fun id(id: CharSequence): LoadingMealPlanModelBuilder = apply { model.id(id) }
}

inline fun ModelCollector.loadingMealPlan(modelInitializer: LoadingMealPlanModelBuilder.() -> Unit) {
    add(LoadingMealPlanModelBuilder(MealPlanLoadingModel()).apply { modelInitializer() }.model)
}

/**
 * Has the same shape as the loading builder above, but for the period loading row.
 */
class LoadingPeriodMealPlanModelBuilder(val model: MealPlanLoadingPeriodModel) {
    fun id(id: CharSequence): LoadingPeriodMealPlanModelBuilder = apply { model.id(id) }
}

inline fun ModelCollector.loadingPeriodMealPlan(modelInitializer: LoadingPeriodMealPlanModelBuilder.() -> Unit) {
    add(LoadingPeriodMealPlanModelBuilder(MealPlanLoadingPeriodModel()).apply { modelInitializer() }.model)
}
