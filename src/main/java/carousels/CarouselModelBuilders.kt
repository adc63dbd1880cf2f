/*
 * Lets a controller declare a horizontal carousel in a block. A fresh HorizontalCarouselModel is
 * configured through the builder and added to the collector.
 */
package carousels

import app.epoxy.HorizontalCarouselModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

class HorizontalCarouselModelBuilder(val model: HorizontalCarouselModel) {
    fun id(id: CharSequence): HorizontalCarouselModelBuilder = apply { model.id(id) }
    fun setHasFixedSize(hasFixedSize: Boolean): HorizontalCarouselModelBuilder = apply { model.hasFixedSize(hasFixedSize) }
    /**
     * Unlike the Boolean form, the no-argument form leaves the value to the model's own
     * hasFixedSize().
     */
    fun setHasFixedSize(): HorizontalCarouselModelBuilder = apply { model.hasFixedSize() }
    fun setPadding(padding: Carousel.Padding?): HorizontalCarouselModelBuilder = apply { model.padding(padding) }
    fun setNumViewsToShowOnScreen(numViewsToShowOnScreen: Float): HorizontalCarouselModelBuilder =
        apply { model.numViewsToShowOnScreen(numViewsToShowOnScreen) }
    fun models(models: List<EpoxyModel<*>>): HorizontalCarouselModelBuilder = apply { model.models(models) }
    /**
     * Alias of models, so either spelling sets the same list of nested models.
     */
    fun setModels(models: List<EpoxyModel<*>>): HorizontalCarouselModelBuilder = models(models)
}

inline fun ModelCollector.horizontalCarousel(modelInitializer: HorizontalCarouselModelBuilder.() -> Unit) {
    add(HorizontalCarouselModelBuilder(HorizontalCarouselModel()).apply { modelInitializer() }.model)
}
