/*
 * Epoxy DSL helpers for two row models with the same set of setters. Each builder wraps one model
 * it owns, and each setter writes to that model and returns the builder, so calls can chain. The
 * inline ModelCollector extensions create a fresh model, run the caller's lambda on its builder,
 * and only then add the model to the collector. Because the lambda runs before add, its settings
 * are in place when the model is collected.
 */
package courseinfo

import app.epoxy.model.BriefCourseInfoEpoxyModel
import app.epoxy.model.FoodEnergyEpoxyModel
import com.airbnb.epoxy.ModelCollector

class BriefCourseInfoModelBuilder(val model: BriefCourseInfoEpoxyModel) {
    /**
     * Epoxy uses the id to tell rows apart across rebuilds, so give each row a distinct one.
     */
    fun id(id: CharSequence): BriefCourseInfoModelBuilder = apply { model.id(id) }
    fun withPadding(withPadding: Boolean): BriefCourseInfoModelBuilder = apply { model.withPadding = withPadding }
    fun firstText(firstText: String): BriefCourseInfoModelBuilder = apply { model.firstText = firstText }
    fun secondText(secondText: String): BriefCourseInfoModelBuilder = apply { model.secondText = secondText }
    fun thirdText(thirdText: String): BriefCourseInfoModelBuilder = apply { model.thirdText = thirdText }
}

class FoodEnergyModelBuilder(val model: FoodEnergyEpoxyModel) {
    fun id(id: CharSequence): FoodEnergyModelBuilder = apply { model.id(id) }
    fun withPadding(withPadding: Boolean): FoodEnergyModelBuilder = apply { model.withPadding = withPadding }
    fun firstText(firstText: String): FoodEnergyModelBuilder = apply { model.firstText = firstText }
    fun secondText(secondText: String): FoodEnergyModelBuilder = apply { model.secondText = secondText }
    fun thirdText(thirdText: String): FoodEnergyModelBuilder = apply { model.thirdText = thirdText }
}

inline fun ModelCollector.briefCourseInfo(modelInitializer: BriefCourseInfoModelBuilder.() -> Unit) {
    add(BriefCourseInfoModelBuilder(BriefCourseInfoEpoxyModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.foodEnergy(modelInitializer: FoodEnergyModelBuilder.() -> Unit) {
    add(FoodEnergyModelBuilder(FoodEnergyEpoxyModel()).apply { modelInitializer() }.model)
}
