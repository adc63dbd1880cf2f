/*
 * Adds an Epoxy DSL for the achievements info screen. Each ModelCollector extension creates a
 * fresh model, wraps it in its builder, runs the caller's block against that builder, and then
 * adds the model to the collector. Every setter writes straight into the wrapped model and returns
 * the builder, so calls chain.
 */
package achievementsinfo

import app.achievements2.AchievementsInfoDescriptionModel
import app.achievements2.AchievementsInfoImageModel
import app.achievements2.AchievementsInfoTitleModel
import app.base.UiText
import com.airbnb.epoxy.ModelCollector

class AchievementsInfoImageModelBuilder(val model: AchievementsInfoImageModel) {
    /**
     * Epoxy tells models apart by id between builds, so each model in one list needs its own
     * stable id.
     */
    fun id(id: CharSequence): AchievementsInfoImageModelBuilder = apply { model.id(id) }
    fun imageRes(imageRes: Int?): AchievementsInfoImageModelBuilder = apply { model.imageRes = imageRes }
}

class AchievementsInfoTitleModelBuilder(val model: AchievementsInfoTitleModel) {
    fun id(id: CharSequence): AchievementsInfoTitleModelBuilder = apply { model.id(id) }
    fun title(title: UiText.Resource?): AchievementsInfoTitleModelBuilder = apply { model.title = title }
}

class AchievementsInfoDescriptionModelBuilder(val model: AchievementsInfoDescriptionModel) {
    fun id(id: CharSequence): AchievementsInfoDescriptionModelBuilder = apply { model.id(id) }
    fun description(description: UiText.Resource?): AchievementsInfoDescriptionModelBuilder =
        apply { model.description = description }
}

inline fun ModelCollector.achievementsInfoImage(modelInitializer: AchievementsInfoImageModelBuilder.() -> Unit) {
    // The model is added only after the block has run, so it carries every setter applied. It is
    // still added when the block sets nothing.
    add(AchievementsInfoImageModelBuilder(AchievementsInfoImageModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievementsInfoTitle(modelInitializer: AchievementsInfoTitleModelBuilder.() -> Unit) {
    add(AchievementsInfoTitleModelBuilder(AchievementsInfoTitleModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievementsInfoDescription(modelInitializer: AchievementsInfoDescriptionModelBuilder.() -> Unit) {
    add(AchievementsInfoDescriptionModelBuilder(AchievementsInfoDescriptionModel()).apply { modelInitializer() }.model)
}
