/*
 * Navigation from the meal plan fragment to the meal plan settings fragment, carrying the
 * Event.SourceValue that opened it. The value is stored under "source" in the bundle. Both equals
 * and hashCode rely on that value alone, so they stay consistent with each other.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.analytics.event.Event
import java.io.Serializable

class MealPlanSettingsAction(
  val source: Event.SourceValue
) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first. If SourceValue implements neither interface, reading
      // arguments throws UnsupportedOperationException, rather than building the action.
      if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(Event.SourceValue::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override val actionId: Int
    get() = R.id.action_mealPlanFragment_to_mealPlanSettingsFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MealPlanSettingsAction) return false
    if (this.source != other.source) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return this.source.hashCode()
  }

  override fun toString(): String =
      "ActionMealPlanFragmentToMealPlanSettingsFragment(source=${this.source})"
}
