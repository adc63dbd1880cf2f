/*
 * Builds the achievements list screen with Epoxy. The underscore model classes give the header and
 * card models their view holders. Each ModelCollector extension wraps a new model in a builder,
 * applies the caller's block and then adds the model. The builders for the header, the achievement
 * cards, the recent-achievements card and the footer only copy their arguments into model fields
 * and return themselves for chaining.
 */
package achievementslist

import android.view.ViewParent
import app.achievements.AchievementCardsModel
import app.achievements.AchievementHeaderModel
import app.achievements.RecentAchievementsEpoxyModel
import app.achievements.ViewTypeModel
import app.achievements4.AchievementItemModel
import achievements3.AchievementsSection
import app.base.UiText
import com.airbnb.epoxy.ModelCollector

/** The model Epoxy's processor generates for [AchievementHeaderModel]. */
class AchievementHeaderModel_ : AchievementHeaderModel() {
    /**
     * Returns a new HeaderHolder for every view Epoxy creates; parent is not consulted.
     */
    override fun createNewHolder(parent: ViewParent): HeaderHolder = HeaderHolder()
}

/** The model Epoxy's processor generates for [AchievementCardsModel]. */
class AchievementCardsModel_ : AchievementCardsModel() {
    /**
     * Like the header: a new CardHolder per created view, ignoring parent.
     */
    override fun createNewHolder(parent: ViewParent): CardHolder = CardHolder()
}

class AchievementsHeaderModelBuilder(val model: AchievementHeaderModel_) {
    fun id(id: CharSequence): AchievementsHeaderModelBuilder = apply { model.id(id) }
    /**
     * The title is written to the model's textStyle field.
     */
    fun title(title: UiText): AchievementsHeaderModelBuilder = apply { model.textStyle = title }
}

class AchievementModelBuilder(val model: AchievementCardsModel_) {
    fun id(id: CharSequence): AchievementModelBuilder = apply { model.id(id) }
    fun items(items: List<AchievementItemModel>): AchievementModelBuilder = apply { model.items = items }
    /**
     * A null listener clears the handler; a non-null one receives the tapped AchievementItemModel.
     */
    fun clickListener(clickListener: ((AchievementItemModel) -> Unit)?): AchievementModelBuilder =
        apply { model.onItemClick = clickListener }
}

inline fun ModelCollector.achievementsHeader(modelInitializer: AchievementsHeaderModelBuilder.() -> Unit) {
    add(AchievementsHeaderModelBuilder(AchievementHeaderModel_()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievement(modelInitializer: AchievementModelBuilder.() -> Unit) {
    add(AchievementModelBuilder(AchievementCardsModel_()).apply { modelInitializer() }.model)
}

/** The model Epoxy's processor generates for the list's footer ([ViewTypeModel] variant 0, a plain layout). */
class AchievementsFooterModel_ : ViewTypeModel(0)

class RecentAchievementsModelBuilder(val model: RecentAchievementsEpoxyModel) {
    fun id(id: CharSequence): RecentAchievementsModelBuilder = apply { model.id(id) }
    fun recentAchievements(recentAchievements: AchievementsSection?): RecentAchievementsModelBuilder =
        apply { model.recentAchievements = recentAchievements }
    /**
     * showAnimation and onAnimationEnd are stored as given; the builder does not tie one to the
     * other.
     */
    fun showAnimation(showAnimation: Boolean): RecentAchievementsModelBuilder = apply { model.showAnimation = showAnimation }
    fun onAnimationEnd(onAnimationEnd: (() -> Unit)?): RecentAchievementsModelBuilder = apply { model.onAnimationEnd = onAnimationEnd }
    // The model calls it back when the card is unbound (it has been on screen).
    fun onVisible(onVisible: (() -> Unit)?): RecentAchievementsModelBuilder = apply { model.onUnbind = onVisible }
}

class AchievementsFooterModelBuilder(val model: AchievementsFooterModel_) {
    /**
     * The footer takes only an id, since its model has no fields to set.
     */
    fun id(id: CharSequence): AchievementsFooterModelBuilder = apply { model.id(id) }
}

inline fun ModelCollector.recentAchievements(modelInitializer: RecentAchievementsModelBuilder.() -> Unit) {
    add(RecentAchievementsModelBuilder(RecentAchievementsEpoxyModel()).apply { modelInitializer() }.model)
}

inline fun ModelCollector.achievementsFooter(modelInitializer: AchievementsFooterModelBuilder.() -> Unit) {
    add(AchievementsFooterModelBuilder(AchievementsFooterModel_()).apply { modelInitializer() }.model)
}
