package achievementsinfo

import android.view.ViewParent
import app.achievements2.AchievementsDescriptionModel
import app.achievements2.AchievementsImageModel
import app.achievements2.AchievementsTitleModel
import app.base.UiText
import com.airbnb.epoxy.ModelCollector

/** The models Epoxy's processor generates for the info sheet's rows. */
class AchievementsImageModel_ : AchievementsImageModel() {
    override fun createNewHolder(parent: ViewParent): ImageHolder = ImageHolder()
}

class AchievementsTitleModel_ : AchievementsTitleModel() {
    override fun createNewHolder(parent: ViewParent): TitleHolder = TitleHolder()
}

class AchievementsDescriptionModel_ : AchievementsDescriptionModel() {
    override fun createNewHolder(parent: ViewParent): DescriptionHolder = DescriptionHolder()
}

class AchievementsInfoImageModelBuilder(val model: AchievementsImageModel_) {
    fun id(id: CharSequence): AchievementsInfoImageModelBuilder = apply { model.id(id) }
    fun imageRes(imageRes: Int?): AchievementsInfoImageModelBuilder = apply { model.imageRes = imageRes }
}

class AchievementsInfoTitleModelBuilder(val model: AchievementsTitleModel_) {
    fun id(id: CharSequence): AchievementsInfoTitleModelBuilder = apply { model.id(id) }
    fun title(title: UiText.Resource?): AchievementsInfoTitleModelBuilder = apply { model.title = title }
}

class AchievementsInfoDescriptionModelBuilder(val model: AchievementsDescriptionModel_) {
    fun id(id: CharSequence): AchievementsInfoDescriptionModelBuilder = apply { model.id(id) }
    fun description(description: UiText.Resource?): AchievementsInfoDescriptionModelBuilder =
        apply { model.description = description }
}

inline fun ModelCollector.achievementsInfoImage(modelInitializer: AchievementsInfoImageModelBuilder.() -> Unit) {
    add(AchievementsInfoImageModelBuilder(AchievementsImageModel_()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievementsInfoTitle(modelInitializer: AchievementsInfoTitleModelBuilder.() -> Unit) {
    add(AchievementsInfoTitleModelBuilder(AchievementsTitleModel_()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievementsInfoDescription(modelInitializer: AchievementsInfoDescriptionModelBuilder.() -> Unit) {
    add(AchievementsInfoDescriptionModelBuilder(AchievementsDescriptionModel_()).apply { modelInitializer() }.model)
}
