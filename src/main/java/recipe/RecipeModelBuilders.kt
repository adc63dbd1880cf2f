/*
 * Gives RecipeImageEpoxyModel a chainable builder, so Epoxy collectors can add a recipe image row
 * from a lambda.
 */
package recipe

import app.article.epoxy.RecipeImageEpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * Apart from id, the setters assign the model's properties directly.
 */
class RecipeImageModelBuilder(val model: RecipeImageEpoxyModel) {
    fun id(id: CharSequence): RecipeImageModelBuilder = apply { model.id(id) }
    fun imageUrl(imageUrl: String): RecipeImageModelBuilder = apply { model.imageUrl = imageUrl }
    fun firstMealLabel(firstMealLabel: String): RecipeImageModelBuilder = apply { model.firstMealLabel = firstMealLabel }
    fun secondMealLabel(secondMealLabel: String): RecipeImageModelBuilder = apply { model.secondMealLabel = secondMealLabel }
    fun onClick(onClick: (() -> Unit)?): RecipeImageModelBuilder = apply { model.onClick = onClick }
}

/**
 * Builds a new model on each call, applies the initializer, then adds the model to the collector.
 */
inline fun ModelCollector.recipeImage(modelInitializer: RecipeImageModelBuilder.() -> Unit) {
    add(RecipeImageModelBuilder(RecipeImageEpoxyModel()).apply { modelInitializer() }.model)
}
