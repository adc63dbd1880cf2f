/*
 * Concrete Epoxy model for the recent-achievements card, adding the generated-model hooks to
 * RecentAchievementsModel. Before and after bind it checks that the model was not changed after
 * being added to the controller, and addTo also registers it for debug validation. equals and
 * hashCode compare the section and showAnimation by value, but the two callbacks only by whether
 * they are set. Detaching the view always calls onAnimationEnd, whether or not an animation ran.
 */
package app.achievements

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class RecentAchievementsEpoxyModel :
    RecentAchievementsModel(),
    GeneratedModel<RecentAchievementsModel.RecentAchievementsHolder> {

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleTop: Int,
        visibleBottom: Int,
        view: RecentAchievementsHolder,
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: RecentAchievementsHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecentAchievementsHolder) {
        // This fires the end callback even when the view leaves the window before the animation
        // view reports its own end.
        onAnimationEnd?.invoke()
    }

    override fun handlePostBind(
        view: RecentAchievementsHolder,
        position: Int,
    ) {
        this.validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position,
        )
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: RecentAchievementsHolder,
        position: Int,
    ) {
        this.validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RecentAchievementsEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (recentAchievements != other.recentAchievements) {
            return false
        }
        if (showAnimation != other.showAnimation) {
            return false
        }
        // Callbacks count only by presence. For example, two models that each hold a different
        // non-null onAnimationEnd still compare equal, so swapping the lambda alone is not seen as
        // a change in diffing.
        if ((onAnimationEnd == null) != (other.onAnimationEnd == null)) {
            return false
        }
        return (onUnbind == null) == (other.onUnbind == null)
    }

    override fun hashCode(): Int {
        // the superclass hash ends up scaled by 31^5 in total
        var result = 31 * 31 * 31 * 31 * super.hashCode()
        // Fields are mixed in the same order equals checks them. A null section adds 0, and each
        // callback adds only 1 or 0, matching the presence-only check in equals.
        result = 31 * result + (recentAchievements?.hashCode() ?: 0)
        result = 31 * result + (if (showAnimation) 1 else 0)
        result = 31 * result + (if (onAnimationEnd != null) 1 else 0)
        return 31 * result + if (onUnbind != null) 1 else 0
    }

    /**
     * Both callbacks are left out of the text, matching their presence-only role in equals.
     */
    override fun toString():
        String = "RecentAchievementsEpoxyModel_{" +
        "recentAchievements=" + recentAchievements +
        ", showAnimation=" + showAnimation +
        "}" + super.toString()

    override fun createNewHolder(parent: ViewParent): RecentAchievementsHolder = RecentAchievementsHolder()

    /**
     * Overridden only to return this concrete type, so calls can be chained after id.
     */
    override fun id(id: Long): RecentAchievementsEpoxyModel {
        super.id(id)
        return this
    }
}
