package models

import android.widget.ImageView
import app.base.UiText
import app.meal.Meal
import app.mealplan.epoxy.DensityMealsEpoxyModel
import app.mealplan.epoxy.ExpiredMealPlanModel
import app.mealplan.epoxy.StartMealPlanEpoxyModel2
import com.airbnb.epoxy.ModelCollector
import java.time.LocalDate
import java.time.LocalTime

class DensityMealsEpoxyModelBuilder(val model: DensityMealsEpoxyModel) {
    fun id(id: CharSequence): DensityMealsEpoxyModelBuilder = apply { model.id(id) }
    fun mealId(mealId: String): DensityMealsEpoxyModelBuilder = apply { model.mealId = mealId }
    fun added(added: Boolean): DensityMealsEpoxyModelBuilder = apply { model.added = added }
    fun time(time: LocalTime?): DensityMealsEpoxyModelBuilder = apply { model.time = time }
    fun customRecipe(customRecipe: Boolean): DensityMealsEpoxyModelBuilder = apply { model.customRecipe = customRecipe }
    fun onSwapClick(onSwapClick: ((String) -> Unit)?): DensityMealsEpoxyModelBuilder = apply { model.onSwapClick = onSwapClick }
    fun onItemClick(onItemClick: ((String) -> Unit)?): DensityMealsEpoxyModelBuilder = apply { model.onItemClick = onItemClick }
    fun onTrackClick(onTrackClick: ((String, ImageView) -> Unit)?): DensityMealsEpoxyModelBuilder = apply { model.onTrackClick = onTrackClick }
    fun title(title: String): DensityMealsEpoxyModelBuilder = apply { model.title = title }
    fun imageUrl(imageUrl: String): DensityMealsEpoxyModelBuilder = apply { model.imageUrl = imageUrl }
    fun meal(meal: Meal?): DensityMealsEpoxyModelBuilder = apply { model.meal = meal }
    fun trackable(trackable: Boolean): DensityMealsEpoxyModelBuilder = apply { model.trackable = trackable }
}

inline fun ModelCollector.densityMealsEpoxyModel(modelInitializer: DensityMealsEpoxyModelBuilder.() -> Unit) {
    add(DensityMealsEpoxyModelBuilder(DensityMealsEpoxyModel()).apply { modelInitializer() }.model)
}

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
