/*
 * Lets a controller declare an image card with controls in a block. The extension makes a fresh
 * model and runs the block on a builder that writes each property straight onto it. It then adds
 * the result to the collector.
 */
package cards

import android.widget.ImageView
import app.mealplan.epoxy.ImageCardWithControlsEpoxyModelGenerated
import com.airbnb.epoxy.ModelCollector

class ImageCardWithControlsModelBuilder(val model: ImageCardWithControlsEpoxyModelGenerated) {
    fun id(id: CharSequence): ImageCardWithControlsModelBuilder = apply { model.id(id) }
    fun description(description: String): ImageCardWithControlsModelBuilder = apply { model.description = description }
    fun imageUrl(imageUrl: String): ImageCardWithControlsModelBuilder = apply { model.imageUrl = imageUrl }
    fun title(title: String): ImageCardWithControlsModelBuilder = apply { model.title = title }
    fun cookingTime(cookingTime: Int): ImageCardWithControlsModelBuilder = apply { model.cookingTime = cookingTime }
    fun firstMealLabel(firstMealLabel: String): ImageCardWithControlsModelBuilder = apply { model.firstMealLabel = firstMealLabel }
    fun secondMealLabel(secondMealLabel: String): ImageCardWithControlsModelBuilder = apply { model.secondMealLabel = secondMealLabel }
    /**
     * The listener gets the image URL and its ImageView. Null is accepted and stored as is.
     */
    fun imageLoadListener(imageLoadListener: ((String, ImageView) -> Unit)?): ImageCardWithControlsModelBuilder =
        apply { model.imageLoadListener = imageLoadListener }
    fun controlsVisible(controlsVisible: Boolean): ImageCardWithControlsModelBuilder = apply { model.controlsVisible = controlsVisible }
}

inline fun ModelCollector.imageCardWithControlsEpoxyModel(modelInitializer: ImageCardWithControlsModelBuilder.() -> Unit) {
    // A new model is made on every call, so any property not set in the block keeps the model's
    // default.
    add(ImageCardWithControlsModelBuilder(ImageCardWithControlsEpoxyModelGenerated()).apply { modelInitializer() }.model)
}
