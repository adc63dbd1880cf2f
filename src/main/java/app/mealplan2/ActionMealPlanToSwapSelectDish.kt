/*
 * Describes the navigation action from the meal plan screen to dish selection for a swap, carrying
 * an AlteTor, a wrapped date and a course id string. The arguments getter writes courseId as a
 * plain string first, then passes each object argument through its own Parcelable or Serializable
 * check. MealPlanSwapDishHandler creates it, and equals and hashCode cover all three values.
 */
package app.mealplan2

import androidx.navigation.NavDirections
import android.os.Bundle
import com.veltelio.uniwell.R
import android.os.Parcelable
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

class ActionMealPlanToSwapSelectDish(
  public val alteTor: AlteTor,
  public val date: LocalDateArgWrapper,
  public val courseId: String
) : NavDirections {
  /**
   * A getter, so the resource id is read on each access rather than stored in a field.
   */
  override val actionId: Int get() = R.id.action_mealPlan_to_swapSelectDish

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // courseId needs no type check because strings go into the Bundle directly.
    result.putString("courseId", this.courseId)
    if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
      result.putParcelable("alteTor", this.alteTor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
      result.putSerializable("alteTor", this.alteTor as Serializable)
    } else {
      throw UnsupportedOperationException(AlteTor::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Each argument is checked separately, so either alteTor or date can make a() throw after
    // earlier keys are already in the bundle.
    if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
      result.putParcelable("date", this.date as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
      result.putSerializable("date", this.date as Serializable)
    } else {
      throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String {
    return "ActionMealPlanFragmentToSwapSelectDish(courseId=$courseId, alteTor=$alteTor, date=$date)"
  }

  override fun hashCode(): Int {
    // For hashes c, a and d the result is (c*31 + a)*31 + d. Equals compares the same three
    // fields, which keeps the two consistent.
    var result = courseId.hashCode()
    result = 31 * result + alteTor.hashCode()
    result = 31 * result + date.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMealPlanToSwapSelectDish) return false
    if (this.courseId != other.courseId) return false
    if (this.alteTor != other.alteTor) return false
    if (this.date != other.date) return false
    return true
  }
}
