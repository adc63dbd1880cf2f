/*
 * Generated-style subclass of WeightProgressWithGraphModel that adds chainable setters,
 * value-based equality and debug checks around binding. Each setter calls onMutation before
 * assigning, which lets Epoxy catch changes to a model already added to a controller, and returns
 * this for chaining. addTo registers the model for validation, and the pre-bind and post-bind
 * hooks compare the current state with the state recorded at that point, which relies on hashCode.
 * equals and hashCode compare the data attributes by value, but the callbacks and the unit
 * formatter only by whether they are set.
 */
package epoxy.models

import android.view.ViewParent
import app.amounts.UnitFormatter
import app.model4.UserProfile
import app.weight.chart.ChartData
import profile.ProgressChartInterval
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import epoxy.models.WeightProgressWithGraphModel.WeightProgressWithGraphHolder

public class WeightProgressWithGraphEpoxyModel : WeightProgressWithGraphModel(), GeneratedModel<WeightProgressWithGraphHolder> {

  /**
   * Registers the model for the debug checks that handlePreBind and handlePostBind run later.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  /**
   * Runs before bind and fails with the given message if the model's state differs from the state
   * it had when it was added to the controller.
   */
  override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: WeightProgressWithGraphHolder,
    position: Int,
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  /**
   * Runs the same check after bind, which catches changes made during the bind itself.
   */
  override fun handlePostBind(objectToBind: WeightProgressWithGraphHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun createNewHolder(parent: ViewParent): WeightProgressWithGraphHolder {
    return WeightProgressWithGraphHolder()
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleWidth: Int,
    visibleHeight: Int,
    holder: WeightProgressWithGraphHolder,
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth,
          visibleHeight, holder)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: WeightProgressWithGraphHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  /**
   * The base unbind detaches the tab listener from the holder's interval tabs.
   */
  override fun unbind(holder: WeightProgressWithGraphHolder) {
    super.unbind(holder)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WeightProgressWithGraphEpoxyModel) return false
    if (!super.equals(other)) return false
    if (profile != other.profile) return false

    if (weightChartData != other.weightChartData) return false

    if (interval != other.interval) return false

    // Two models whose lambdas differ but are both non-null count as equal, so replacing a
    // callback alone does not make the model change.
    if ((onAddWeightClick == null) != (other.onAddWeightClick == null)) return false
    if ((onIntervalChanged == null) != (other.onIntervalChanged == null)) return false
    // Uses unitFormatterOrNull because reading the lateinit unitFormatter before it is set would
    // throw.
    if ((unitFormatterOrNull == null) != (other.unitFormatterOrNull == null)) return false
    return true
  }

  /**
   * Must agree with equals, so each callback and the formatter add only 1 or 0, depending on
   * whether they are set.
   */
  public override fun hashCode(): Int {
    // 31^4: the multipliers of four terms that are always zero.
    var result = super.hashCode() * 923521
    result = 31 * result + (profile?.hashCode() ?: 0)
    result = 31 * result + (weightChartData?.hashCode() ?: 0)
    result = 31 * result + interval.hashCode()
    result = 31 * result + if(onAddWeightClick != null) 1 else 0
    result = 31 * result + if(onIntervalChanged != null) 1 else 0
    result = 31 * result + if(unitFormatterOrNull != null) 1 else 0
    return result
  }

  /**
   * These overrides only narrow the return type, so id calls can be chained with the setters
   * below.
   */
  public override fun id(id: Long): WeightProgressWithGraphEpoxyModel {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): WeightProgressWithGraphEpoxyModel {
    super.id(key)
    return this
  }

  fun profile(profile: UserProfile?): WeightProgressWithGraphEpoxyModel {
    onMutation()
    this.profile = profile
    return this
  }

  fun weightChartData(weightChartData: ChartData?): WeightProgressWithGraphEpoxyModel {
    onMutation()
    this.weightChartData = weightChartData
    return this
  }

  fun interval(interval: ProgressChartInterval): WeightProgressWithGraphEpoxyModel {
    onMutation()
    this.interval = interval
    return this
  }

  fun onIntervalChanged(onIntervalChanged: ((ProgressChartInterval) -> Unit)?): WeightProgressWithGraphEpoxyModel {
    onMutation()
    this.onIntervalChanged = onIntervalChanged
    return this
  }

  fun onAddWeightClick(onAddWeightClick: (() -> Unit)?): WeightProgressWithGraphEpoxyModel {
    onMutation()
    this.onAddWeightClick = onAddWeightClick
    return this
  }

  /**
   * Takes a non-null formatter. Until it is called, unitFormatterOrNull stays null.
   */
  fun unitFormatter(unitFormatter: UnitFormatter): WeightProgressWithGraphEpoxyModel {
    onMutation()
    this.unitFormatter = unitFormatter
    return this
  }

  /**
   * Leaves out the two callbacks and prints unitFormatterOrNull, so this works before the
   * formatter is set.
   */
  override fun toString(): String {
    return "WeightProgressWithGraphEpoxyModel_{" +
        "profile=" + profile +
        ", weightChartData=" + weightChartData +
        ", interval=" + interval +
        ", unitFormatter=" + unitFormatterOrNull +
        "}" + super.toString()
  }
}
