/*
 * Adds chained setters, debug immutability checks, value equality and hashing to the goals row
 * model for an Epoxy controller. Setters call onMutation before writing, so they must run before
 * addTo, which registers the model and records its hash for the pre- and post-bind checks. equals
 * and hashCode use the same eight fields, with both click callbacks reduced to set or unset.
 * unbind passes the badge image view to clearImage.
 */
package epoxy.models

import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel

class GoalsEpoxyModel : GoalsModel(), GeneratedModel<GoalsModel.GoalsHolder> {

  /**
   * goalName and goalImageUrl are lateinit in the base model; empty defaults keep hashCode and
   * toString from failing when a setter was skipped.
   */
  init {
    goalName = ""
    goalImageUrl = ""
  }

  override fun handlePostBind(holder: GoalsModel.GoalsHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: GoalsModel.GoalsHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  override fun createNewHolder(parent: android.view.ViewParent): GoalsModel.GoalsHolder {
    return GoalsModel.GoalsHolder()
  }

  override fun onViewAttachedToWindow(holder: GoalsModel.GoalsHolder) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is GoalsEpoxyModel) {
      if (!super.equals(other)) {
        return false
      }
      val that = other
      if (this.goalName != that.goalName) {
        return false
      }
      if (this.goalImageUrl != that.goalImageUrl) {
        return false
      }
      // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike the == operator
      // on two floats.
      if (java.lang.Float.compare(that.goalProgress, this.goalProgress) != 0) {
        return false
      }
      if (this.totalProgress != that.totalProgress) {
        return false
      }
      if (this.currentGoalNumber != that.currentGoalNumber) {
        return false
      }
      if (this.totalGoals != that.totalGoals) {
        return false
      }
      // Only whether a callback is set is compared, so a new non-null lambda alone does not make
      // the models differ.
      if ((this.onBadgeClick == null) != (that.onBadgeClick == null)) {
        return false
      }
      if ((this.onActionClick == null) != (that.onActionClick == null)) {
        return false
      }
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    // 31^4: four always-unset listener slots of the generated model
    var result = super.hashCode() * 923521
    result = 31 * result + goalName.hashCode()
    result = 31 * result + goalImageUrl.hashCode()
    // Zero adds 0, and any other value adds its IEEE bits, so 0.5f adds 1056964608. -0.0f also
    // adds 0 because != treats it as 0.0f. As a result, 0.0f and -0.0f share a hash while equals
    // tells them apart, which hashing allows.
    result = 31 * result + (if (goalProgress != 0.0f) goalProgress.toBits() else 0)
    result = 31 * result + totalProgress
    result = 31 * result + currentGoalNumber
    result = 31 * result + totalGoals
    result = 31 * result + (if (onBadgeClick != null) 1 else 0)
    result = 31 * result + (if (onActionClick != null) 1 else 0)
    return result
  }

  override fun id(id: Long): GoalsEpoxyModel {
    super.id(id)
    return this
  }

  /**
   * The base model hashes a string key into the numeric id, and the result is returned as this
   * type so chaining continues.
   */
  override fun id(key: CharSequence?): GoalsEpoxyModel {
    super.id(key)
    return this
  }

  fun goalName(goalName: String): GoalsEpoxyModel {
    onMutation()
    this.goalName = goalName
    return this
  }

  fun goalImageUrl(goalImageUrl: String): GoalsEpoxyModel {
    onMutation()
    this.goalImageUrl = goalImageUrl
    return this
  }

  /**
   * As with every setter here, onMutation runs first. Calling this after the model was added to a
   * controller with validation active fails rather than changing a field the diff has already
   * seen.
   */
  fun goalProgress(goalProgress: Float): GoalsEpoxyModel {
    onMutation()
    this.goalProgress = goalProgress
    return this
  }

  fun totalProgress(totalProgress: Int): GoalsEpoxyModel {
    onMutation()
    this.totalProgress = totalProgress
    return this
  }

  fun currentGoalNumber(currentGoalNumber: Int): GoalsEpoxyModel {
    onMutation()
    this.currentGoalNumber = currentGoalNumber
    return this
  }

  fun totalGoals(totalGoals: Int): GoalsEpoxyModel {
    onMutation()
    this.totalGoals = totalGoals
    return this
  }

  fun onBadgeClick(onBadgeClick: (() -> Unit)?): GoalsEpoxyModel {
    onMutation()
    this.onBadgeClick = onBadgeClick
    return this
  }

  fun onActionClick(onActionClick: (() -> Unit)?): GoalsEpoxyModel {
    onMutation()
    this.onActionClick = onActionClick
    return this
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: GoalsModel.GoalsHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleTop: Int, visibleBottom: Int, holder: GoalsModel.GoalsHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder)
  }

  override fun toString(): String {
    return ("GoalsEpoxyModel_{"
        + "goalName=" + goalName
        + ", imageUrl=" + goalImageUrl
        + ", goalProgress=" + goalProgress
        + ", totalProgress=" + totalProgress
        + ", currentGoalNumber=" + currentGoalNumber
        + ", totalGoals=" + totalGoals
        + "}" + super.toString())
  }

  /**
   * Runs after the base unbind. The badge image view, which bind always loads from goalImageUrl,
   * goes through clearImage before the view is reused.
   */
  override fun unbind(holder: GoalsModel.GoalsHolder) {
    super.unbind(holder)
    val badgeImageView = holder.binding.badgeImageView
    badgeImageView.clearImage()
  }
}
