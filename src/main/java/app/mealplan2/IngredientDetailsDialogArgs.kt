/*
 * Holds the two string arguments of the ingredient details dialog, which fromBundle rebuilds from
 * a navigation Bundle. Both values are required and non-null. Two instances are equal only when
 * both strings match, and the hash is 31 times the id hash plus the tab hash.
 */
package app.mealplan2

import android.os.Bundle
import androidx.navigation.NavArgs

class IngredientDetailsDialogArgs(
  val ingredientId: String,
  val tab: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IngredientDetailsDialogArgs) return false
    if (this.ingredientId != other.ingredientId) {
      return false
    }
    if (this.tab != other.tab) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.ingredientId.hashCode()
    result = 31 * result + this.tab.hashCode()
    return result
  }

  override fun toString(): String =
      "IngredientDetailsDialogArgs(ingredientId=${this.ingredientId}, tab=${this.tab})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IngredientDetailsDialogArgs {
      bundle.setClassLoader(IngredientDetailsDialogArgs::class.java.classLoader)
      val ingredientId : String?
      if (bundle.containsKey("ingredientId")) {
        ingredientId = bundle.getString("ingredientId")
        if (ingredientId == null) {
          throw IllegalArgumentException("Argument \"ingredientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ingredientId\" is missing and does not have an android:defaultValue")
      }
      val tab : String?
      if (bundle.containsKey("tab")) {
        tab = bundle.getString("tab")
        if (tab == null) {
          throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
      }
      return IngredientDetailsDialogArgs(ingredientId, tab)
    }
  }
}
