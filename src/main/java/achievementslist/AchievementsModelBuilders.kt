package achievementslist

import android.view.ViewParent
import app.achievements.AchievementCardsModel
import app.achievements.AchievementHeaderModel
import app.achievements4.AchievementItemModel
import app.base.UiText
import com.airbnb.epoxy.ModelCollector

/** The model Epoxy's processor generates for [AchievementHeaderModel]. */
class AchievementHeaderModel_ : AchievementHeaderModel() {
    override fun createNewHolder(parent: ViewParent): HeaderHolder = HeaderHolder()
}

/** The model Epoxy's processor generates for [AchievementCardsModel]. */
class AchievementCardsModel_ : AchievementCardsModel() {
    override fun createNewHolder(parent: ViewParent): CardHolder = CardHolder()
}

class AchievementsHeaderModelBuilder(val model: AchievementHeaderModel_) {
    fun id(id: CharSequence): AchievementsHeaderModelBuilder = apply { model.id(id) }
    fun title(title: UiText): AchievementsHeaderModelBuilder = apply { model.textStyle = title }
}

class AchievementModelBuilder(val model: AchievementCardsModel_) {
    fun id(id: CharSequence): AchievementModelBuilder = apply { model.id(id) }
    fun items(items: List<AchievementItemModel>): AchievementModelBuilder = apply { model.items = items }
    fun clickListener(clickListener: ((AchievementItemModel) -> Unit)?): AchievementModelBuilder =
        apply { model.onItemClick = clickListener }
}

inline fun ModelCollector.achievementsHeader(modelInitializer: AchievementsHeaderModelBuilder.() -> Unit) {
    add(AchievementsHeaderModelBuilder(AchievementHeaderModel_()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievement(modelInitializer: AchievementModelBuilder.() -> Unit) {
    add(AchievementModelBuilder(AchievementCardsModel_()).apply { modelInitializer() }.model)
}
